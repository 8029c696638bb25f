package com.sc.clb.utils.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that passes messages to the listener while its Activity is alive. The Activity is held
 * weakly, so pending delayed messages do not keep a closed screen.
 */
public class HandlerUtils extends Handler {
    private final WeakReference<Activity> mActivity;
    private final IHandlerMessageListener mListener;

    public HandlerUtils(Activity activity, IHandlerMessageListener listener) {
        super(Looper.getMainLooper());
        this.mActivity = new WeakReference<>(activity);
        this.mListener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        final Activity activity = mActivity.get();
        if (activity != null && !activity.isFinishing() && mListener != null) {
            mListener.onHandlerMessage(msg);
        }
    }
}
