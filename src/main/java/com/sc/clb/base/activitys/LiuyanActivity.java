/*
 * Shows the current member's message list in a refreshable vertical list, loading a first page of
 * twenty records from the message-list endpoint and fetching later pages as the user scrolls to
 * the bottom. onBindView sets up the adapter and converter, runs the first load and installs the
 * scroll listener; onRefresh and the empty-view retry run that first load again. The fields type,
 * isLoading, page and refreshCount tie the first-page load to the paging load: paging starts only
 * after a successful first page, one page request runs at a time, and a refresh makes any page
 * request still in flight be ignored.
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.ui.dialog.IDialogListener;
import com.sc.clb.utils.SendCommentDialog5;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;

import java.util.WeakHashMap;

public class LiuyanActivity extends EmptyActivity implements
        OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.swip)
    SwipeRefreshLayout mRefresh = null;

    private LinearLayoutManager mManager = null;
    private SeAdapter3 mAdapterK = null;
    private SeConverter mDataConverterK = null;

    private String title;
    private String type;
    private BaseEntity entity;
    /**
     * Set while a next-page request is in flight so further scroll events do not start another
     * one; cleared by every outcome of that request and by refresh.
     */
    private boolean isLoading = false;
    /**
     * Next page number to request; the first load always asks for page 1, so paging starts at 2
     * and only advances when a page returns records.
     */
    private int page = 2;
    /**
     * Bumped on refresh, so a next-page response that was requested before it is dropped.
     */
    private int refreshCount = 0;


    @BindView(R.id.re)
    RelativeLayout re;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @Override
    public Object setLayout() {
        return R.layout.activity_search_zan;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        //状态栏文字颜色
        StatusBarUtil.setStatusTextColor(true, this);

        initRefreshLayout(mRefresh);
        tv_toolbar_title.setText("留言");
        initRecyclerViewK();
        loadK();
        setEvent();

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
        // Paging state is reset before page 1 is reloaded, so scrolling after a refresh asks for
        // page 2 again instead of continuing from the old count.
        page=2;
        isLoading=false;
        refreshCount++;
        loadK();

    }




    private void initRecyclerViewK() {
        mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        mDataConverterK = new SeConverter();
        // The adapter is given the converter's ENTITIES list as its backing data, so converter and
        // adapter start out sharing one list.
        mAdapterK = new SeAdapter3(R.layout.item_serach3, mDataConverterK.ENTITIES);
        mRecyclerView.setAdapter(mAdapterK);
        mAdapterK.setOnItemChildClickListener(this);
    }



    private void loadK() {

        final WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("limit","20");
        // The first page goes out as query parameters with page fixed at 1 and the member id from
        // shared preferences, whereas loadData4 sends the same keys as a JSON body.
        map.put("page","1");
        map.put("memberid", SharedPreferenceUtils.getUserId());

        RestClient.builder()
                .url("clb/api/zliuyan/liuyanList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Marks the first page as loaded; the scroll listener pages only while
                        // type is "1", and the error path sets "2" so no paging happens.
                        type="1";
                        JSONArray json = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        // Records are read from data.page.records; an empty array shows the
                        // placeholder layout re instead of the list.
                        if (json.size()>0){
                            re.setVisibility(View.GONE);
                        }else {
                            re.setVisibility(View.VISIBLE);
                        }
                        mRefresh.setRefreshing(false);

                        // The converter is cleared before parsing so a refresh replaces the list
                        // rather than adding to it.
                        mDataConverterK.clearData();
                        mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());

                        // Every successful first-page load sends a broadcast with this action;
                        // receivers are not in this class.
                        Intent intents =  new Intent();
                        intents.setAction("com.itheima.fragement.change");
                        sendBroadcast(intents);
                    }


                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        type="2";
                        try {
                            mRefresh.setRefreshing(false);
                            mDataConverterK.clearData();
                            // On failure the list is emptied by converting an empty payload, and
                            // the placeholder is shown.
                            mAdapterK.setNewData(mDataConverterK.setJsonData("").convert());
                            re.setVisibility(View.VISIBLE);
                        }catch (Exception e){

                        }

                    }
                })
                .build()
                .get();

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
                // Example: with 20 items loaded, the last visible position becomes 19 when the
                // user reaches the end, 19 + 1 equals 20, and a request for the current page
                // starts if no refresh or page load is running.
                int lastPos = mManager.findLastVisibleItemPosition();
                // 滑到底部且首页加载成功时加载下一页
                if ((lastPos + 1 == mAdapterK.getItemCount() &&
                        !mRefresh.isRefreshing() && !isLoading) && "1".equals(type)) {
                    isLoading = true;
                    loadData4(page);
                }
            }
        });

    }

    private void loadData4(int pages) {
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("limit","20");
        map.put("page",String.valueOf(pages));
        map.put("memberid", SharedPreferenceUtils.getUserId());
        final String raw=JSON.toJSONString(map);
        final String mUrl = "clb/api/zliuyan/liuyanList";
        // The refresh counter is captured when the request is made; if onRefresh runs before the
        // response arrives the counter differs and the response is dropped.
        final int requestRefresh = refreshCount;
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).raw(raw).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                if (requestRefresh != refreshCount) {
                    return;
                }
                JSON.parseObject(response);
                JSONArray json = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                if (json.size()>0){
                    isLoading=false;
                    // The adapter's data is replaced with the converter output for this response;
                    // unlike loadK the converter is not cleared first, so what the list shows
                    // depends on the converter keeping earlier records.
                    mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                    // page advances only when records came back, so after an empty page the next
                    // scroll asks for the same page number again.
                    page = page+1;

                }else {
                    isLoading=false;
                }
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.d("error");
                isLoading = false;
                // A failed request for page 2 stays silent; failures on later pages show a toast
                // saying there is no more content.
                if (pages!=2){
                    Toast.makeText(LiuyanActivity.this,"没有更多内容了",Toast.LENGTH_LONG).show();
                }
            }
        }).build().get();

    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's entity is stored in a field before the click is dispatched by view id.
        entity = (BaseEntity) mAdapterK.getData().get(position);

        switch (view.getId()) {

            case R.id.relatvie_kejiao:

                // Tapping the row's relatvie_kejiao view opens the comment dialog for that
                // entity's memberid field; its confirm callback does nothing here.
                SendCommentDialog5.create(LiuyanActivity.this).beginShow(entity.getField("memberid"), new IDialogListener() {
                    @Override
                    public void onSure() {


                    }
                });


                break;

        }
    }
}
