package com.sc.clb.ui.dialog;

/**
 * Receives the label the user picked in a choice dialog.
 */
public interface IDialogStringListener {
    void onSure(String choice);
}
