/*
 * Shows the current member's favourite goods in a two-column grid, fetched 20 at a time from
 * myShoucangGList with the member id from shared preferences. create stores a type and an id in
 * the arguments, but the requests use only the member id. After the first fetch, a scroll listener
 * loads the page held in page whenever the list reaches the bottom. Pull-to-refresh resets page to
 * 2 and fetches page 1 again. Item taps open the goods details or add the goods to the cart.
 */
package com.sc.clb.base.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.activitys.IntegralAdapter2;
import com.sc.clb.base.activitys.ShopInfo2Activity;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.LocationHandler;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

public class RecordGift3Fragment extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rv_base)
    RecyclerView mRecyclerView;


    /**
     * The adapter is built over mDataConverter.ENTITIES, so it starts on the converter's list;
     * each load then passes the converter's output to setNewData.
     */
    private IntegralAdapter2 mAdapter;

    private CailiaoConverter mDataConverter;

    private GridLayoutManager manager;


    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void emptyLoadData() {
    }

    @Override
    public void onRefresh() {
        // loadData refetches page 1, so scrolling resumes from page 2. isLoading is cleared so
        // that an earlier page request cannot leave the listener blocked.
        page = 2;
        isLoading = false;
        loadData();
    }

    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh;

    private int mType;
    private String mModelId;

    private static final int TUDE_NORMAL = 0;

    private String type;

    private LocationHandler mLocationHandler;
    private double mLongitude = .0;
    private double mLatitude = .0;

    /**
     * type is stored under activityType and modelId under activityIdOnly. If there are no
     * arguments, onBindView sets nothing up and sends no request.
     */
    public static RecordGift3Fragment create(int type, String modelId) {
        final Bundle args = new Bundle();
        args.putInt("activityType", type);
        args.putString("activityIdOnly", modelId);
        final RecordGift3Fragment fragment = new RecordGift3Fragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Object setLayout() {
        return R.layout.include_recycler_view;
    }


    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        final Bundle args = getArguments();
        if (args != null) {
            mType = args.getInt("activityType");
            mModelId = args.getString("activityIdOnly");
            initRefreshLayout(mRefresh);
            initRecyclerView();
            loadData();
            setEvent();
        }
    }


    private void initRecyclerView() {

        // Two columns; setEvent's bottom check reads findLastVisibleItemPosition from this
        // manager.
        manager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new CailiaoConverter();
        mAdapter = new IntegralAdapter2(R.layout.item_find_type, mDataConverter.ENTITIES);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);

    }


    /**
     * Fetches page 1 of the member's favourites with a limit of 20, and unlike the page loads it
     * passes the context to the builder's loader. On success it empties the converter before
     * converting the response, so the list is replaced rather than extended. On error it only
     * stops the spinner.
     */
    private void loadData() {

        WeakHashMap<String, Object> map = new WeakHashMap<>();
        String url = "clb/api/shoucang/myShoucangGList";
        map.put("limit", "20");
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("page", "1");
        JSON.toJSONString(map);
        RestClient.builder()
                .url(url)
                .params(map)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        mDataConverter.clearData();
                        mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .get();
    }

    private BaseEntity entity;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's list of BaseEntity items, and the tapped child's id picks
        // the action; any other id is ignored.
        entity = (BaseEntity) mAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.find_shop_lay:
                Intent intent3 = new Intent(getActivity(), ShopInfo2Activity.class);
                intent3.putExtra("id", entity.getField("id"));
                startActivity(intent3);
                break;
            case R.id.iv_shop_car:
                // The one-argument overload adds this goods id to the cart; the favourites list is
                // not reloaded.
                loadData(entity.getField("id"));
                break;
            default:
                break;
        }
    }

    /**
     * Sends goodsid, the stored member id and type 1 to the cart endpoint. The response body is
     * not read: success shows a fixed toast, and failure shows the server's message.
     */
    private void loadData( String ids) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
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
                .get();
    }

    /**
     * Set when the scroll listener starts a page request and cleared on that request's success or
     * error, or by onRefresh.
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
                // last + 1 == itemCount means the final item is visible, e.g. index 19 of 20. An
                // empty list is skipped, since its position of -1 would also match 0 items.
                int last = manager.findLastVisibleItemPosition();
                if (last >= 0 && last + 1 == mAdapter.getItemCount()) {
                    //已经滑动到最底部
                    if (!mRefresh.isRefreshing() && !isLoading) {
                        isLoading = true;
                        loadDatapage(page);
                    }
                }
            }
        });
    }

    /**
     * Next page to request. It starts at 2 because loadData has fetched page 1, and it grows only
     * when a page returns records.
     */
    private int page = 2;


    private void loadDatapage(int pages) {

        WeakHashMap<String, Object> map = new WeakHashMap<>();
        String url = "clb/api/shoucang/myShoucangGList";
        map.put("limit", "20");
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("page", String.valueOf(pages));
        JSON.toJSONString(map);
        RestClient.builder()
                .url(url)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        JSON.parseObject(response);
                        JSONObject datajosn = JSON.parseObject(response).getJSONObject("data");
                        // The count comes from data.page.records. With 20 records, page goes from
                        // 2 to 3. With 0 records, page stays 2, so the next bottom scroll asks for
                        // page 2 again.
                        JSONArray jsonArray = datajosn.getJSONObject("page").getJSONArray("records");
                        int nums = jsonArray.size();
                        if (nums > 0) {
                            isLoading = false;
                            // Only a non-empty page updates the adapter, through setNewData with
                            // the converter's output for this response.
                            mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                            page++;
                        } else {
                            isLoading = false;
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // isLoading is cleared here, so a later scroll can retry.
                        LogUtils.d("error");
                        mRefresh.setRefreshing(false);
                        isLoading = false;
                    }
                })
                .build()
                .get();
    }
}
