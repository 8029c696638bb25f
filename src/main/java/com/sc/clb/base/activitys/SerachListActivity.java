/*
 * Searches a list by title and shows the results in a swipe-to-refresh list. The title extra fills
 * the search box and runs the first query. After that, the search button or any non-empty edit
 * re-queries page 1 with a limit of 20. Scrolling to the last row loads the next page, starting at
 * page 2, but only when nothing is refreshing or loading and the last full load succeeded. Tapping
 * a row opens CailiaoInfoActivity with that row's id.
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.fragments.KejiaoAdapter;
import com.sc.clb.base.fragments.KejiaoConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.manager.LogUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

 public class SerachListActivity extends EmptyActivity
 implements OnItemClickListener,BaseQuickAdapter.OnItemChildClickListener{
	
	private  LinearLayoutManager mManager;
	/**
	 * isLoading blocks overlapping page requests. page is the next page to fetch; it starts at 2
	 * because loadK always fetches page 1.
	 */
	private  boolean isLoading = false;
	private  int page = 2;
	@BindView(R.id.re)
	RelativeLayout re;
	@BindView(R.id.swip)
	SwipeRefreshLayout mRefresh;
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
		private KejiaoAdapter mAdapterK;
		private KejiaoConverter mDataConverterK;
		@BindView(R.id.et_search)
		EditText et_search;
		private BaseEntity entity;
	private String title;
	/**
	 * Set to "1" after loadK succeeds and "2" after it fails; the scroll loader runs only while it
	 * is "1".
	 */
	private String type;
	@OnClick(R.id.iv_toolbar_back2)
	void OnClickFinish(){
		this.finish();
	}
	
	@OnClick(R.id.iv_search)
	void OnClickS(){
		// An empty box shows a toast and sends no request.
		if (!TextUtils.isEmpty(et_search.getText())) {
			title = et_search.getText().toString();
			page = 2;
			isLoading = false;
			loadK();
		}else{
			ToastUtils.showText(this, "请输入搜索内容");
		}
		
	}
	@Override
	public Object setLayout() {
		return R.layout.activity_two_list;
	}
	@Override
	public void onBindView(Bundle savedInstanceState) {
		 StatusBarUtil.setStatusTextColor(true, this);
		initRefreshLayout(mRefresh);
		
		title = getIntent().getStringExtra("title");
		// setText runs before the watcher is attached, so it fires no search; the first query
		// comes from the loadK call below.
		et_search.setText(title);
		initRecyclerViewK();
		loadK();
		setEvent();
		et_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
			{
			
			}
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
			{
				
			}
			@Override
			public void afterTextChanged(Editable arg0) {
				
				// Each non-empty edit runs a new search: typing "abc" sends three queries.
				// Clearing the box sends none and keeps the old results.
				if (!TextUtils.isEmpty(et_search.getText())) {
					title=et_search.getText().toString();
					page = 2;
					isLoading = false;
					loadK();
				}
			}
		});
		
		
	}
	@Override
	public RecyclerView getRecyclerView() {
		return mRecyclerView;
	}
	@Override
	public void emptyLoadData() {
		loadK();
	}
	@Override
	public void onRefresh() {
		page = 2;
		isLoading = false;
		loadK();
	}
	
	private void initRecyclerViewK(){
	
		mManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(mManager);
		mDataConverterK = new KejiaoConverter();
		// The adapter is built over the converter's ENTITIES list.
		mAdapterK = new KejiaoAdapter(R.layout.item_kejiao5,mDataConverterK.ENTITIES);
		mRecyclerView.setAdapter(mAdapterK);		
		mAdapterK.setOnItemChildClickListener(this);
	}
	private void loadK(){
		
		WeakHashMap<String,Object> map = new WeakHashMap<>();
		// Always requests the first page of 20, whatever the value of page.
		map.put("limit", "20");
		map.put("page", "1");
		map.put("title", title);
		
		RestClient.builder()
		.url("clb/api/zixun/searchZixunList")
		.params(map)
		.success(new ISuccess() {
			@Override
			public void onSuccess(String response)  {
				type = "1";
				// Only the size of records decides whether the empty view re is shown.
				JSONArray array  = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
			
				
				if(array.size()>0){
					re.setVisibility(View.GONE);
				}else{
					re.setVisibility(View.VISIBLE);
					
				}
				
				mRefresh.setRefreshing(false);
				// Cleared first so the list holds only this search's results.
				mDataConverterK.clearData();
				mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
			}
		})
		.error(new IError() {
			@Override
			public void onError(int code, String message) {
				type = "2";
				// Any exception from converting the empty string is swallowed; re is then left
				// unchanged.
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
	
	private void setEvent() {
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
											 int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// 最后一个可见的ITEM
				int lastPos = mManager.findLastVisibleItemPosition();

				// With 20 rows and row 19 visible, 19 + 1 == 20 starts loadData4(2). Setting
				// isLoading stops further scroll events from repeating the request until a
				// response arrives.
				if (lastPos + 1 == mAdapterK.getItemCount()
						&& !mRefresh.isRefreshing() && !isLoading
						&& "1".equals(type)) {
					isLoading = true;
					loadData4(page);
				}
			}
		});
	}
	
	private void loadData4(final int pages){
		WeakHashMap<String,Object> map = new WeakHashMap<>();
		map.put("limit", "20");
		map.put("page", String.valueOf(pages));
		map.put("title", title);
		
		// Unlike loadK, this sends the parameters as a raw JSON body.
		String raw = JSON.toJSONString(map);
		String mUrl = "clb/api/zixun/searchZixunList";
		RestClientBuilder builder = RestClient.builder();
		builder.url(mUrl)
		.raw(raw)
		.success(new ISuccess() {
			@Override
			public void onSuccess(String response) {
				JSON.parseObject(response);
				JSONArray array  = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");	
				
				// page advances only when records is non-empty. An empty page leaves page
				// unchanged, so the next scroll to the bottom asks for the same page again.
				if (array.size() > 0) {
					isLoading = false;
					mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
					page++;
				}else{
					isLoading = false;
				}
			}
		})
		.error(new IError() {
			@Override
			public void onError(int code, String message) {
				LogUtils.d("error");
				isLoading = false;
				// No toast when the failed request was page 2, the first page fetched by
				// scrolling.
				if(pages != 2){
					Toast.makeText(SerachListActivity.this,  "没有更多内容了", Toast.LENGTH_LONG).show();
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
		// Only the row-container id is handled; it opens the detail screen with the row's id.
		entity = (BaseEntity) mAdapterK.getData().get(position);	
		switch (view.getId()) {
		case R.id.relatvie_kejiao:
			Intent intent3 = new Intent(this, CailiaoInfoActivity.class);
			intent3.putExtra("id", entity.getField("id"));
			startActivity(intent3);
			break;

		default:
			break;
		}

	}

}
