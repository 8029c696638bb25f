/*
 * Lists posts matching a title in a pull-to-refresh RecyclerView, loading page 1 from the tiezi
 * search endpoint and later pages as the user reaches the end. onBindView reads the initial title
 * from the arguments and sets up the adapter, the first load, the scroll listener and the
 * title-change receiver. onRefresh, the receiver and the empty-state retry all reload through
 * loadK. page, isLoading, type and title form the state these paths share. A tapped row opens
 * ZiXunInfoActivity on the post's detail page.
 */
package com.sc.clb.base.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.activitys.ZiXunInfoActivity;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;

import java.util.WeakHashMap;

/**
 * Handles child-view clicks on its own rows through onItemChildClick.
 */
public class home2Fragment extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener{

    /**
     * Holds the ENTITIES list shown by the adapter; loadK empties it before each first-page
     * conversion.
     */
    private KejiaoConverter mDataConverterK = null;
    private KeAdapter mAdapterK = null;

    /**
     * Blocks overlapping load-more requests. It is cleared by a finished load-more, a
     * refresh or a broadcast.
     */
    private boolean isLoading = false;
    /**
     * Page asked for by the next load-more. It is 2 after every reset because loadK covers page 1,
     * and it is incremented only when a load-more brings records.
     */
    private int page = 2;
    /**
     * "1" after loadK succeeds, "2" after it fails; load-more is allowed only on "1".
     */
    private String type;
    private BaseEntity entity;
    /**
     * Layout manager used to find the last visible row.
     */
    private LinearLayoutManager mManager;
    /**
     * Broadcast receiver, registered once and unregistered in onDestroy.
     */
    private MyReceiver receiver;
    /**
     * Title filter for both requests, from the activityIdOnly argument or the latest broadcast.
     */
    private String title;
    /**
     * Shown for an empty first page or a failed first request, hidden when records arrive.
     */
    @BindView(R.id.re)
    RelativeLayout re;

    @BindView(R.id.et_search)
    EditText et_search;
    @Override
    public Object setLayout() {
        return R.layout.activity_home2;
    }


    @BindView(R.id.swip)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Stores both values in the arguments; activityIdOnly becomes the starting title.
     */
    public static home2Fragment create(int activityType, String activityIdOnly) {
        Bundle args = new Bundle();
        args.putInt("activityType", activityType);
        args.putString("activityIdOnly", activityIdOnly);
        home2Fragment fragment = new home2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments nothing is set up: no list, no load and no receiver.
     */
    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        initRefreshLayout(mRefresh);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String activityIdOnly = arguments.getString("activityIdOnly");
            title=activityIdOnly;
            initRecyclerViewK();
            loadK();
            setEvent();
            // The receiver is registered only while none is held, so binding the view again keeps
            // the existing registration instead of adding a second one.
            if (receiver == null) {
            receiver = new MyReceiver();
            getActivity().registerReceiver(receiver, new IntentFilter("com.itheima.fragement.change"));
            }
        }

    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Reloads page 1 when the empty state asks for data.
     */
    @Override
    public void emptyLoadData() {
        loadK();
    }

    /**
     * Restarts paging so the next load-more asks for page 2, even if an earlier one is still
     * marked as loading.
     */
    @Override
    public void onRefresh() {
        page=2;
        isLoading=false;
        loadK();
    }

    private void initRecyclerViewK() {
        mManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mManager);
        mDataConverterK = new KejiaoConverter();
        // The adapter shares the converter's ENTITIES list as its starting data.
        mAdapterK = new KeAdapter(R.layout.item_kejiao, mDataConverterK.ENTITIES);
        mRecyclerView.setAdapter(mAdapterK);
        mAdapterK.setOnItemChildClickListener(this);

    }


    /**
     * Loads the first 20 posts for the title and replaces the rows. The records count only decides
     * whether the empty view shows, and the converter reads the full response.
     */
    private void loadK() {

        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("limit", "20");
        map.put("page", "1");
        map.put("title", title);
        RestClient.builder()
                .url("clb/api/ztiezi/searchtieziList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        type = "1";
                        JSONArray companies = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        int size = companies.size();
                        if (size > 0) {
                            re.setVisibility(View.GONE);
                        } else {
                            re.setVisibility(View.VISIBLE);
                        }
                        mRefresh.setRefreshing(false);
                        mDataConverterK.clearData();
                        mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Marks the first load as failed, which blocks load-more, then empties the
                        // list and shows the empty view; exceptions in these steps are dropped.
                        type = "2";
                        try {
                            mRefresh.setRefreshing(false);
                            mDataConverterK.clearData();
                            mAdapterK.setNewData(mDataConverterK.setJsonData("").convert());
                            re.setVisibility(View.VISIBLE);
                        } catch (Exception e) {

                        }


                    }
                })
                .build()
                .get();

    }


    /**
     * At the bottom the last visible position plus one equals the item count: with 20 rows that is
     * 19 + 1 = 20, and loadData4(page) starts while no refresh or load-more is running and type is
     * "1".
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
                int visibleItemCount = mManager.findLastVisibleItemPosition();
                if (visibleItemCount + 1 == mAdapterK.getItemCount()) {
                    if (!mRefresh.isRefreshing() && !isLoading && "1".equals(type)) {
                        isLoading = true;
                        loadData4(page);
                    }
                }
            }
        });
    }

    /**
     * Unlike loadK, this asks the luntan search path, passing the map serialised to a JSON string
     * through raw() instead of params(). Records go through the converter without clearing it and
     * replace the adapter data, and page grows only when records came back.
     */
    private void loadData4(int pages) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("limit", "20");
        map.put("page", String.valueOf(pages));
        map.put("title", title);
        final String body = JSON.toJSONString(map);
        String mUrl = "clb/api/luntan/searchLuntanList";
        RestClientBuilder builder = RestClient.builder();

        builder.url(mUrl)
                .raw(body)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSON.parseObject(response);
                        JSONArray companies = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        int size = companies.size();
                        if (size > 0) {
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
                        // The toast is skipped when the failed request was for page 2.
                        if (pages != 2) {
                            Toast.makeText(getActivity(), "没有更多内容了", Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .build()
                .get();

    }

    /**
     * Only relatvie_kejiao taps open the post detail, using the stored user id and the row's id.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        entity = (BaseEntity) mAdapterK.getData().get(position);
        switch (view.getId()) {
            case R.id.relatvie_kejiao:
                Intent intent11 = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent11.putExtra("title", "帖子详情");
                intent11.putExtra("url", "http://www.host.example/sc-demo-api/" +
                        "clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity.getField("id"));
                startActivity(intent11);
                break;
        }
    }


    /**
     * Takes the title from the broadcast, resets paging and reloads page 1.
     */
    private class MyReceiver extends BroadcastReceiver {

        //广播接收者收到消息后，自动调用该方法
        @Override
        public void onReceive(Context context, Intent intent) {
            title = intent.getStringExtra("title");
            page=2;
            isLoading=false;
            loadK();
        }
    }

    /**
     * Unregisters the receiver from the activity it was registered on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }



}
