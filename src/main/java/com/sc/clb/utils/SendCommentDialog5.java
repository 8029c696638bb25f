/*
 * Shows a bottom sheet with one text field for a message to a member and posts it to the backend.
 * beginShow stores the receiver and listener, shows the AlertDialog, puts the send layout in its
 * window and wires the send button; the keyboard is toggled 100 ms later. A tap on send reads the
 * field and stops with a toast ("please enter the message") when it is empty. Otherwise it posts
 * the sender, receiver and text. Only a successful reply calls the listener's onSure and closes
 * the dialog, so after a failed send the typed text stays in place.
 */
package com.sc.clb.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.sc.clb.R;
import com.sc.clb.config.key.UrlKeys;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.ui.dialog.IDialogListener;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

/**
 * Bottom-anchored input that leaves a private message for a member (the same panel as
 * SendCommentDialog3, posting to UrlKeys.A_liuyan).
 */
public class SendCommentDialog5 implements View.OnClickListener {
    private Activity mActivity;
    private AlertDialog mDialog;
    private String mMemberId;
    private EditText mEtContent;
    private IDialogListener mListener;

    /**
     * One AlertDialog is created per instance and reused by every beginShow call; each call
     * replaces the stored receiver and listener.
     */
    private SendCommentDialog5(Activity activity) {
        this.mActivity = activity;
        this.mDialog = new AlertDialog.Builder(activity).create();
    }

    public static SendCommentDialog5 create(Activity activity) {
        return new SendCommentDialog5(activity);
    }

    /**
     * memberid is the member who receives the message.
     */
    public void beginShow(String memberid, IDialogListener listener) {
        this.mListener = listener;
        this.mMemberId = memberid;
        this.mDialog.show();
        // new Handler() binds to the calling thread's Looper, so beginShow has to run on a thread
        // that has one, normally the main thread. The delay lets the dialog window come up before
        // the keyboard is toggled.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                SendCommentDialog5.this.showInputMethod();
            }
        }, 100);
        Window window = this.mDialog.getWindow();
        if (window != null) {
            // Set after show() so this layout replaces the content that AlertDialog installs when
            // it is first shown.
            window.setContentView(R.layout.dialog_send_comment2);
            window.setGravity(80);
            window.setWindowAnimations(R.style.dialog_bottom_animation);
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            // -1 is MATCH_PARENT, so the sheet spans the full screen width. flags 2 is
            // FLAG_DIM_BEHIND, and dimAmount 0.5 darkens the page behind the sheet by half.
            params.width = -1;
            params.flags = 2;
            params.dimAmount = 0.5f;
            window.setAttributes(params);
            this.mEtContent = (EditText) window.findViewById(R.id.et_dialog_send_content);
            window.findViewById(R.id.tv_dialog_send_sure).setOnClickListener(this);
        }
    }

    private void showInputMethod() {
        ((InputMethodManager) this.mActivity.getSystemService("input_method")).toggleSoftInput(0, 2);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_send_sure:
                sendMessage();
                return;
            default:
                return;
        }
    }

    private void sendMessage() {
        // mEtContent is only assigned when beginShow found a window, so this runs only after a
        // beginShow that laid out the sheet.
        String content = this.mEtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showText(this.mActivity, "请输入留言内容");
            return;
        }
        WeakHashMap<String, Object> params = new WeakHashMap();
        // memberid is the signed-in sender read from preferences, which is an empty string when no
        // id is stored; bmemberid is the receiver that beginShow stored.
        params.put("memberid", SharedPreferenceUtils.getUserId());
        params.put("bmemberid", this.mMemberId);
        params.put("content", content);
        RestClient.builder().url(UrlKeys.A_liuyan).params(params).loader(this.mActivity).toast().success(new ISuccess() {
            public void onSuccess(String response) {
                ToastUtils.showText(SendCommentDialog5.this.mActivity, "留言成功");
                if (SendCommentDialog5.this.mListener != null) {
                    SendCommentDialog5.this.mListener.onSure();
                }
                SendCommentDialog5.this.mDialog.cancel();
            }
        }).build().post();
    }
}
