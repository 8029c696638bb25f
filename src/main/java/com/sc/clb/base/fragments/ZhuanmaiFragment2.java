/*
 * Shows a pageable list of posts of type 8 from the work-list endpoint, ten at a time, with empty
 * category and title filters and no member id. A tap on a row's clickable area opens a detail
 * screen. onBindView builds the list, loads page 1, then adds a scroll listener, and
 * pull-to-refresh reloads page 1 and resets paging. Reaching the last row calls loadDatapage,
 * which requests the page held in page and advances it only when records come back. The page
 * counter and isLoading flag are shared by the scroll listener, the refresh handler and the
 * request callbacks.
 */
package com.sc.clb.base.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.activitys.ZiXunInfoActivity;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.LocationHandler;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

public class ZhuanmaiFragment2 extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rv_base)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh;
    private LocationHandler mLocationHandler;
    private static final int TUDE_NORMAL = 0;

    /**
     * mAdapter is created over mDataConverter.ENTITIES, and each later load passes the converter's
     * output back to the adapter through setNewData.
     */
    private Action3Adapter mAdapter;
    private BaseEntity entity;
    private String type;
    private Action1Converter mDataConverter;

    private int mType;

    private String mModelId;

    private double mLongitude = 0;

    private double mLatitude = 0;

    private LinearLayoutManager manager ;
    private boolean isLoading = false;//在回调中防止多次开启线程加载相同状态的数据
    /**
     * page is the next page number to request on scroll and only moves forward after a non-empty
     * response, e.g. 2 becomes 3 once page 2 returns records.
     */
    private int page = 2;//默认从第2页开始获取更多数据(第2页往上的数据)

    /**
     * Type and model id travel in the fragment arguments so they survive fragment recreation;
     * onBindView reads them back.
     */
    public static ZhuanmaiFragment2 create(int type, String modelId) {
        final Bundle args = new Bundle();
        args.putInt("activityType", type);
        args.putString("activityIdOnly", modelId);
        final ZhuanmaiFragment2 fragment = new ZhuanmaiFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void emptyLoadData() {

    }

    @Override
    public void onRefresh() {
        // Paging restarts at 2 because loadData always fetches page 1. Clearing isLoading lets the
        // next scroll to the end load again even if an earlier page request is still pending.
        page=2;
        isLoading=false;
        loadData();
    }

    @Override
    public Object setLayout() {
        return R.layout.include_recycler_view;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        final Bundle args = getArguments();
        // Without arguments nothing is set up: no list, no first load and no scroll listener.
        if (args != null) {
            mType = args.getInt("activityType");
            mModelId = args.getString("activityIdOnly");
            initRefreshLayout(mRefresh);
            initRecyclerView();
            loadData();
            // setEvent must follow initRecyclerView because the listener reads manager and
            // mAdapter, which are created there.
            setEvent();
        }
    }

    private void initRecyclerView() {
         manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new Action1Converter();
        mAdapter = new Action3Adapter(R.layout.fragment_action_guanzhu2,
                mDataConverter.ENTITIES);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Fetches page 1 of ten type 8 posts with empty category and title filters, showing a loader
     * tied to the context while it runs.
     */
    private void loadData() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        final String url = "clb/api/ztiezi/gongzuoList";
        map.put("limit", "10");
        map.put("type", "8");
        map.put("page", "1");
        map.put("categoryname", "");
        map.put("title", "");

        final String json = JSON.toJSONString(map);

        RestClient.builder()
                .url(url)
                .params(map)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        // Clearing the converter before parsing makes the new list hold only page
                        // 1, replacing what was shown.
                        mDataConverter.clearData();
                        mAdapter.setNewData(mDataConverter
                                .setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Only the refresh spinner is stopped; the current rows stay on screen.
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .get()
        ;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's entity is taken from the adapter's current data at that position and
        // kept in entity.
        entity = (BaseEntity) mAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.relatvie_changshuo:
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "详情");
                // Both branches add the same extras but point at different detail page paths; only
                // the unflagged case adds the stored user id ahead of the post id.
                if (SharedPreferenceUtils.getAppFlag("key")){
                    intent.putExtra("url","http://www.app-server.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid="+entity.getField("id"));
                    intent.putExtra("ac_title",entity.getField("title"));
                    intent.putExtra("ac_image",entity.getField("image"));
                    intent.putExtra("ac_introduction",entity.getField("introduction"));
                    intent.putExtra("type",entity.getField("type"));
                }else {
                    intent.putExtra("url","http://www.app-server.example/sc-demo-api/clb/h5/Detail/tiezi?memberid="+SharedPreferenceUtils.getUserId()+
                            "&tieziid=" + entity.getField("id"));
                    intent.putExtra("ac_title",entity.getField("title"));
                    intent.putExtra("ac_image",entity.getField("image"));
                    intent.putExtra("ac_introduction",entity.getField("introduction"));
                    intent.putExtra("type",entity.getField("type"));
                }

                startActivity(intent);

                break;

            default:
                break;
        }
    }

    /**
     * Adds the goods id to the cart for the stored user with type 1, then toasts either a success
     * message or the server's error message.
     */
    private void loadData(String ids) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("goodsid", ids);
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("type", "1");
        RestClient.builder()
                .url("clb/api/car/addcar")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showText(getActivity(), "加入购物车成功");
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(getActivity(), msg);
                    }
                })
                .build()
                .get()
        ;
    }
    private void setEvent() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int lastPos = manager.findLastVisibleItemPosition();//返回屏幕当前显示的最后一条条目的position
                // e.g. with 10 rows, the check holds once lastPos reaches 9.
                if (lastPos + 1 == mAdapter.getItemCount()) {//加一是因为position从0开始
                    if(mRefresh.isRefreshing()){//如果正在刷新则不加载数据
                        return;
                    }
                    if(isLoading==true){//如果已经在加载数据，则不再重复加载
                        return;
                    }
                    // The flag is set before the request starts, so further scroll events while it
                    // is in flight are ignored. It is cleared in the success and error callbacks.
                    isLoading=true;
                    loadDatapage(page);
                }
            }
        });
    }
    /**
     * 加载可视界面之外的数据
     */
    private void loadDatapage(final int pages) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        final String url = "clb/api/ztiezi/gongzuoList";
        map.put("limit", "10");
        map.put("type", "8");
        // pages is the value of page when the request starts, so the page sent stays fixed even if
        // page changes before the response arrives.
        map.put("page", String.valueOf(pages));
        map.put("categoryname", "");
        map.put("title", "");

        final String json = JSON.toJSONString(map);

        RestClient.builder()
                .url(url)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);

                        JSON.parseObject(response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        // The response is expected to hold data.page.records, and the size of that
                        // array decides whether paging moves on.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("page");
                        JSONArray jsonArray=jsonObject2.getJSONArray("records");
                        // A non-empty page replaces the adapter data with the converter's output;
                        // unlike loadData, clearData is not called first. An empty page keeps page
                        // as it is, so reaching the last row again requests the same page.
                        if (jsonArray.size()>0) {
                            isLoading=false;
                            mAdapter.setNewData(mDataConverter
                                    .setJsonData(response).convert());
                            page++;
                        }else{
                            isLoading=false;
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // On error the spinner is stopped and isLoading is cleared. page is left
                        // as it is.
                        LogUtils.d("error");
                        mRefresh.setRefreshing(false);
                        isLoading=false;
                    }
                })
                .build()
                .get()
        ;
    }
}
