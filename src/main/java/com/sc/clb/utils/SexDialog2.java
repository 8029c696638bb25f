package com.sc.clb.utils;

import android.app.Activity;
import android.widget.TextView;

import com.sc.clb.R;
import com.sc.clb.ui.dialog.IDialogStringListener;

/**
 * The SexDialog panel used to pick a video source: the first row records a new video, the second
 * picks an existing one. The listener still receives "男" or "女" for the two rows.
 */
public class SexDialog2 extends SexDialog {

    private SexDialog2(Activity activity) {
        super(activity);
    }

    public static SexDialog2 create(Activity activity) {
        return new SexDialog2(activity);
    }

    @Override
    public void beginShow(IDialogStringListener listener) {
        super.beginShow(listener);
        if (mDialog.getWindow() != null) {
            ((TextView) mDialog.getWindow().findViewById(R.id.tv_dialog_choice1)).setText("拍摄视频");
            ((TextView) mDialog.getWindow().findViewById(R.id.tv_dialog_choice2)).setText("本地视频");
        }
    }
}
