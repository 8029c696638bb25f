/*
 * Lets the user pay with Alipay or WeChat Pay for an item identified by the id extra, optionally
 * with a tiezi value and a price text pri. When pri is given, it is shown and id is paid directly;
 * otherwise price asks the server for the price and for the id to pay, which is kept in id2. The
 * confirm button checks that pri or id2 exists, then dispatches on mPayModel to a server request
 * that prepares the payment for the chosen SDK. Both paths save tiezi, or id when tiezi is empty,
 * under key "654". A completed Alipay payment reads that value back to open a detail page. Both
 * paths set result 369 before finishing: WeChat right after sending its request, Alipay on
 * success.
 */
package com.sc.clb.order;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.R;
import com.sc.clb.base.activitys.ToolbarActivity;
import com.sc.clb.base.activitys.ZiXunInfoActivity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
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

public class PaynumActivity extends ToolbarActivity {
	
	@BindView(R.id.tv_pay_price)
	TextView mTvPrice;
	@BindView(R.id.tv_ali)
	TextView mTvAli;
	@BindView(R.id.tv_we_chat)
	TextView mTvWeChat;
	
	private String mPayModel = "";
	private String mWeiXinUrl;
	private String id;
	private String tiezi;
	private String pri;
	/**
	 * The id sent as Objectid when paying. It is a copy of id when pri is passed, otherwise the id
	 * returned by the price request, and null until one of these happens.
	 */
	private String id2;
	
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
		id = intent.getStringExtra("id");
		try {
			// An absent tiezi extra leaves the field null, which TextUtils.isEmpty treats the same
			// as an empty value when choosing what to save.
			tiezi = intent.getStringExtra("tiezi");
		} catch (Exception e) {
			tiezi = "";
		}
		pri = intent.getStringExtra("pri");
		
		// For example, when started with pri "9.9" the text is shown and id2 becomes id with no
		// request; when started without pri, the price request fills both the text and id2.
		if (TextUtils.isEmpty(pri)) {
			price();
		} else {
			mTvPrice.setText(pri);
			id2 = id;
		}
	}
	
	private void checkPayModel() {
		// Payment goes ahead once either pri was passed or id2 has come back from the server.
		if (TextUtils.isEmpty(pri) && TextUtils.isEmpty(id2)) {
			// The price request has not returned the id to pay yet, so it is asked again.
			price();
			return;
		}
		if ("2".equals(mPayModel)) {
			aliPay();
		} else if ("1".equals(mPayModel)) {
			weChatPay();
		} else {
			ToastUtils.showText(this, "请选择支付方式");
		}
	}
	
	/**
	 * 获取价格
	 */
	private void price() {
		final WeakHashMap<String, Object> map = new WeakHashMap<>();
		// Sends the item id and the signed-in user's id taken from SharedPreferenceUtils.
		map.put("objectid", id);
		map.put("memberid", SharedPreferenceUtils.getUserId());
		final String alPayInfoApi = JSON.toJSONString(map);
		RestClient.builder()
		  .url("clb/api/luntan/getTieziZhidingPrice")
		  .params(map)
		  .loader(this)
		  .toast()
		  .success(new ISuccess() {
			  @Override
			  public void onSuccess(String response) {
				  // The data object carries the price text as zprice and the id to pay as id.
				  // Until this runs, checkPayModel keeps calling price instead of paying.
				  final JSONObject object = JSON.parseObject(response).getJSONObject("data");
				  mTvPrice.setText(object.getString("zprice"));
				  id2 = object.getString("id");
			  }
		  })
		  .error(new IError() {
			  @Override
			  public void onError(int code, String msg) {
				  // A server error shows its message and leaves the price text and id2 unset, so a
				  // later tap on confirm retries the lookup.
				  ToastUtils.showText(PaynumActivity.this, msg);
			  }
		  })
		  .build()
		  .get();
	}
	
	/**
	 * 支付宝支付 (服务端)
	 */
	private void aliPay() {
		final WeakHashMap<String, Object> map = new WeakHashMap<>();
		map.put("Objectid", id2);
		// Uses type "1" here, while Paynum2Activity sends "2" to the same endpoints.
		map.put("type", "1");
		final String alPayInfoApi = JSON.toJSONString(map);
		
		RestClient.builder()
		  .url("clb/api/pay/appPay")
		  .params(map)
		  .loader(this)
		  .toast()
		  .success(new ISuccess() {
			  @Override
			  public void onSuccess(String response) {
				  //支付参数
				  final JSONObject jsonObject = JSON.parseObject(response);
				  // The value saved under "654" is tiezi when present, otherwise id. onPaySuccess
				  // later builds the detail page address from it.
				  if (TextUtils.isEmpty(tiezi)) {
					  SharedPreferenceUtils.setCustomAppProfile("654", id);
				  } else {
					  SharedPreferenceUtils.setCustomAppProfile("654", tiezi);
				  }
				  //支付宝支付（服务端）
				  final String alPayInfo = jsonObject.getString("data");
				  final PayAsyncTask payTask = new PayAsyncTask(PaynumActivity.this, mListenerAli);
				  // The data field goes to PayAsyncTask on the parallel thread pool, and the task
				  // reports its outcome to mListenerAli.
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
		map.put("Objectid", id2);
		map.put("type", "1");
		final String weChatOrder = JSON.toJSONString(map);
		
		RestClient.builder()
		  .url("clb/api/pay/createOrder")
		  .params(map)
		  .loader(this)
		  .toast()
		  .success(new ISuccess() {
			  @Override
			  public void onSuccess(String response) {
				  // Builds the WeChat request the same way as Paynum2Activity: the appId is
				  // registered, then PayReq is filled from the data object with the fixed
				  // Sign=WXPay package value.
				  final JSONObject object = JSON.parseObject(response).getJSONObject("data");
				  final IWXAPI api = WXAPIFactory.createWXAPI(PaynumActivity.this,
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
				  if (TextUtils.isEmpty(tiezi)) {
					  SharedPreferenceUtils.setCustomAppProfile("654", id);
				  } else {
					  SharedPreferenceUtils.setCustomAppProfile("654", tiezi);
				  }
				  // Result 369 is set and the screen finishes right after the request is handed to
				  // WeChat, before any payment outcome is known here.
				  Intent intent = new Intent();
				  PaynumActivity.this.setResult(369,intent);
				  PaynumActivity.this.finish();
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
			// Opens the detail page titled 详情 for the current user and the value saved under
			// "654", then returns result 369 and closes. Pending, cancelled and connection-error
			// outcomes do nothing.
			Intent intent4ZiXunInfo = new Intent(PaynumActivity.this, ZiXunInfoActivity.class);
			intent4ZiXunInfo
			  .putExtra("title", "详情");
			intent4ZiXunInfo
			  .putExtra("url", "http://www.demo-host.example/sc-demo-api/clb/h5/Detail/tiezi?memberid="
					  + SharedPreferenceUtils.getUserId() + "&tieziid="
					  + SharedPreferenceUtils.getCustomAppProfile("654"));
			startActivity(intent4ZiXunInfo);
			Intent intent = new Intent();
			setResult(369,intent);
			finish();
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
