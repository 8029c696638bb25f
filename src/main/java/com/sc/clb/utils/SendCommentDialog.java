package com.sc.clb.utils;

import android.app.Activity;

import com.sc.clb.ui.dialog.IDialogListener;

/**
 * Comment input for a post or article: the SendCommentDialog3 panel, posting with no reply
 * target (empty hmemberid and yuliu1).
 */
public class SendCommentDialog {
    private final SendCommentDialog3 mDialog;

    private SendCommentDialog(Activity activity) {
        this.mDialog = SendCommentDialog3.create(activity);
    }

    public static SendCommentDialog create(Activity activity) {
        return new SendCommentDialog(activity);
    }

    public void beginShow(String objectId, String type, IDialogListener listener) {
        mDialog.beginShow(objectId, type, "", "", listener);
    }
}
