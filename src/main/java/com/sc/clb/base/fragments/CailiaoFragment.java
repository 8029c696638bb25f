/*
 * Lists the entries of one category from clb/api/zixun/getLZixunList, 20 per request, using
 * KejiaoAdapter and KejiaoConverter for the rows. Tapping a row's relatvie_kejiao part opens
 * CailiaoInfoActivity with the row's id. loadData fetches page 1 and replaces the list, and the
 * scroll listener calls loadDatapage for later pages once the last row comes into view. page and
 * isLoading are shared by the scroll listener, loadDatapage and onRefresh: page names the next
 * page to ask for, and isLoading stops a second page request from starting while one is pending.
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
import com.sc.clb.base.activitys.CailiaoInfoActivity;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.manager.LogUtils;

import java.util.WeakHashMap;

public class CailiaoFragment extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_base)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh;

    private String mModelId;
    private String type;
    private LinearLayoutManager mManager ;
    private KejiaoAdapter mAdapterK;
    private KejiaoConverter mDataConverterK;
    private boolean isLoading = false;
    private int page = 2;

    /**
     * Stores type under "activityType" and modelId under "activityIdOnly"; onBindView reads the
     * category id from "activityIdOnly".
     */
    public static CailiaoFragment create(final int type, final String modelId) {
        final CailiaoFragment fragment = new CailiaoFragment();
        final Bundle args = new Bundle();
        args.putInt("activityType", type);
        args.putString("activityIdOnly",modelId);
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

    /**
     * Resets paging before reloading page 1. The next scroll to the bottom then asks for page 2
     * again and is not blocked by a request still flagged as pending.
     */
    @Override
    public void onRefresh() {
        page = 2;
        isLoading = false;
        loadData();
    }

    @Override
    public Object setLayout() {
        return R.layout.include_recycler_view;
    }

    /**
     * All setup runs only when arguments exist; without them no adapter, refresh handling, request
     * or scroll listener is set up. The adapter is created before loadData, so the response
     * callback finds it.
     */
    @Override
    public void onBindView(@Nullable final Bundle saveInstanceState, final View rootView) {
        final Bundle args = getArguments();
        if (args != null) {
            mModelId = args.getString("activityIdOnly");
            initRefreshLayout(mRefresh);
            initRecyclerView();
            loadData();
            setEvent();
        }
    }

    private void initRecyclerView() {
        mManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mManager);
        mDataConverterK = new KejiaoConverter();
        mAdapterK = new KejiaoAdapter(R.layout.item_kejiao5,mDataConverterK.ENTITIES);
        mRecyclerView.setAdapter(mAdapterK);
        mAdapterK.setOnItemChildClickListener(this);

    }

    /**
     * Asks for page 1 of the category. On success the converter is cleared before convert, so the
     * list holds that page's rows.
     */
    private void loadData() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("cateid", mModelId);
        map.put("limit", "20");
        map.put("page", "1");

        RestClient.builder()
                .url("clb/api/zixun/getLZixunList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(final String response) {
                        mRefresh.setRefreshing(false);
                        mDataConverterK.clearData();
                        mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(final int code, final String msg) {
                        type = "2";
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
        switch (view.getId()){
            case R.id.relatvie_kejiao:
                // The row is looked up only for relatvie_kejiao taps, so other child ids never
                // touch the data list.
                final BaseEntity entity = (BaseEntity) mAdapterK.getData().get(position);
                final Intent intent = new Intent(getActivity(),CailiaoInfoActivity.class);
                intent.putExtra("id", entity.getField("id"));
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    //滑动到底部时加载下一页
    private void setEvent() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                // newState 0 停止，1滑动，2惯性滑动
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires when the last row is visible: with 20 rows loaded,
                // findLastVisibleItemPosition returns 19, and 19+1 equals the item count of 20.
                // The refresh and isLoading checks allow one page request at a time and none
                // during a pull-to-refresh.
                final int lastPos = mManager.findLastVisibleItemPosition();
                if (lastPos+1 == mAdapterK.getItemCount()) {
                    if (!mRefresh.isRefreshing() && !isLoading) {
                        isLoading = true;
                        loadDatapage(page);
                    }
                }
            }
        });

    }

    /**
     * Fetches the requested page of the same category and reads data.page.records from the
     * response to decide what to do. A non-empty array is handed to the adapter and advances page.
     * An empty one only clears isLoading, so page stays put and the same page is requested on the
     * next bottom scroll.
     */
    private void loadDatapage(final int pages) {

        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("cateid", mModelId);
        map.put("limit", "20");
        map.put("page", String.valueOf(pages));//每页加载20条的数据



        JSON.toJSONString(map);
        final RestClientBuilder builder = RestClient.builder();
        builder.url("clb/api/zixun/getLZixunList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(final String response) {
                        mRefresh.setRefreshing(false);
                        final JSONObject object1 = JSONObject.parseObject(response);
                        final JSONObject objdata = JSON.parseObject(response).getJSONObject("data");
                        final JSONObject jsonObject = objdata.getJSONObject("page");
                        final JSONArray jsonArray1 = jsonObject.getJSONArray("records");
                        if (jsonArray1.size() > 0 ) {
                            isLoading = false;
                            // Unlike loadData, this path does not clear the converter before
                            // convert.
                            mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                            page++;
                        } else {
                            isLoading = false;
                        }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(final int code, final String msg) {
                        // isLoading is cleared on this path, so the next scroll to the bottom
                        // asks for the same page again.
                        isLoading = false;
                        LogUtils.d("error");
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .get();
    }

}
