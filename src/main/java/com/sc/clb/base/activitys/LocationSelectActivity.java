/*
 * Takes an address the user types and returns it to the caller. The confirm button trims the text
 * and shows a toast if it is empty; otherwise it finishes with result code 2 and the "address"
 * extra.
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sc.clb.R;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.manager.ToastUtils;

/**
 * Picks the region of a delivery address by typing it; returns it as "address" with result code 2.
 */
public class LocationSelectActivity extends ToolbarActivity {

    @Override
    public Object setLayout() {
        return R.layout.activity_location_select;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle("选择地址");
        // Declared final so the anonymous click listener can read it.
        final EditText etAddress = findViewById(R.id.et_location_address);
        findViewById(R.id.tv_location_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty.
                String address = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showText(LocationSelectActivity.this, "请输入地址");
                    // The screen stays open and no result is set, so the user can type again.
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("address", address);
                // The caller must test for result code 2, not RESULT_OK.
                setResult(2, intent);
                finish();
            }
        });
    }
}
