package com.sc.clb.core;

import android.app.ProgressDialog;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update package of a new app version.
 */
public class VersionUpdataUtils {

    /**
     * Blocks until the download ends, so it must run off the main thread. pd shows the bytes
     * received out of the announced length. The file is the one MainActivity installs after the
     * unknown-sources screen: maro_android_update.apk at the external storage root.
     */
    public static File getFileFromServer(String url, ProgressDialog pd) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(5000);
        try {
            pd.setMax(conn.getContentLength());
            File file = new File(Environment.getExternalStorageDirectory(), "maro_android_update.apk");
            InputStream is = conn.getInputStream();
            try {
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    int total = 0;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        total += len;
                        pd.setProgress(total);
                    }
                } finally {
                    fos.close();
                }
            } finally {
                is.close();
            }
            return file;
        } finally {
            conn.disconnect();
        }
    }
}
