/*
 * Withdrawal request screen. It shows the available balance from the "price" extra. withdraw
 * validates the typed amount and account, then calls loadData to submit them. On success it
 * returns result code 21 to the caller and finishes.
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.sc.clb.R;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

public class WithdrawActivity extends ToolbarActivity {

    @BindView(R.id.et_wage_num)
    EditText et_wage_num;
    @BindView(R.id.et_zhifubao_num)
    EditText et_zhifubao_num;
    @BindView(R.id.allmoney)
    TextView allmoney;

    /**
     * Balance text from the intent. It must parse as a float, because withdraw compares the amount
     * against it.
     */
    private String price;

    @OnClick(R.id.btn_apply)
    void onClickApply() {
        withdraw();
    }

    @Override
    public Object setLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        price = getIntent().getStringExtra("price");
        allmoney.setText("可提现余额 " + price + "元");
    }

    /**
     * The checks run in order: empty amount, the four literal zero spellings, an unparseable
     * number, an amount above the balance, and an empty account. The first failing check shows its
     * toast and stops. For example, with balance "50", an input of "60" is rejected as
     * insufficient.
     */
    private void withdraw() {
        String wage = et_wage_num.getText().toString();
        if (TextUtils.isEmpty(wage)) {
            ToastUtils.showText(this, "请输入提现金额");
        } else if (wage.equals("0") || wage.equals("0.0") || wage.equals("0.00") || wage.equals("0.000")) {
            ToastUtils.showText(this, "不能提现0元");
        } else {
            float amount;
            try {
                amount = Float.parseFloat(wage);
            } catch (NumberFormatException e) {
                ToastUtils.showText(this, "请输入提现金额");
                return;
            }
            if (Float.parseFloat(price) < amount) {
                ToastUtils.showText(this, "账户金额不足");
            } else {
                String zHNum = et_zhifubao_num.getText().toString();
                if (TextUtils.isEmpty(zHNum)) {
                    ToastUtils.showText(this, "请输入支付宝账号");
                } else {
                    // The raw typed text is sent, not the parsed float, so "10.50" goes to the
                    // server exactly as entered.
                    loadData(wage, zHNum);
                }

            }
        }
    }

    /**
     * Sends the stored user id, the amount and the account number as request parameters.
     */
    private void loadData(String et_wage_num, String et_zhifubao_num) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("tixianprice", et_wage_num);
        map.put("zhifubaonumber", et_zhifubao_num);
        String jsonString= JSON.toJSONString(map);
        RestClient.builder()
            .url("clb/api/tixian/tixian")
            .params(map)
            .loader(this)
            .success(new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    ToastUtils.showText(WithdrawActivity.this, "提现提交成功");
                    Intent intent = new Intent();
                    // Result code 21 lets the calling screen tell a submitted withdrawal apart
                    // from a plain back press.
                    WithdrawActivity.this.setResult(21, intent);
                    WithdrawActivity.this.finish();
                }
            })
            .error(new IError() {
                @Override
                public void onError(int code, String msg) {
                    // The error message from the request is shown to the user unchanged.
                    ToastUtils.showText(WithdrawActivity.this,msg);
                }
            }).build().get();
    }
}
