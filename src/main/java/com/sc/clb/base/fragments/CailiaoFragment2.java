/*
 * Shows a pull-to-refresh list of news items fetched from the zixun list endpoint with cateid 1
 * and 20 items per page, and opens a detail page when an item is tapped. loadData fetches page 1
 * on bind, on refresh and on empty-view retry. The scroll listener calls loadDatapage once the
 * last row becomes visible. The page and isLoading fields are shared between these paths:
 * onRefresh resets them, so the next bottom scroll asks for page 2 again.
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
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;

import java.util.WeakHashMap;

public class CailiaoFragment2 extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.rv_base)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh;



    private KeZiAdapter mAdapterK;
    private KejiaoConverter mDataConverterK;

    private String type;

    private String mModelId;
    private LinearLayoutManager mManager;



    /**
     * Stores both values in the fragment's arguments under the keys activityType and
     * activityIdOnly, so they survive re-creation of the fragment by the system.
     */
    public static CailiaoFragment2 create(int activityType, String modelIdOnly) {
        Bundle args = new Bundle();
        args.putInt("activityType", activityType);
        args.putString("activityIdOnly", modelIdOnly);
        CailiaoFragment2 fragment = new CailiaoFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void emptyLoadData() {

        loadData();

    }

    @Override
    public void onRefresh() {
        // page goes back to 2 because loadData always fetches page 1, so the next bottom scroll
        // continues right after it. Clearing isLoading keeps an earlier unfinished page request
        // from blocking paging after the refresh.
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

        // Order matters: initRecyclerView creates mManager and mAdapterK, which the callbacks in
        // loadData and the scroll listener in setEvent both use.
        initRefreshLayout(mRefresh);

        initRecyclerView();

        loadData();

        setEvent();
    }


    private void initRecyclerView() {
        //获取布局管理对象
        mManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mManager);
        //获取数据
        mDataConverterK = new KejiaoConverter();
        // The adapter starts on the converter's ENTITIES list; later loads pass the result of
        // convert() to setNewData.
        mAdapterK = new KeZiAdapter(R.layout.item_kejiao5, mDataConverterK.ENTITIES);
        mRecyclerView.setAdapter(mAdapterK);
        mAdapterK.setOnItemChildClickListener(this);

    }

    private void loadData() {
        //请求资讯列表数据
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("cateid", "1");
        map.put("limit", "20");
        map.put("page", "1");

        RestClient
                .builder()
                .url("clb/api/zixun/getLZixunList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The spinner stops first. The converter is emptied so the new page 1 does
                        // not mix with older rows. Then the adapter's data is replaced with the
                        // converted list.
                        mRefresh.setRefreshing(false);
                        mDataConverterK.clearData();//清除数据
                        mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        type = "2";
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .get();
    }



    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {

            // Only a click on the row container is handled. The tapped row's id field goes into a
            // detail-page URL, which is passed to ZiXunInfoActivity with a fixed title.
            case R.id.relatvie_kejiao: {
                //获取单项的实体对象
                BaseEntity entity = (BaseEntity) mAdapterK.getData().get(position);

                //在此处设置点击操作

                if(SharedPreferenceUtils.getAppFlag("key")){
                    // When the app flag "key" is set, the URL carries only the item id. Otherwise
                    // the stored user id is added as memberid.
                    Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                    intent.putExtra("title", "资讯详情");
                    intent.putExtra("url", "http://www.news-host.example/sc-demo-api/clb/h5/Detail/zixun1?zixunid="+entity.getField("id"));
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                    intent.putExtra("title", "资讯详情");
                    intent.putExtra("url", "http://www.news-host.example/sc-demo-api/clb/h5/Detail/zixun?memberid="+ SharedPreferenceUtils.getUserId()+"&zixunid="+entity.getField("id"));
                    startActivity(intent);
                }

                break;
            }
        }
    }


    /**
     * The next page number to request; it starts at 2 and only grows after a page returns rows.
     */
    private int page = 2;
    /**
     * Keeps page requests from overlapping: it is set before loadDatapage and cleared on every
     * success and error path.
     */
    private boolean isLoading = false;
    private void setEvent() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = mManager.findLastVisibleItemPosition();
                // Fires when the last adapter row is visible. For example, with 20 rows the last
                // visible position is 19, and 19 + 1 == 20. It runs on every scroll step there, so
                // the refresh check and isLoading keep it to one request at a time.
                if ((lastVisibleItemPosition + 1) == mAdapterK.getItemCount()) {
                    boolean refreshing = mRefresh.isRefreshing();
                    if (refreshing) {//是否在刷新中，如果是则有新数据正在加载
                        return;
                    }
                    if (!isLoading) {
                        isLoading = true;
                        loadDatapage(page);

                    }

                }
            }


        });
    }


    /**
     * Fetches the given page with the same cateid and limit as loadData and checks
     * data.page.records for rows. For example, after a refresh page is 2: if page 2 returns
     * records, the converted response goes to setNewData and page becomes 3. An empty array leaves
     * page at 2, so the next bottom scroll asks for page 2 again.
     */
    private void loadDatapage(int page) {
        //请求资讯列表数据
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("cateid", "1");
        map.put("limit", "20");
        map.put("page", String.valueOf(page));
        JSON.toJSONString(map);
        RestClient
                .builder()
                .url("clb/api/zixun/getLZixunList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        JSON.parseObject(response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject object = jsonObject.getJSONObject("data");
                        JSONObject jsonObject1 = object.getJSONObject("page");
                        JSONArray jsonArray = jsonObject1.getJSONArray("records");
                        if (jsonArray.size() > 0) {
                            isLoading = false;
                            mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                            CailiaoFragment2.this.page++;

                        } else {
                            isLoading = false;
                        }


                    }


                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.d("error");
                        // page is not advanced on error, so clearing isLoading lets the next
                        // bottom scroll retry the same page.
                        isLoading = false;
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .get();
    }


}
