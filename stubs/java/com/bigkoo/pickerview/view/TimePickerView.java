// Stand-in for Android-PickerView 4.x (not served from Maven Central); holds only the members the app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;

/**
 * The date picker made by TimePickerBuilder.build(); show() puts it on screen.
 */
public class TimePickerView {

    private final Dialog mDialog;

    public TimePickerView(Dialog dialog) {
        mDialog = dialog;
    }

    public void show() {
        mDialog.show();
    }
}
