// Stand-in for Android-PickerView 4.x (not served from Maven Central); holds only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called once when the user confirms a date in the picker.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
