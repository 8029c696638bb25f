package com.sc.clb.core.pay.alipay;

import android.app.Activity;
import android.os.AsyncTask;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs an Alipay payment for the server-signed order string and reports Alipay's resultStatus
 * to the listener. Anything that is not a known status, including a payment that could not run,
 * counts as failed.
 */
public class PayAsyncTask extends AsyncTask<String, Void, String> {
    // resultStatus values documented by Alipay
    private static final String AL_PAY_STATUS_SUCCESS = "9000";
    private static final String AL_PAY_STATUS_PAYING = "8000";
    private static final String AL_PAY_STATUS_FAIL = "4000";
    private static final String AL_PAY_STATUS_CANCEL = "6001";
    private static final String AL_PAY_STATUS_CONNECT_ERROR = "6002";

    private final Activity ACTIVITY;
    private final IAlPayResultListener LISTENER;

    public PayAsyncTask(Activity activity, IAlPayResultListener listener) {
        this.ACTIVITY = activity;
        this.LISTENER = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            final Map<String, String> result = new PayTask(ACTIVITY).payV2(params[0], true);
            return result == null ? null : result.get("resultStatus");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String resultStatus) {
        super.onPostExecute(resultStatus);
        if (LISTENER == null) {
            return;
        }
        if (AL_PAY_STATUS_SUCCESS.equals(resultStatus)) {
            LISTENER.onPaySuccess();
        } else if (AL_PAY_STATUS_PAYING.equals(resultStatus)) {
            LISTENER.onPaying();
        } else if (AL_PAY_STATUS_CANCEL.equals(resultStatus)) {
            LISTENER.onPayCancel();
        } else if (AL_PAY_STATUS_CONNECT_ERROR.equals(resultStatus)) {
            LISTENER.onPayConnectError();
        } else {
            // AL_PAY_STATUS_FAIL, an unknown status, or no answer at all
            LISTENER.onPayFail();
        }
    }
}
