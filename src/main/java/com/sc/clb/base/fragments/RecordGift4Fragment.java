/*
 * Shows the signed-in member's saved list from a paged server endpoint in a swipe-to-refresh
 * RecyclerView, and opens a detail web page when a row's container is tapped. onBindView reads the
 * arguments, builds the list and adapter, runs the first load through loadK and then attaches the
 * scroll listener. The order matters because both loaders and the listener use mManager, mAdapterK
 * and mDataConverterK, which initRecyclerViewK creates. A swipe refresh resets paging and reloads
 * page one. Scrolling to the last row calls loadData4 with the page counter, gated by isLoading,
 * the refresh spinner and the type flag set by the first load.
 */
package com.sc.clb.base.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.activitys.KejiaoAdapter3;
import com.sc.clb.base.activitys.KejiaoConverter6;
import com.sc.clb.base.activitys.ZiXunInfoActivity;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.LocationHandler;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;

import java.util.WeakHashMap;

public class RecordGift4Fragment extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {
    private LinearLayoutManager mManager;

    @BindView(R.id.rv_base)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh;
    private double mLongitude = 0;
    private double mLatitude = 0;
    private LocationHandler mLocationHandler;
    private static final int TUDE_NORMAL = 0;
    private int mType;
    private String mModelId;
    private BaseEntity entity;
    // "1" after a successful first load, "2" after a failed one
    private String type;

    /**
     * Factory that packs the type and id under the keys onBindView reads back. onBindView does
     * nothing when there are no arguments, so the fragment only loads when created through this
     * method.
     */
    public static RecordGift4Fragment create(int type, String id) {
        final Bundle args = new Bundle();
        args.putInt("activityType", type);
        args.putString("activityIdOnly", id);
        final RecordGift4Fragment fragment = new RecordGift4Fragment();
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

    /**
     * Resets paging before reloading. page goes back to 2 because loadK always fetches page 1, so
     * the next load-more asks for page 2. Clearing isLoading lets the next scroll to the bottom
     * trigger a load again.
     */
    @Override
    public void onRefresh() {
        page = 2;
        isLoading = false;
        loadK();
    }

    private KejiaoAdapter3 mAdapterK;
    private KejiaoConverter6 mDataConverterK;

    /**
     * Must run before loadK and setEvent, since both use the adapter, converter and layout manager
     * made here. The adapter is built over the converter's ENTITIES list. Registering this
     * fragment as child-click listener routes row taps to onItemChildClick.
     */
    private void initRecyclerViewK() {
        mManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mManager);

        mDataConverterK = new KejiaoConverter6();
        mAdapterK = new KejiaoAdapter3(R.layout.item_kejiao2, mDataConverterK.ENTITIES);
        mRecyclerView.setAdapter(mAdapterK);

        mAdapterK.setOnItemChildClickListener(this);
    }

    /**
     * Fetches page 1 of 20 records as query parameters with GET. On success it stops the spinner,
     * clears the converter and hands the converted records to the adapter as a new data set, which
     * replaces the rows already shown. On error it does the same with an empty string, so the list
     * is emptied. Any exception thrown there, including one from converting the empty string, is
     * swallowed.
     */
    private void loadK() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("limit","20");
        map.put("page","1");

        RestClient.builder()
                .url("clb/api/shoucang/myShoucangTGList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        type="1";
                        mRefresh.setRefreshing(false);
                        mDataConverterK.clearData();
                        mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        type="2";
                        try {
                            mRefresh.setRefreshing(false);
                            mDataConverterK.clearData();
                            mAdapterK.setNewData(mDataConverterK.setJsonData("").convert());

                        } catch (Exception e) {

                        }

                    }
                })
                .build()
                .get();
    }
    /**
     * Next page to request on load-more. It starts at 2 because the initial load covers page 1,
     * and it advances only when a load-more returns at least one record.
     */
    private int page=2;
    private boolean isLoading = false;   // 是否正在加载更多

    /**
     * Load-more trigger. It fires on a scroll callback when the last visible position is the final
     * adapter item; for example, with 20 items it fires when position 19 is visible (19 + 1 ==
     * 20). It also needs no refresh in progress, no load already pending, and type equal to "1",
     * so after a failed first load scrolling never pages.
     */
    private void setEvent() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastPotion = mManager.findLastVisibleItemPosition();

                if (lastPotion + 1 == mAdapterK.getItemCount()) {
                    if (!mRefresh.isRefreshing()) {
                        if (!isLoading) {
                            if ("1".equals(type)) {
                                isLoading = true;
                                loadData4(page);
                            }

                        }

                    }
                }
            }
        });
    }
    /**
     * Requests page `pages` with the same member id and limit, sent as a raw fastjson body rather
     * than as query parameters, still with GET. On success it reads data.page.records from the
     * response. A non-empty array feeds the converter and adapter and bumps page. An empty array
     * only clears isLoading, so the next scroll to the bottom asks for the same page again. On
     * error it releases isLoading and shows a toast, except for the page-2 request.
     */
    private void loadData4(final int pages) {

        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("limit", "20");
        params.put("page", pages + "");
        params.put("memberid", SharedPreferenceUtils.getUserId());
        final String raw = JSON.toJSONString(params);
        final String mUrl = "clb/api/shoucang/myShoucangTGList";

        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final JSONArray array = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        if (array.size() > 0) {
                            isLoading = false;
                            mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                            page++;
                        } else {
                            isLoading = false;
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.d("error");
                        isLoading = false;
                        if (pages != 2) {
                            Toast.makeText(getActivity(), "没有更多内容了", Toast.LENGTH_LONG).show();
                        }

                    }

                })

                .build()
                .get();


    }
    /**
     * Looks up the tapped row by adapter position and keeps it in entity. Only taps on the
     * relatvie_kejiao child open the detail activity; any other child id is ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        entity = (BaseEntity) mAdapterK.getData().get(position);
        switch (view.getId()) {
            case R.id.relatvie_kejiao:

                Intent intent6 = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent6.putExtra("title", "详情");
                // The detail page address carries the current member id and the row's "id" field
                // as query parameters.
                intent6.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity.getField("id"));
                startActivity(intent6);

                break;
            default:
                break;
        }
    }
    @Override
    public Object setLayout() {
        return R.layout.include_recycler_view;
    }

    /**
     * Arguments are required: without them nothing is initialised, nothing loads and no scroll
     * listener is attached.
     */
    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        final Bundle args = getArguments();
        if (args != null) {
            mType = args.getInt("activityType");
            mModelId = args.getString("activityIdOnly");
            initRefreshLayout(mRefresh);

            initRecyclerViewK();
            loadK();

            setEvent();
        }
    }

}
