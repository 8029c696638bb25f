package com.sc.clb.utils;

import android.app.Activity;

import com.sc.clb.ui.dialog.IDialogListener;

/**
 * Reply to a comment: the SendCommentDialog3 panel, posting with the replied member (hmemberid)
 * and the replied comment's id (yuliu1).
 */
public class SendCommentDialog2 {
    private final SendCommentDialog3 mDialog;

    private SendCommentDialog2(Activity activity) {
        this.mDialog = SendCommentDialog3.create(activity);
    }

    public static SendCommentDialog2 create(Activity activity) {
        return new SendCommentDialog2(activity);
    }

    public void beginShow(String objectId, String type, String hmemberid, String yuliu1, IDialogListener listener) {
        mDialog.beginShow(objectId, type, hmemberid, yuliu1, listener);
    }
}
