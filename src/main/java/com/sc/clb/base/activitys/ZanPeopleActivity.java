/*
 * Lists the users who liked something ("点赞的人列表") for the member id kept in SharedPreferenceUtils.
 * loadK fetches page 1 and replaces the list, and it runs on first bind, on pull-to-refresh and
 * from emptyLoadData. When the last row scrolls into view, setEvent's listener calls loadData4
 * with the next page number. The fields type, page and isLoading carry state between these calls:
 * type records whether the last first-page load succeeded, page is the next page to ask for, and
 * isLoading blocks overlapping requests. The "re" view is shown when the list is empty or the load
 * failed.
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;

import java.util.WeakHashMap;

/**
 * 点赞的人列表
 */
public class ZanPeopleActivity extends EmptyActivity implements OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.re)
    RelativeLayout re;

    private LinearLayoutManager mManager;
    /**
     * List adapter whose data comes from mDataConverterK; the converter is cleared before each
     * first-page load.
     */
    private SeAdapter2 mAdapterK;
    private SeConverter mDataConverterK;
    private BaseEntity entity;

    /**
     * "1" after a successful first-page load and "2" after a failed one; more pages load only
     * while it is "1".
     */
    private String type;
    @BindView(R.id.swip)
    SwipeRefreshLayout mRefresh;

    /**
     * True while a next-page request is in flight; each success and error branch of loadData4
     * resets it.
     */
    private boolean isLoading = false;
    /**
     * Next page to request. It starts at 2 because loadK always asks for page 1.
     */
    private int page = 2;
    private String title;

    @Override
    public Object setLayout() {
        return R.layout.activity_search_zan;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        initRefreshLayout(mRefresh);
        initRecyclerViewK();
        loadK();
        setEvent();
    }

    /**
     * Gives the base class the list it works with.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void emptyLoadData() {
        loadK();
    }

    /**
     * Resets paging so that the next scroll to the bottom asks for page 2 again after page 1 is
     * reloaded.
     */
    @Override
    public void onRefresh() {
        page = 2;
        isLoading = false;
        loadK();
    }

    private void initRecyclerViewK() {
        mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        mDataConverterK = new SeConverter();
        mAdapterK = new SeAdapter2(R.layout.item_serach2, mDataConverterK.ENTITIES);
        mRecyclerView.setAdapter(mAdapterK);
        mAdapterK.setOnItemChildClickListener(this);
    }

    /**
     * Requests page 1 with 20 rows, then clears the converter and replaces the adapter data with
     * the new response.
     */
    private void loadK() {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("limit", "20");
        params.put("page", "1");
        params.put("memberid", SharedPreferenceUtils.getUserId());

        final String URL = "clb/api/zdz/dianzanList";
        RestClient.builder()
                .url(URL)
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(final String response) {
                        type = "1";
                        JSONObject object1 = JSON.parseObject(response);
                        JSONObject objectData = object1.getJSONObject("data");
                        JSONObject objectPage = objectData.getJSONObject("page");
                        JSONArray array = objectPage.getJSONArray("records");
                        // Any records hide the empty view "re"; none show it.
                        if (array.size() > 0) {
                            re.setVisibility(View.GONE);
                        } else {
                            re.setVisibility(View.VISIBLE);
                        }
                        mRefresh.setRefreshing(false);
                        mDataConverterK.clearData();
                        mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());

                        // After each successful first-page load, a broadcast with a fixed action
                        // string is sent.
                        Intent intents = new Intent();
                        intents.setAction("com.itheima.fragement.change");
                        sendBroadcast(intents);
                    }
                })
                .error(new IError() {
                    // On failure, type becomes "2", which stops further page loads until a later
                    // loadK succeeds. The list is rebuilt from an empty string, and any exception
                    // thrown while the views update is swallowed.
                    @Override
                    public void onError(int code, String msg) {
                        type = "2";
                        try {
                            mRefresh.setRefreshing(false);
                            mDataConverterK.clearData();
                            mAdapterK.setNewData(mDataConverterK.setJsonData("").convert());
                            re.setVisibility(View.VISIBLE);
                        } catch (Exception E) {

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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Keeps the row the user clicked in the entity field before branching on the clicked child
        // view's id.
        entity = (BaseEntity) mAdapterK.getData().get(position);
        switch (view.getId()) {
        }
    }

    private void setEvent() {
//加载更多
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //判断是否到底部
                int lastPos = mManager.findLastVisibleItemPosition();
                // Fires when the last visible row is the adapter's last row. For example, with 20
                // rows it fires once index 19 is visible, provided no refresh or earlier page load
                // is running.
                if (lastPos + 1 == mAdapterK.getItemCount() && !mRefresh.isRefreshing() && !isLoading) {

                    //当底部仍然有数据而且上拉刷新没有在执行的时候
                    if ("1".equals(type)) {
                        isLoading = true;//这是代表数据正在查询中
                        loadData4(page);//加载更多
                    }


                }
            }
        });
    }

    /**
     * Asks for page pages with 20 rows, sending the parameters as a JSON string through raw
     * instead of through params.
     */
    private void loadData4(final int pages) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("limit", "20");
        params.put("page", String.valueOf(pages));
        params.put("memberid", SharedPreferenceUtils.getUserId());

        final String kt = JSON.toJSONString(params);
        String url = "clb/api/zdz/dianzanList";

        final RestClientBuilder builder = RestClient.builder();
        builder.url(url)
                .raw(kt)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(final String response) {
                        JSONObject object1 = JSON.parseObject(response);
                        JSONObject objectData = object1.getJSONObject("data");
                        JSONObject objectPage = objectData.getJSONObject("page");
                        JSONArray array = objectPage.getJSONArray("records");
                        // A non-empty page replaces the adapter data with the converter's output
                        // and advances page. For example, page 2 with records moves page to 3,
                        // while an empty page leaves it at 2, so the next scroll to the bottom
                        // asks for page 2 again.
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
                    // Errors clear isLoading without changing page, so the same page is requested
                    // again on the next scroll to the bottom.
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.d("error");
                        isLoading = false;
                        // The toast is skipped for page 2.
                        if (pages != 2) {
                            Toast.makeText(ZanPeopleActivity.this, "没有更多内容了", Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .build()
                .get();
    }
}
