/*
 * Receives WeChat Pay results. The activity hands its launch intent, and any later intent
 * delivered while it is still running, to the WeChat SDK, which calls back onResp. Each pay
 * response shows a toast. Failure, cancel and other codes finish the activity at once. Success
 * posts a runnable that, after 500 ms, opens either the main screen or a detail page whose URL
 * carries the user id and the saved profile value "654".
 */
package com.sc.clb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sc.clb.MainActivity;
import com.sc.clb.base.activitys.ZiXunInfoActivity;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private final static String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK handle is created here, and onNewIntent reuses it, so onNewIntent depends on
        // onCreate having run first.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent rather than the launch one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("WXPAY","onPayFinish, errCode = " + resp.errCode);
        // Responses of any other type are ignored and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0:
                    // open the next screen shortly after reporting success
                    Handler handler = new Handler();
                    // The activity is not finished in this branch; splashhandler finishes it after
                    // starting the next screen.
                    handler.postDelayed(new splashhandler(), 500);
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    break;
                case -1:
                    Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case -2:
                    Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                default:
                    Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                    // Only this branch sets a result code, and -1 is the value of
                    // Activity.RESULT_OK.
                    setResult(-1);
                    finish();
                    break;
            }
        }
    }
    /**
     * Runs on the main thread through the Handler created in onResp. Both branches finish the
     * payment screen after starting the next one, and any exception falls back to the main screen.
     */
    class  splashhandler implements Runnable {
        @Override
        public void run() {
            try{
                // A missing or empty value for key "654" leads to MainActivity. Otherwise that
                // value becomes the tieziid parameter of the detail URL.
                if (TextUtils.isEmpty(SharedPreferenceUtils.getCustomAppProfile("654"))){
                    startActivity(new Intent(getApplication(), MainActivity.class));
                    finish();
                }else {
                    Intent intent1 = new Intent(WXPayEntryActivity.this, ZiXunInfoActivity.class);
                    intent1.putExtra("title", "详情");
                    intent1.putExtra("url", "http://www.shop.example/sc-demo-api/clb/h5/Detail/tiezi?memberid="
                            + SharedPreferenceUtils.getUserId()
                            +"&tieziid="
                            +SharedPreferenceUtils.getCustomAppProfile("654"));
                    startActivity(intent1);
                    WXPayEntryActivity.this.finish();
                }
            }catch (Exception e){
                startActivity(new Intent(getApplication(), MainActivity.class));
                finish();
            }

        }
    }

}
