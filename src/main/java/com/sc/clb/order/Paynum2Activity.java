/*
 * Lets the user pay for an order with Alipay or WeChat Pay. The order id and a price text arrive
 * in the starting Intent. Tapping one of the two options marks it selected and records the choice
 * in mPayModel, and the confirm button dispatches on that choice. Each payment path first asks the
 * server to prepare the payment, then hands the returned data to the matching SDK: Alipay runs
 * through PayAsyncTask and reports back to mListenerAli, while WeChat receives a PayReq built from
 * the response fields. A successful Alipay payment opens the order information screen and closes
 * this one.
 */
package com.sc.clb.order;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.R;
import com.sc.clb.base.activitys.OrderinformationActivity;
import com.sc.clb.base.activitys.ToolbarActivity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.core.pay.alipay.IAlPayResultListener;
import com.sc.clb.core.pay.alipay.PayAsyncTask;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.WeakHashMap;

public class Paynum2Activity extends ToolbarActivity {
	
	@BindView(R.id.tv_pay_price)
	TextView mTvPrice;
	@BindView(R.id.tv_ali)
	TextView mTvAli;
	@BindView(R.id.tv_we_chat)
	TextView mTvWeChat;
	
	/**
	 * Holds the chosen payment code: empty until an option is tapped, "2" for Alipay and "1" for
	 * WeChat. checkPayModel acts only on these two values.
	 */
	private String mPayModel = "";
	private String mWeiXinUrl;
	private String id;
	private String price;
	
	@Override
	public Object setLayout() {
		return R.layout.activity_pay_model;
	}
	
	@OnClick(R.id.tv_ali)
	void onClickAliPay() {
		mTvAli.setSelected(true);
		mTvWeChat.setSelected(false);
		mPayModel = "2";
	}
	
	@OnClick(R.id.tv_we_chat)
	void onClickWeChatPay() {
		mTvAli.setSelected(false);
		mTvWeChat.setSelected(true);
		mPayModel = "1";
	}
	
	@OnClick(R.id.tv_pay_sure)
	void onClickSure() {
		checkPayModel();
	}
	
	@Override
	public void onBindView(Bundle savedInstanceState) {
		StatusBarUtil.setStatusTextColor(true, this);
		setTitle(getString(R.string.pay));
		Intent intent = getIntent();
		// Either extra may be absent. The price text is shown exactly as passed, and id is later
		// sent to the server as Objectid.
		id = intent.getStringExtra("id");
		price = intent.getStringExtra("price");
		mTvPrice.setText(price);
	}
	
	private void checkPayModel() {
		// While no option has been tapped, mPayModel is still empty, so neither branch matches and
		// the user is asked to choose.
		if ("2".equals(mPayModel)) {
			aliPay();
		} else if ("1".equals(mPayModel)) {
			weChatPay();
		} else {
			ToastUtils.showText(this, "请选择支付方式");
		}
	}
	
	/**
	 * 支付宝支付 (服务端)
	 */
	private void aliPay() {
		// Request parameters are the order id as Objectid and type "2", the same pair the WeChat
		// path sends.
		final WeakHashMap<String, Object> map = new WeakHashMap<>();
		map.put("Objectid", id);
		map.put("type", "2");
		JSON.toJSONString(map);
		RestClient.builder()
		  .url("clb/api/pay/appPay")
		  .params(map)
		  .loader(this)
		  .toast()
		  .success(new ISuccess() {
			  @Override
			  public void onSuccess(String response) {
				  //支付宝支付（服务端）
				  final String alPayInfo = JSON.parseObject(response).getString("data");
				  // The data field goes straight to PayAsyncTask, which reports its outcome to
				  // mListenerAli. Using executeOnExecutor with the thread pool lets the task run
				  // alongside other AsyncTasks instead of queueing behind them.
				  final PayAsyncTask payTask = new PayAsyncTask(Paynum2Activity.this, mListenerAli);
				  payTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, alPayInfo);
			  }
		  })
		  .build()
		  .get();
	}
	
	/**
	 * 微信支付
	 */
	private void weChatPay() {
		final WeakHashMap<String, Object> map = new WeakHashMap<>();
		map.put("Objectid", id);
		map.put("type", "2");
		final String weChatOrder = JSON.toJSONString(map);
		
		RestClient.builder()
		  .url("clb/api/pay/createOrder")
		  .params(map)
		  .loader(this)
		  .toast()
		  .success(new ISuccess() {
			  @Override
			  public void onSuccess(String response) {
				  // The data object carries every field of the WeChat pay request. The app is
				  // registered with its appId before sendReq, and packageValue is the fixed value
				  // the WeChat SDK expects for app payments.
				  final JSONObject object = JSON.parseObject(response).getJSONObject("data");
				  final IWXAPI api = WXAPIFactory.createWXAPI(Paynum2Activity.this,
					object.getString("appId"));
				  api.registerApp(object.getString("appId"));
				  final PayReq payReq = new PayReq();
				  payReq.appId = object.getString("appId");
				  payReq.partnerId = object.getString("partnerId");
				  payReq.packageValue = "Sign=WXPay";
				  payReq.prepayId = object.getString("prepayId");
				  payReq.nonceStr = object.getString("nonceStr");
				  payReq.timeStamp = object.getString("timeStamp");
				  payReq.sign = object.getString("sign");
				  api.sendReq(payReq);
				  // Stores an empty value under key "654" once the request has been handed to
				  // WeChat.
				  SharedPreferenceUtils.setCustomAppProfile("654", "");
			  }
		  })
		  .build()
		  .post();
	}
	
	/**
	 * 支付状态监听
	 */
	private IAlPayResultListener mListenerAli = new IAlPayResultListener() {
		@Override
		public void onPaySuccess() {
			// Success is the only outcome that leaves this screen. It opens the order information
			// screen with type "-1" and finishes, so Back does not return to payment.
			Intent mIntentOrder =
			  new Intent(Paynum2Activity.this, OrderinformationActivity.class);
			mIntentOrder.putExtra("type", "-1");
			Paynum2Activity.this.startActivity(mIntentOrder);
			Paynum2Activity.this.finish();
		}
		
		@Override
		public void onPaying() {
		}
		
		@Override
		public void onPayFail() {
			loadData();
		}
		
		@Override
		public void onPayCancel() {
		}
		
		@Override
		public void onPayConnectError() {
		}
	};
	
	private void loadData() {
	
	}
}
