/*
 * Shows the member's system notice list with pull-to-refresh and paging on scroll. loadData
 * fetches page 1 (20 rows) into the converter's ENTITIES list, which the adapter also wraps.
 * loadData4 fetches later pages once the list is scrolled to its last row. The type flag, the page
 * counter and isLoading are shared by the network callbacks, the refresh handler and the scroll
 * listener. Tapping a row marks it read locally, opens its detail screen and reports the read to
 * the server.
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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

public class MessageActivity extends EmptyActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_base)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh;

    private LinearLayoutManager mManager;
    private MessageListAdapter mAdapter;
    private MessageListDataConverter mDataConverter;

    private int mType;

    private String mUrl;

    // "1" after a successful load, "2" after a failed one
    private String type;

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void emptyLoadData() {
        // Reuses the page-1 load, so the empty-view path and a refresh send the same request.
        loadData();
    }

    /**
     * Reloads page 1 and resets paging, so the next scroll fetch asks for page 2 again. It also
     * clears isLoading.
     */
    @Override
    public void onRefresh() {
        loadData();
        page = 2;
        isLoading = false;
    }

    @Override
    public Object setLayout() {
        return R.layout.activity_list2;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle("系统通知");
        initRefreshLayout(mRefresh);
        // The adapter must exist before loadData starts, because its success callback fills
        // mAdapter; the scroll listener is added last.
        initRecyclerView();
        loadData();
        setEvent();
    }

    private void initRecyclerView() {
        mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        mDataConverter = new MessageListDataConverter();
        // The adapter is built on the converter's own ENTITIES list, so each convert call changes
        // the list the adapter shows.
        mAdapter = new MessageListAdapter(R.layout.item_message_list, mDataConverter.ENTITIES);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    private void loadData() {
        // Kept in a field because loadData4 sends its requests to the same endpoint.
        mUrl = "clb/api/gonggao/getGonggaoList";
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("limit", "20");
        map.put("memberid", SharedPreferenceUtils.getUserId());
        // Always page 1 here; later pages come from loadData4 with the page counter.
        map.put("page", "1");
        String strJSON = JSON.toJSONString(map);
        RestClient.builder()
                .url(mUrl)
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // A success enables scroll paging in setEvent. An error sets "2", which
                        // keeps paging off until a later load succeeds.
                        type = "1";
                        mRefresh.setRefreshing(false);
                        mAdapter.setEmptyView(emptyView);
                        // convert appends to ENTITIES, so the list is cleared first to replace,
                        // rather than extend, the rows with page 1.
                        mDataConverter.clearData();
                        mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                        Intent intents = new Intent();
                        intents.setAction("com.itheima.fragement.change");
                        // Sent after each successful page-1 load, so receivers registered for this
                        // action can update their own state.
                        sendBroadcast(intents);
                    }

                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        type = "2";
                        mAdapter.setEmptyView(emptyView);
                        mRefresh.setRefreshing(false);
                    }

                }).build().get();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final BaseEntity baseEntity = mAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.relative_message:
                Intent intent1 = new Intent();
                // Result code 43 with an empty intent tells the calling screen that a notice was
                // opened; it is set again on each tap.
                setResult(43, intent1);
                // The row is shown as read at once, whatever the server answers to the read call
                // below.
                baseEntity.setField("alreadyRead", "1");
                mAdapter.notifyItemChanged(position);
                Intent intent = new Intent(this, MessageInfoActivity.class);
                intent.putExtra("id", baseEntity.getField("id"));
                intent.putExtra("createTime", baseEntity.getField("addDate"));
                intent.putExtra("content", baseEntity.getField("content"));
                intent.putExtra("title", baseEntity.getField("title"));
                startActivity(intent);
                read(baseEntity.getField("id"));
        }
    }

    private boolean isLoading = false;
    /**
     * Page 1 comes from loadData, so paging starts at 2 and advances only when a page returns
     * records.
     */
    private int page  = 2;
    private void setEvent() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastPos = mManager.findLastVisibleItemPosition();
                // Fires when the last adapter row is visible. For example, with 20 rows and last
                // visible position 19, 19 + 1 == 20. A refresh in progress or a pending page fetch
                // blocks it.
                if ((lastPos + 1) == mAdapter.getItemCount() && !(mRefresh.isRefreshing()) && !isLoading) {
                    if ("1".equals(type)) {
                        // Set before the request so that repeated onScrolled calls during one
                        // fetch start no more requests; every loadData4 callback clears it.
                        isLoading = true;
                        loadData4(page);
                    }
                }

            }
        });
    }

    private void loadData4(int pages) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("limit", "20");
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("page", String.valueOf(pages));
        String strJSON = JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Parsed here only to test whether the page is empty; the converter parses
                        // the same response again.
                        JSONArray array = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        if (array.size() > 0) {
                            isLoading = false;
                            // No clearData here, so convert appends the new records to ENTITIES
                            // and the adapter receives pages 1..n together.
                            mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                            // Advanced only after a non-empty page. An empty page leaves it
                            // unchanged, so the next scroll to the bottom asks for the same page
                            // again.
                            page += 1;
                        } else {
                            isLoading = false;
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d("error");
                isLoading = false;
                // Resets isLoading so a later scroll can retry the same page, and stops any
                // refresh spinner.
                mRefresh.setRefreshing(false);
            }
        }).build().get();
    }

    /**
     * Reports one notice as read for the current member. Both callbacks are empty, so the local
     * alreadyRead flag set in onItemChildClick stays as it is.
     */
    private void read(String id) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("gonggaoid",id);
        map.put("memberid", SharedPreferenceUtils.getUserId());
        String strJSON = JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/gonggao/readGonggao")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                    }
                }).build().get();
    }
}
