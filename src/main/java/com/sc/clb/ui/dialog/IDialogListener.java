package com.sc.clb.ui.dialog;

/**
 * Told when a dialog's action went through (for example, a comment was posted).
 */
public interface IDialogListener {
    void onSure();
}
