/*
 * Keeps at most one RadioButton checked among all the RadioButtons inside this layout, however
 * deeply they are nested. Each child added to the group is searched for buttons. Each button found
 * gets an id if it has none and the shared mChildListener, and an already checked one is recorded.
 * When a button turns checked, setCheckedId unchecks the previously recorded button by its id,
 * stores the new id and notifies the listener.
 */
package com.sc.clb.utils;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit at any depth inside it (RadioGroup only sees direct
 * children). Checking one button, by tap or by setChecked(true), unchecks the others and reports
 * the new id to the OnCheckedChangeListener.
 */
public class XRadioGroup extends LinearLayout {
    /**
     * NO_ID means nothing has been checked yet. Otherwise this is the id of the last checked
     * button, which is looked up again with findViewById when it has to be unchecked.
     */
    private int mCheckedId = View.NO_ID;
    /**
     * True only while setCheckedId unchecks the previous button, so that change is not taken as a
     * new check.
     */
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uncheck events are ignored; only a button becoming checked moves the selection.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            setCheckedId(buttonView.getId());
        }
    };

    public XRadioGroup(Context context) {
        super(context);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mOnCheckedChangeListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Inflation adds a child with its subtree already built, so nested buttons are found here.
        watch(child);
    }

    private void watch(View view) {
        if (view instanceof RadioButton) {
            // Selection is tracked by id, so a button without one gets a generated id before it is
            // recorded or listened to.
            if (view.getId() == View.NO_ID) {
                view.setId(View.generateViewId());
            }
            RadioButton button = (RadioButton) view;
            // If two buttons arrive already checked, the later one wins, because its setCheckedId
            // unchecks the earlier one.
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
            // This replaces any checked-change listener the button already had. Only buttons that
            // are in the child's subtree when the child is added here get watched.
            button.setOnCheckedChangeListener(mChildListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watch(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        // Checking the id that is already current skips the uncheck but still notifies the
        // listener.
        if (mCheckedId != View.NO_ID && mCheckedId != id) {
            View previous = findViewById(mCheckedId);
            if (previous instanceof RadioButton) {
                mProtectFromCheckedChange = true;
                ((RadioButton) previous).setChecked(false);
                mProtectFromCheckedChange = false;
            }
        }
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, @IdRes int checkedId);
    }
}
