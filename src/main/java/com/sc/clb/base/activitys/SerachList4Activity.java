/*
 * Shows the signed-in member's own posts in a swipe-to-refresh list. Startup first fetches member
 * info, builds the adapter with the avatar and nickname it returns, and only then requests the
 * post list. loadK falls back to that same path while no adapter exists. Tapping a row's delete
 * icon removes the post and reloads the list. Tapping a row opens its detail page, except that
 * status "4" posts first re-check the member's forbidden flag and then open InvitationActivity2
 * for result, and result code 111 reloads the list. The re view is shown whenever the list comes
 * back empty or a request fails.
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

public class SerachList4Activity extends EmptyActivity  
 implements OnItemClickListener,BaseQuickAdapter.OnItemChildClickListener{
	
	private  LinearLayoutManager mManager;
	private  boolean isLoading = false;
	private  int page = 2;
	@BindView(R.id.re)
	RelativeLayout re;
	@BindView(R.id.swip)
	SwipeRefreshLayout mRefresh;
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
		/**
		 * The adapter and converter stay null until member info succeeds; the adapter is built
		 * over the converter's ENTITIES list.
		 */
		private KejiaoAdapter5 mAdapterK;
		private KejiaoConverter5 mDataConverterK;
		/**
		 * Filled from the member-info response and passed into the adapter constructor, which is
		 * why the adapter cannot be built earlier.
		 */
		private String avatarUrl;
		private String nickName;
		/**
		 * Row last tapped; loadData2 reads its id only when its response arrives, not at tap time.
		 */
		private BaseEntity entity;
		private String forbidden;
	private String title;
	/**
	 * Set to "1" after a list response and "2" after a list error.
	 */
	private String type;
	@OnClick(R.id.iv_toolbar_back2)
	void OnClickFinish(){
		this.finish();
	}
	@Override
	public Object setLayout() {
		return R.layout.activity_two_list4;
	}
	@Override
	public void onBindView(Bundle savedInstanceState) {
		 StatusBarUtil.setStatusTextColor(true, this);
		initRefreshLayout(mRefresh);
		setTitle("我的帖子");
		// Starts with member info rather than loadK, because loadK needs the adapter that loadData
		// builds.
		loadData();
		
	}
	@Override
	public RecyclerView getRecyclerView() {
		return mRecyclerView;
	}
	@Override
	public void emptyLoadData() {
		// Reloads through loadK, which itself falls back to loadData if the list was never built.
		loadK();
	}
	@Override
	public void onRefresh() {
		// Resets the paging fields and reloads the whole list; the list request here carries no
		// page number.
		page = 2;
		isLoading = false;
		loadK();
	}
	
	private void initRecyclerViewK(){
	
		mManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(mManager);
		mDataConverterK = new KejiaoConverter5();
		mAdapterK = new KejiaoAdapter5(R.layout.item_kejiao6,mDataConverterK.ENTITIES,avatarUrl,nickName);
		mRecyclerView.setAdapter(mAdapterK);		
		mAdapterK.setOnItemChildClickListener(this);
		
	}

	
	private void loadK(){
		// A null converter means member info has not succeeded yet. For example, after a failed
		// first load a pull-to-refresh retries member info instead of calling methods on null
		// fields.
		if (mDataConverterK == null) {
			loadData();
			return;
		}
		
		WeakHashMap<String,Object> map = new WeakHashMap<>();
		map.put("memberid", SharedPreferenceUtils.getUserId());
		RestClient.builder()
		.url("clb/api/ztiezi/mytiezi")
		.params(map)
		.success(new ISuccess() {
			@Override
			public void onSuccess(String response)  {
				type = "1";
				// Only the size of data.page.records decides whether the empty view re is shown;
				// the full response still goes to the converter below.
				JSONArray array  = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
			
				if(array.size()>0){
					re.setVisibility(View.GONE);
				}else{
					re.setVisibility(View.VISIBLE);
					
				}
				
				mRefresh.setRefreshing(false);
				// Clearing first means the list holds only this response's records.
				mDataConverterK.clearData();
				mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
			}
		})
		.error(new IError() {
			@Override
			public void onError(int code, String message) {
				type = "2";
				// An empty string is converted to blank the list; the try block keeps any
				// exception from escaping the callback, though re is then left unchanged.
				try{
					mRefresh.setRefreshing(false);
					mDataConverterK.clearData();
					mAdapterK.setNewData(mDataConverterK.setJsonData("").convert());
					re.setVisibility(View.VISIBLE);
			
				}catch (Exception e) {
		
				}
		
			}
		})
		.build()
		.get();
	}
	@Override
	public void onItemClick(int position) {
	}
	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view,
								 int position) {
		// Stored in the field so loadData2 can read the id after its request completes.
		entity = (BaseEntity) mAdapterK.getData().get(position);	
		switch (view.getId()) {
		case R.id.iv_del:
			del(entity.getField("id"));
			break;
		case R.id.relatvie_kejiao:
			// Posts with status "4" take the forbidden-flag check instead of opening the detail
			// page.
			if (entity.getField("status").equals("4")) {
				loadData2();
				return;
			}
			Intent intent4 = new Intent(this, ZiXunInfoActivity.class);
			intent4.putExtra("title", "详情");
			// The detail page address carries the member id and post id as query parameters.
			intent4.putExtra("url", "http://www.app-server.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() +
					"&tieziid=" + entity.getField("id"));
			startActivity(intent4);
			break;
		default:
			break;
		}

	}
	private void loadData(){
		WeakHashMap<String,Object> map = new WeakHashMap<>();
		map.put("memberid", SharedPreferenceUtils.getUserId());
		JSON.toJSONString(map);
		RestClient.builder()
		.url("clb/api/renzheng/getMemberInfo")
		.params(map)
		.loader(this)
		.toast()
		.success(new ISuccess() {	
			@Override  
			public void onSuccess(String response) {
				JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
				avatarUrl = jsonObject.getString("images");
				nickName = jsonObject.getString("nicename");
				// Builds the adapter before loadK, since loadK needs the converter. Each
				// successful call builds a new adapter.
				initRecyclerViewK();
				loadK();
			}
		})	
		.error(new IError() {	
			@Override 
			public void onError(int code, String message) {
				// No adapter exists on this path, so only the spinner and the empty view are
				// updated.
				mRefresh.setRefreshing(false);
				re.setVisibility(View.VISIBLE);
			}
		})
		.build()
		.get();

	}
	private void del(String ids){
		WeakHashMap<String,Object> map = new WeakHashMap<>();
		// Sends one post id under "ids"; on success the list is reloaded from scratch through
		// onRefresh.
		map.put("ids", ids);
		RestClient.builder()
		.url("clb/api/luntan/del")
		.params(map)
		.loader(this)
		.success(new ISuccess() {	
			@Override 
			public void onSuccess(String response) {
				ToastUtils.showText(SerachList4Activity.this, "删除成功");
				onRefresh();
			}
		})	
		.error(new IError() {	
			@Override 
			public void onError(int code, String message) {
				ToastUtils.showText(SerachList4Activity.this, message);
			}
		})
		.build()
		.get();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Matches the request code 111 used in loadData2, so returning from that screen with 111
		// reloads the list.
		if (resultCode==111) {
			onRefresh();
		}
	}
	
	
		/**
		 * Fetches member info again at tap time. A forbidden value of "1" shows a toast and stops
		 * there; any other value opens InvitationActivity2 with the tapped post's id. Errors are
		 * ignored.
		 */
		private void loadData2(){
			WeakHashMap<String,Object> map = new WeakHashMap<>();
			map.put("memberid", SharedPreferenceUtils.getUserId());
			JSON.toJSONString(map);
			RestClient.builder()
			.url("clb/api/renzheng/getMemberInfo")
			.params(map)
			.loader(this)
			.toast()
			.success(new ISuccess() {	
				@Override  
				public void onSuccess(String response) {
					JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
					forbidden = jsonObject.getString("forbidden");
					if (forbidden.equals("1")) {
						ToastUtils.showText(SerachList4Activity.this, "该账号已被禁用，暂不能发布帖子");
						return;
					}
					Intent intent = new Intent(SerachList4Activity.this,
							InvitationActivity2.class);
					intent.putExtra("id", entity.getField("id"));
					startActivityForResult(intent, 111);

				}
			})	
			.error(new IError() {	
				@Override 
				public void onError(int code, String message) {
					
				}
			})
			.build()
			.get();

		}

}
