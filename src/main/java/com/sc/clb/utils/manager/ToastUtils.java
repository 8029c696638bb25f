/*
 * Shows short and long Android toasts from a string or a resource id. Three of the four methods
 * share the static toast field: each cancels the toast it holds, then makes and stores a new one,
 * so a new message replaces the old one on screen instead of queueing behind it. Those three do
 * nothing when the context is null.
 */
package com.sc.clb.utils.manager;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    protected static final String TAG = "AppToast";
    public static Toast toast = null;

    /**
     * Builds a local toast and never touches the shared field, so earlier toasts are not
     * cancelled. Any exception from makeText or show is swallowed.
     */
    public static void showText(Context c, CharSequence msg) {
        Toast mToast = null;
        if (mToast == null) {
            try {
                mToast = Toast.makeText(c, null, Toast.LENGTH_SHORT);
                mToast.setText(msg);
                mToast.show();
            } catch (Exception e) {
            }

        } else {
            mToast.setText(msg);
        }
    }

    public static void showLongText(Context c, CharSequence msg) {
        if (c != null) {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(c, msg, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public static void showText(Context c, int msg) {
        if (c != null) {
            try {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(c, msg, Toast.LENGTH_SHORT);
                toast.show();
            } catch (Exception e) {

            }

        }
    }

    public static void showLongText(Context c, int msg) {
        if (c != null) {
            try {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(c, msg, Toast.LENGTH_LONG);
                toast.show();
            } catch (Exception e) {

            }


        }

    }
}
