/*
 * Writes debug and error lines to the Android log under "AppLog", unless a tag is given.
 */
package com.sc.clb.utils.manager;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log with a default tag.
 */
public class LogUtils {
    protected static final String TAG = "AppLog";

    public static void d(String msg) {
        // String.valueOf turns a null message into "null" instead of passing null on to Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
