/*
 * Shows a two-button alert after a permission is refused. The positive button opens this app's
 * details page in system settings, and the negative one only dismisses the dialog.
 */
package com.sc.clb.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Tells the user that a permission was refused and offers the app's settings page to grant it.
 */
public class PermissionDialog {
    private final Activity mActivity;

    private PermissionDialog(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * The activity supplies the dialog's context and also launches the settings screen.
     */
    public static PermissionDialog create(Activity activity) {
        return new PermissionDialog(activity);
    }

    public void beginPermissionDialog() {
        // Must be called on the UI thread of a live activity, since show() attaches a window to
        // it.
        new AlertDialog.Builder(mActivity)
                .setTitle("权限申请")
                .setMessage("您拒绝了相关权限，该功能暂时无法使用。请在设置中开启权限后重试。")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package URI built from this app's package name selects its own
                        // details page rather than the general settings list.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", mActivity.getPackageName(), null));
                        mActivity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
