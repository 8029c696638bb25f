/*
 * Gives subclasses a flow for getting a photo. requestCameraPermission checks three permissions
 * and asks for the whole set if any is missing; otherwise it goes straight to a chooser. After the
 * prompt, a single denial opens PermissionDialog, and a full grant opens the chooser. The chooser
 * either starts the camera with an output file whose path is first saved to shared preferences, or
 * opens the gallery picker.
 */
package com.sc.clb.base.activitys;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import com.sc.clb.base.PermissionDialog;
import com.sc.clb.utils.file.SharedPreferenceUtils;

import java.io.File;

/**
 * A screen that takes a picture: requestCameraPermission() asks for the camera and storage, then lets the user
 * take a photo (result in onActivityResult with request code 12; the file path is saved as "cameraFile") or pick
 * one from the album (request code 13; the picked Uri is the result's data).
 */
public abstract class PermissionActivity extends ToolbarActivity {
    /**
     * Request code of the permission prompt; onRequestPermissionsResult acts only on this code.
     */
    private static final int REQUEST_PERMISSION = 10;
    private static final int REQUEST_CAMERA = 12;
    private static final int REQUEST_ALBUM = 13;
    /**
     * Requested together, so the prompt covers all three even if only one is missing.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public void requestCameraPermission() {
        for (String permission : PERMISSIONS) {
            // Stops at the first missing permission; for example, if only write access is missing,
            // all three are still requested in one prompt.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSION);
                return;
            }
        }
        // Everything is already granted, so no prompt is shown.
        choosePhoto();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // If grantResults is empty, this loop does nothing and the chooser opens.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    // Any single denial ends here without showing the chooser.
                    PermissionDialog.create(this).beginPermissionDialog();
                    return;
                }
            }
            choosePhoto();
        }
    }

    private void choosePhoto() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is "拍照"; every other index opens the album.
                        if (which == 0) {
                            takePhoto();
                        } else {
                            // ACTION_PICK on external images; the picked Uri comes back as the
                            // result's data under request code 13.
                            final Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(intent, REQUEST_ALBUM);
                        }
                    }
                })
                .show();
    }

    private void takePhoto() {
        // The file lives in the app-specific pictures directory and is named camera_<millis>.jpg,
        // so each shot gets a new name.
        final File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "camera_" + System.currentTimeMillis() + ".jpg");
        // Saved before launching because the camera result carries no path; the subclass reads
        // "cameraFile" to find the picture, and the saved value outlasts the activity.
        SharedPreferenceUtils.setCustomAppProfile("cameraFile", file.getPath());
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, getPackageName() + ".android7.fileprovider", file));
        // Lets the camera app write to the content Uri it was given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }
}
