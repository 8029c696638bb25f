package com.sc.clb.core.loader;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import java.util.ArrayList;

/**
 * Modal "loading" dialog. Calls may overlap (a screen's own showLoading and a request's loader), so every dialog
 * shown is kept and stopLoading closes them all.
 */
public class NaturalLoader {
    private static final ArrayList<Dialog> LOADERS = new ArrayList<>();

    public static void showLoading(Context context) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        LOADERS.add(dialog);
        dialog.show();
    }

    public static void stopLoading() {
        for (Dialog dialog : LOADERS) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // its window went away with a closed Activity
                }
            }
        }
        LOADERS.clear();
    }
}
