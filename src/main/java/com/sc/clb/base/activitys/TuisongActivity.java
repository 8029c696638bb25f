/*
 * Shows a paged list of pushed items fetched from the tuisongList endpoint, with pull-to-refresh
 * and load-more on scroll. onBindView sets up the adapter and then calls loadK, which fetches page
 * 1 and replaces the list. setEvent then watches scrolling and calls loadData4 when the last row
 * is visible. The fields isLoading, page and type are shared by the scroll listener and both
 * request callbacks, and they decide whether another page may be requested. Tapping a row's
 * clickable area opens ZiXunInfoActivity with a detail URL built from the row's fields.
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
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;

import java.util.WeakHashMap;

public class TuisongActivity extends EmptyActivity implements OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swip)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    /**
     * Supplies the adapter's backing list through its ENTITIES field and turns each JSON response
     * into row entities.
     */
    private SeConverter2 mDataConverterK;
    private SeAdapter4 mAdapterK;
    private LinearLayoutManager mManager;

    /**
     * Set just before a load-more request and cleared in both of its callbacks, so scroll events
     * that arrive while a request is in flight do not start a duplicate.
     */
    private boolean isLoading = false;
    /**
     * The next page to ask for when loading more; page 1 always comes from loadK, so paging starts
     * at 2 and onRefresh resets it to 2.
     */
    private int page = 2;
    private String title;
    /**
     * "1" after the first page loads and "2" after it fails; the scroll listener only pages when
     * it is "1".
     */
    private String type;
    /**
     * The row entity last tapped, read again from the adapter on every click.
     */
    private BaseEntity entity;
    /**
     * Overlay shown when page 1 is empty or fails, and hidden when page 1 has records.
     */
    @BindView(R.id.re)
    RelativeLayout re;

    @Override
    public Object setLayout() {
        return R.layout.activity_search_zan2;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true,this);
        initRefreshLayout(mRefresh);
        tv_toolbar_title.setText("热点推送");
        // Must run before loadK, because loadK's callbacks use mAdapterK and mDataConverterK.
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
        // An empty-view retry reloads page 1 the same way the first load does.
        loadK();
    }

    @Override
    public void onRefresh() {
        // Resets paging so the next load-more after this refresh asks for page 2 again, and clears
        // isLoading so an interrupted request cannot block paging.
        page = 2;
        isLoading = false;
        loadK();
    }

    @Override
    public void onItemClick(int position) {

    }

    private void initRecyclerViewK() {
        mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        mDataConverterK = new SeConverter2();
        // The adapter and converter share one list, so whatever the converter adds to ENTITIES is
        // what the rows show.
        mAdapterK = new SeAdapter4(R.layout.item_serach4, mDataConverterK.ENTITIES);
        mRecyclerView.setAdapter(mAdapterK);
        mAdapterK.setOnItemChildClickListener(this);
    }

    private void loadK() {
        // Page 1 is sent as ordinary request params, 20 rows per page, for the current user's id.
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("limit","20");
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("page","1");
        RestClient.builder()
                .url("clb/api/ztuisong/tuisongList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                     // Enables load-more only once page 1 has come back successfully.
                     type = "1";
                        // The rows are read from data.page.records; if any level is missing, this
                        // chain fails before the spinner is stopped.
                        JSONArray array = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        if(array.size()>0){
                            re.setVisibility(View.GONE);
                        }else {
                            re.setVisibility(View.VISIBLE);
                        }
                        mRefresh.setRefreshing(false);
                        // The converter is cleared before converting, so a reload shows only page
                        // 1 instead of adding it to earlier pages.
                        mDataConverterK.clearData();
                        mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                        // Each successful page-1 load sends a broadcast with this action and no
                        // extras.
                        Intent intents =new Intent();
                        intents.setAction("com.itheima.fragement.change");
                        sendBroadcast(intents);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                     // Blocks scroll paging until a later page-1 load succeeds.
                     type = "2";
                        // Converting an empty string is attempted here; any exception from it or
                        // from the view updates is swallowed, so the error callback itself never
                        // throws.
                        try {
                            mRefresh.setRefreshing(false);
                            mDataConverterK.clearData();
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
                // For example, with 20 rows the last index is 19, and 19 + 1 == 20 starts a load.
                int lastPos = mManager.findLastVisibleItemPosition();
                if (lastPos + 1 == mAdapterK.getItemCount()) {
                    // Paging is skipped while a pull-to-refresh is running, while a previous page
                    // request is pending, or when page 1 has not loaded successfully.
                    if (!mRefresh.isRefreshing()) {
                        if (!isLoading) {
                            if("1".equals(type)){
                                isLoading = true;
                                //添加载更多
                                loadData4(page);
                            }

                        }
                    }
                }
            }
        });
    }


    /**
     * Loads one more page for the same user, sending the params as a raw JSON body.
     */
    private void loadData4(int pages) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("limit","20");
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("page",String.valueOf(pages));

        String raw = JSON.toJSONString(map);
        String mUrl = "clb/api/ztuisong/tuisongList";
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSON.parseObject(response);
                        JSONArray array = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        // Only a non-empty page advances page. An empty page leaves it unchanged,
                        // so the next time the list is scrolled to the bottom the same page is
                        // asked for again.
                        if (array.size() > 0) {
                            isLoading = false;
                            // clearData is not called here, so the converter appends the new page
                            // to what it already holds before the adapter is given the data.
                            mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                            page++;
                        } else {
                            isLoading = false;
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        LogUtils.d("error");
                        isLoading = false;
                        // Fails silently on the first load-more (page 2); failures on later pages
                        // show a long toast.
                        if (pages != 2) {
                            Toast.makeText(TuisongActivity.this, "没有更多内容了", Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The entity is read from the adapter's current data at the clicked position.
        entity = (BaseEntity) mAdapterK.getData().get(position);

        switch (view.getId()) {
            case R.id.relatvie_kejiao:
                Intent intent2 = new Intent(this, ZiXunInfoActivity.class);
                intent2.putExtra("title", "详情");
                // A type of "0" opens the zixun detail page and any other value opens the tiezi
                // page; both pass the user id and the row's objectid.
                if (entity.getField("type").equals("0")) {
                    intent2.putExtra("url", "https://www.h5host.example/sc-demo-api/clb/h5/Detail/zixun?memberid=" + SharedPreferenceUtils.getUserId() + "&zixunid=" + entity.getField("objectid"));
                } else {
                    intent2.putExtra("url", "https://www.h5host.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity.getField("objectid"));
                }
                startActivity(intent2);
                break;
        }
    }
}
