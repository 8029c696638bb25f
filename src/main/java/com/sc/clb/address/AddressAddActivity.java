/*
 * Shows a form for an address record (recipient name, mobile, address and detail), prefilled from
 * intent extras when an existing record is being edited, and saves it to the server. On save,
 * addData checks the fields in order. It then posts them as raw JSON to the add or update
 * endpoint, chosen by whether an id extra was given. When the default toggle is on, it reads the
 * saved record's id from the response and calls addData2, which marks that record as default with
 * a GET. Either path ends with result code 200 and finish. The address field can also be filled
 * from LocationSelectActivity, whose reply arrives in onActivityResult.
 */
package com.sc.clb.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.R;
import com.sc.clb.base.activitys.LocationSelectActivity;
import com.sc.clb.base.activitys.ToolbarActivity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddressAddActivity extends ToolbarActivity {

    /**
     * Endpoint path for the save request. onBindView sets it so the non-empty check at the start
     * of addData passes, and addData then overwrites it with the add or update path.
     */
    private String mUrl;
    private int mType;
    /**
     * Copy of the toggle read by the save callback: "1" triggers the follow-up default call in
     * addData2, any other value finishes the screen at once. onClickDefault and onBindView keep it
     * equal to mIsDefault.
     */
    private String Stype = "1";
    @BindView(R.id.et_address_add_name)
    EditText mEtName;
    @BindView(R.id.et_address_add_mobile)
    EditText mEtMobile;
    @BindView(R.id.tv_address_add_province)
    EditText mTvProvince;
    @BindView(R.id.tv_address_add_street)
    TextView mTvStreet;
    @BindView(R.id.et_address_add_detail)
    EditText mEtDetail;
    @BindView(R.id.tv_address_add_default)
    TextView mTvDefault;
    /**
     * Record id read from the save response and sent by addData2.
     */
    private String addressid;

    /**
     * Default toggle state, "1" or "0". It starts at "1", so a new address is offered as default
     * unless the user turns the toggle off.
     */
    private String mIsDefault = "1";

    private String mAddressId = null;

    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    private String addressAll;
    /**
     * Id extra of the record being edited; null or empty selects the add endpoint in addData.
     */
    private String id;

    private String toastHint;

    @OnClick(R.id.tv_toolbar_save)
    void onClickSure() {
        addData();
    }

    /**
     * Opens the location picker with request code 2; onActivityResult puts the picked text into
     * the address field when the result code is 2.
     */
    @OnClick(R.id.iv_address)
    void onClickSure2() {
        Intent intent = new Intent(AddressAddActivity.this,
                LocationSelectActivity.class);
        startActivityForResult(intent, 2);
    }


    @OnClick(R.id.ly_address_add_select)
    void onClickAddress() {

    }

    /**
     * Hides the soft keyboard for the window that v belongs to; nothing happens when the input
     * method manager reports no active input.
     */
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

        }

    }

    /**
     * Flips the toggle between "1" and "0" and keeps mIsDefault, Stype and the view's selected
     * state in step. For example, a tap from "1" gives "0", an unselected view and a save that
     * skips addData2.
     */
    @OnClick(R.id.tv_address_add_default)
    void onClickDefault() {

        if ("1".equals(mIsDefault)) {
            mIsDefault = "0";
            mTvDefault.setSelected(false);
            Stype = "0";
        } else {
            mIsDefault = "1";
            mTvDefault.setSelected(true);
            Stype = "1";
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.activity_address_add;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true,this);
        Intent intent = getIntent();
        // These extra keys are the same field names that AddressDataConverter sets on each entity
        // and that addData sends to the server.
        String mobile = intent.getStringExtra("lianxiphone");
        String name = intent.getStringExtra("shoujianname");
        String detail = intent.getStringExtra("detailaddress");
        String ismoren = intent.getStringExtra("ismoren");
        String address = intent.getStringExtra("address");
        id = intent.getStringExtra("id");

        // An empty name extra is taken as the add case; any name switches to the edit title.
        if (TextUtils.isEmpty(name)) {
            setTitle("添加收货地址");
        } else {
            setTitle("编辑收货地址");
        }

        addressAll = address;
        mEtName.setText(name);
        mEtMobile.setText(mobile);
        mTvProvince.setText(addressAll);
        mEtDetail.setText(detail);
        mUrl = "clb/api/address/addaddress";
        // A missing ismoren extra keeps the initial "1"; any value other than "1" counts as "0".
        if (!TextUtils.isEmpty(ismoren)) {
            mIsDefault = "1".equals(ismoren) ? "1" : "0";
        }
        mTvDefault.setSelected("1".equals(mIsDefault));
        // Stype must match the toggle so the save callback knows whether to call addData2.
        Stype = mIsDefault;
    }

    private void addData() {
        if (TextUtils.isEmpty(mUrl)) {
            ToastUtils.showText(AddressAddActivity.this, "请返回重试");
            return;
        }

        // The checks run in order and stop at the first failure with a toast: name, then mobile
        // (empty, then isPhone), then detail, then address.
        String name = mEtName.getText().toString();
        if (name.length() <= 0) {
            ToastUtils.showText(AddressAddActivity.this, "姓名不能为空");
            return;
        }

        String mobile = mEtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showText(AddressAddActivity.this, getString(R.string.edit_find_activities_enroll_mobile));
            return;
        } else if (!isPhone(mobile)) {
            ToastUtils.showText(AddressAddActivity.this, getString(R.string.edit_find_activities_error_mobile));
            return;
        }
        String street = mEtDetail.getText().toString();
        if (TextUtils.isEmpty(street)) {
            ToastUtils.showText(AddressAddActivity.this, getString(R.string.edit_address_detail));
            return;
        }
        String address = mTvProvince.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showText(AddressAddActivity.this, "请输入地址");
            return;
        }
        // Body fields for the request; memberid is the stored user id.
        Map<String, String> map = new HashMap<>();
        // No id means a new address, otherwise the existing one is updated
        if(TextUtils.isEmpty(id)){
            mUrl = "clb/api/address/addaddress";
            toastHint = "添加成功";
        }else{
            mUrl = "clb/api/address/updateaddress";
            // Only the update request carries the record id.
            map.put("id", id);
            toastHint = "修改成功";
        }
        map.put("address", address);
        map.put("detailaddress", street);
        map.put("shoujianname", name);
        map.put("lianxiphone", mobile);
        map.put("memberid", SharedPreferenceUtils.getUserId());
        // Serialized once and sent through raw(), so the server gets a JSON body rather than form
        // parameters.
        String raw = JSON.toJSONString(map);
        RestClient.builder()
                .url(mUrl)
                .loader(AddressAddActivity.this)
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // With the toggle on, the response must hold data.id for the saved record;
                        // that id is stored and handed to addData2, which then closes the screen.
                        // With the toggle off, the screen closes here with result 200.
                        if (Stype.equals("1")){
                            JSONObject object1 = JSON.parseObject(response);
                            JSONObject array = object1.getJSONObject("data");
                            addressid = array.getString("id");
                            addData2();
                        }else {
                            AddressAddActivity.this.setResult(200);
                            AddressAddActivity.this.finish();
                        }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // On error only the message is shown and the screen stays open, so the
                        // user can save again.
                        ToastUtils.showText(AddressAddActivity.this, msg);
                    }
                })
                .build()
                .post();

    }
    /**
     * Marks addressid as the default for the current user with a GET to the morenaddress endpoint,
     * sending both values as params. On success it returns result 200 and closes; on error it
     * shows the message.
     */
    private void addData2() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("addressid", addressid);
        map.put ("memberid", SharedPreferenceUtils.getUserId());
        JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/address/morenaddress")
                .loader(AddressAddActivity.this)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        AddressAddActivity.this.setResult(200);
                        AddressAddActivity.this.finish();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(AddressAddActivity.this, msg);
                    }
                })
                .build()
                .get();
    }

    /**
     * 手机号格式校验
     */
    public static boolean isPhone(String value) {
        // Accepts only an 11-character string matching the prefix pattern: a 1, a listed second
        // and third digit, then eight digits. For example, "13812345678" matches as "138" plus
        // "12345678", while "12345678901" fails because "12" is not a listed start.
        boolean flag1 = false;
        String str = "^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$";
        // The length check runs before compiling the pattern; the pattern itself also demands
        // exactly 11 digits.
        if (value.length() != 11) {
            flag1 = false;
        } else {
            Pattern p = Pattern.compile(str);
            Matcher m = p.matcher(value);
            boolean flag = m.matches();
            flag1 = flag;
        }
        return flag1;
    }

    /**
     * 邮编验证
     */
    public static boolean isCode(String value) {
        // Six digits, with a lookahead forbidding a seventh. Since Regular uses matches(), the
        // whole string must be those six digits, so "100000" passes and "10000" or "1000000" fail.
        String CODE = "[0-9]\\d{5}(?!\\d)";
        return Regular(value, CODE);
    }

    /**
     * Null, empty or blank input returns false without compiling the pattern; otherwise the whole
     * string must match rex.
     */
    private static boolean Regular(String value, String rex) {
        boolean flag = false;
        Pattern p;
        Matcher m;
        if (value != null && value.trim().length() > 0) {
            p = Pattern.compile(rex);
            m = p.matcher(value);
            flag = m.matches();
        }
        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled; the picked text replaces whatever the address field held.
        switch (resultCode) {
            case 2:
                String street = data.getStringExtra("address");
                mTvProvince.setText(street);
                break;

        }
    }
}
