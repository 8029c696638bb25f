/*
 * Shows a comment box at the bottom of the screen and posts what the user types. create() wraps an
 * Activity, and beginShow() saves the object id, three type values and a listener before showing
 * the dialog, setting its layout and opening the keyboard after a short delay. The send button
 * calls sendComment2(), which rejects empty text, then posts the comment with the saved values and
 * the stored user id. On success it shows a toast, calls onSure() and cancels the dialog.
 * map2Form() is an unrelated static form-string helper.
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
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.ui.dialog.IDialogListener;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class SendCommentDialog4 implements View.OnClickListener {
    /**
     * The host Activity provides the dialog context, the input method service and the context for
     * toasts and the request loader.
     */
    private Activity mActivity;
    private AlertDialog mDialog;
    private String mDynamicId;
    /**
     * Assigned in beginShow only when getWindow() is non-null, and both send methods read it
     * directly.
     */
    private EditText mEtContent;
    private IDialogListener mListener;
    /**
     * Request fields: mtype becomes type, mtype2 becomes hmemberid and mtype3 becomes yuliu1 in
     * sendComment2.
     */
    private String mtype;
    private String mtype2;
    private String mtype3;

    /**
     * A single AlertDialog per instance is built here and shared by every beginShow call.
     */
    private SendCommentDialog4(Activity activity) {
        this.mActivity = activity;
        this.mDialog = new AlertDialog.Builder(activity).create();
    }

    public static SendCommentDialog4 create(Activity activity) {
        return new SendCommentDialog4(activity);
    }

    public void beginShow(String dynamicId, String type, String type2, String type3, IDialogListener listener) {
        this.mListener = listener;
        this.mDynamicId = dynamicId;
        this.mtype = type;
        this.mtype2 = type2;
        this.mtype3 = type3;
        this.mDialog.show();
        // Needs a thread with a Looper, normally the main thread; the 100 ms post makes the
        // keyboard toggle run only after this method has installed the layout.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                SendCommentDialog4.this.showInputMethod();
            }
        }, 100);
        Window window = this.mDialog.getWindow();
        if (window != null) {
            // Set after show() because AlertDialog puts its own content in place while showing,
            // which would overwrite a view set beforehand.
            window.setContentView(R.layout.dialog_send_comment2);
            // Gravity 80 is BOTTOM, and width -1 is MATCH_PARENT, giving a full-width bar pinned
            // to the bottom.
            window.setGravity(80);
            window.setWindowAnimations(R.style.dialog_bottom_animation);
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = -1;
            // Flags are overwritten with 2 (FLAG_DIM_BEHIND) alone, not OR-ed in; dimAmount 0.5
            // sets a half-strength dim.
            params.flags = 2;
            params.dimAmount = 0.5f;
            window.setAttributes(params);
            this.mEtContent = (EditText) window.findViewById(R.id.et_dialog_send_content);
            // The listener goes only on the send button, so this class receives no other clicks.
            window.findViewById(R.id.tv_dialog_send_sure).setOnClickListener(this);
        }
    }

    /**
     * Toggling opens a hidden keyboard or closes an open one; hide flag 2 is HIDE_NOT_ALWAYS.
     */
    private void showInputMethod() {
        ((InputMethodManager) this.mActivity.getSystemService("input_method")).toggleSoftInput(0, 2);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_send_sure:
                sendComment2();
                return;
            default:
                return;
        }
    }

    /**
     * Posts the same comment request as sendComment2 but with empty hmemberid and yuliu1.
     */
    private void sendComment() {
        String commentContent = this.mEtContent.getText().toString();
        if (TextUtils.isEmpty(commentContent)) {
            ToastUtils.showText(this.mActivity, "请输入发表内容");
            return;
        }
        WeakHashMap<String, Object> params = new WeakHashMap();
        params.put("type", this.mtype);
        params.put("memberid", SharedPreferenceUtils.getUserId());
        params.put("objectid", this.mDynamicId);
        params.put("content", commentContent);
        params.put("hmemberid", "");
        params.put("yuliu1", "");
        RestClient.builder().url("clb/api/liuyan/pinglun").params(params).loader(this.mActivity).toast().success(new ISuccess() {
            public void onSuccess(String response) {
                ToastUtils.showText(SendCommentDialog4.this.mActivity, "发表成功");
                if (SendCommentDialog4.this.mListener != null) {
                    SendCommentDialog4.this.mListener.onSure();
                }
                SendCommentDialog4.this.mDialog.cancel();
            }
        }).build().post();
    }

    private void sendComment2() {
        String commentContent = this.mEtContent.getText().toString();
        // TextUtils.isEmpty tests only for zero length, so whitespace-only text is still sent.
        if (TextUtils.isEmpty(commentContent)) {
            ToastUtils.showText(this.mActivity, "请输入发表内容");
            return;
        }
        WeakHashMap<String, Object> params = new WeakHashMap();
        params.put("type", this.mtype);
        params.put("memberid", SharedPreferenceUtils.getUserId());
        params.put("objectid", this.mDynamicId);
        params.put("content", commentContent);
        params.put("hmemberid", this.mtype2);
        params.put("yuliu1", this.mtype3);
        // On success the listener is told before the dialog is cancelled; without a success
        // response the dialog remains open with its text.
        RestClient.builder().url("clb/api/liuyan/pinglun").params(params).loader(this.mActivity).toast().success(new ISuccess() {
            public void onSuccess(String response) {
                ToastUtils.showText(SendCommentDialog4.this.mActivity, "发表成功");
                if (SendCommentDialog4.this.mListener != null) {
                    SendCommentDialog4.this.mListener.onSure();
                }
                SendCommentDialog4.this.mDialog.cancel();
            }
        }).build().post();
    }

    /**
     * Joins entries as key=value pairs separated by "&", unencoded and in HashMap order; null or
     * empty input returns "".
     */
    public static String map2Form(HashMap<String, String> map) {
        StringBuilder sb = new StringBuilder();
        if (map == null) {
            return sb.toString();
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Example: {x=5, y=7} builds "x=5&y=7&" and the check below trims it to "x=5&y=7";
            // null values appear as "null".
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        if (sb.length() == 0) {
            return sb.toString();
        }
        // drop the trailing "&"
        return sb.substring(0, sb.length() - 1);
    }
}
