/*
 * Fetches an image with Glide on a new thread, saves it to MediaStore and posts a result toast
 * back to the main thread.
 */
package com.sc.clb.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.sc.clb.utils.manager.ToastUtils;

/**
 * Saves a web image to the phone's gallery (long-press "save image" in the WebViews).
 */
public class ImgDonwloads {

    /**
     * Downloads off the main thread, then tells the user whether the image was saved.
     */
    public static void donwloadImg(Context context, final String url) {
        // Only the application context is kept, so the worker thread does not hold on to the
        // calling activity.
        final Context appContext = context.getApplicationContext();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String saved = null;
                try {
                    // submit().get() blocks this worker thread until Glide delivers the bitmap;
                    // any exception leaves saved as null.
                    Bitmap bitmap = Glide.with(appContext).asBitmap().load(url).submit().get();
                    saved = MediaStore.Images.Media.insertImage(appContext.getContentResolver(), bitmap,
                            "IMG_" + System.currentTimeMillis(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // insertImage returns the new image's URI as a string, or null if saving failed.
                final boolean ok = saved != null;
                // The toast is posted to the main looper because this code runs on the worker
                // thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showText(appContext, ok ? "图片已保存到相册" : "图片保存失败");
                    }
                });
            }
        }).start();
    }
}
