/*
 * Shows a bottom sheet with two choice rows and a cancel row, and reports the tapped choice as a
 * string. beginShow shows the dialog, swaps in the layout and registers this object on all three
 * rows. onClick maps the first row to "男" (male) and the second to "女" (female), hands that to the
 * listener, and closes the dialog on any tap, cancel included.
 */
package com.sc.clb.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sc.clb.R;
import com.sc.clb.ui.dialog.IDialogStringListener;

/**
 * Bottom-anchored choice of "男" or "女"; the chosen label goes to the listener.
 */
public class SexDialog implements View.OnClickListener {
    /**
     * Protected so that SexDialog2 can relabel the rows after beginShow has installed the layout.
     */
    protected final AlertDialog mDialog;
    private IDialogStringListener mListener;

    /**
     * Protected so subclasses can reuse the panel; everyone else goes through create.
     */
    protected SexDialog(Activity activity) {
        this.mDialog = new AlertDialog.Builder(activity).create();
    }

    public static SexDialog create(Activity activity) {
        return new SexDialog(activity);
    }

    public void beginShow(IDialogStringListener listener) {
        this.mListener = listener;
        this.mDialog.show();
        Window window = this.mDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_sex);
            window.setGravity(80);
            window.setWindowAnimations(R.style.dialog_bottom_animation);
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = -1;
            params.flags = 2;
            params.dimAmount = 0.5f;
            window.setAttributes(params);
            window.findViewById(R.id.tv_dialog_choice1).setOnClickListener(this);
            window.findViewById(R.id.tv_dialog_choice2).setOnClickListener(this);
            window.findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_choice1:
                choose("男");
                break;
            case R.id.tv_dialog_choice2:
                choose("女");
                break;
            default:
                break;
        }
        // Runs after the listener on every path, so the listener sees the choice while the dialog
        // is still open. A cancel tap closes the dialog without calling the listener.
        this.mDialog.cancel();
    }

    private void choose(String label) {
        if (this.mListener != null) {
            this.mListener.onSure(label);
        }
    }
}
