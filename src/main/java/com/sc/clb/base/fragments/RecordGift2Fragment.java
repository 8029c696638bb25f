/*
 * Shows a two-column grid of goods for one category, fetched 20 at a time from getLGoodsList.
 * onBindView reads the category id, sets up the refresh layout and grid, fetches page 1 and
 * installs a scroll listener. Reaching the bottom fetches the page number held in page.
 * Pull-to-refresh resets page to 2 and fetches page 1 again. Tapping an item's shop area opens its
 * details, and tapping its cart icon adds it to the cart.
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
import com.sc.clb.base.activitys.Cailiao2Adapter;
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

public class RecordGift2Fragment extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rv_base)
    RecyclerView mRecyclerView;


    /**
     * The adapter is built over mDataConverter.ENTITIES, so it starts on the converter's list;
     * later loads pass the converter's output to setNewData.
     */
    private Cailiao2Adapter mAdapter;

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
        // loadData refetches page 1, so the next scroll page goes back to 2. isLoading is cleared
        // so that an earlier page request cannot leave the scroll listener blocked.
        page=2;
        isLoading=false;
        loadData();
    }

    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh;

    private String mModelId;

    private static final int TUDE_NORMAL = 0;
    private int mType;

    private String type;

    private LocationHandler mLocationHandler;
    private double mLongitude = .0;
    private double mLatitude = .0;

    /**
     * The category id is passed in the arguments under activityIdOnly. If there are no arguments,
     * onBindView sets nothing up and sends no request.
     */
    public static RecordGift2Fragment create(String modelId) {
        final Bundle args = new Bundle();
        args.putString("activityIdOnly", modelId);
        final RecordGift2Fragment fragment = new RecordGift2Fragment();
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
            mModelId = args.getString("activityIdOnly");
            initRefreshLayout(mRefresh);
            initRecyclerView();
            loadData();

            setEvent();

        }
    }


    private void initRecyclerView() {

        // The bottom check in setEvent relies on this manager's findLastVisibleItemPosition.
        manager=new GridLayoutManager(getActivity(),2);
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new CailiaoConverter();
        mAdapter = new Cailiao2Adapter(R.layout.item_find_type, mDataConverter.ENTITIES);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);

    }


    /**
     * Fetches page 1 of the category with a limit of 20, and unlike the page loads it passes the
     * context to the builder's loader. On success it stops the spinner, empties the converter and
     * replaces the adapter's data with the converted response. On error it only stops the spinner,
     * so the list stays as it was.
     */
    private void loadData() {

        WeakHashMap<String, Object> map = new WeakHashMap<>();
        String url="clb/api/goods/getLGoodsList";
        map.put("limit","20");
        map.put("categoryid",mModelId);
        map.put("page","1");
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
        // position indexes the adapter's list of BaseEntity items, and the child view id picks the
        // action; any other id does nothing.
        entity = (BaseEntity) mAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.find_shop_lay:
                Intent intent3 = new Intent(getActivity(), ShopInfo2Activity.class);
                intent3.putExtra("id", entity.getField("id"));
                startActivity(intent3);
                break;
            case R.id.iv_shop_car:
                // Calls the one-argument overload, which adds this goods id to the cart and does
                // not reload the list.
                loadData( entity.getField("id"));
                break;
          default:
                break;
        }
    }

    /**
     * Sends goodsid, the stored member id and type 1 to the cart endpoint with GET. Success shows
     * a fixed toast, and failure shows the server's message.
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
     * Set when the scroll listener starts a page request and cleared when that request succeeds,
     * fails or a refresh runs.
     */
    private boolean isLoading=false;
    private void setEvent(){
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // last + 1 == itemCount means the final item is visible, e.g. index 19 of 20
                // items. While the list holds no data yet, no page load fires.
                int last = manager.findLastVisibleItemPosition();
                if (!mAdapter.getData().isEmpty() && last+1 == mAdapter.getItemCount()) {
                    //已经滑动到最底部
                    if (!mRefresh.isRefreshing()&&!isLoading) {
                       isLoading=true;
                        loadDatapage(page);
                    }
                }
            }
        });
    }
    /**
     * The next page number the scroll listener requests. It starts at 2 because loadData has
     * already fetched page 1, and it grows only after a page returns records.
     */
    private int page=2;


    private void loadDatapage(int pages) {

        WeakHashMap<String, Object> map = new WeakHashMap<>();

        String url="clb/api/goods/getLGoodsList";
        map.put("limit","20");
        map.put("categoryid",mModelId);
        map.put("page",String.valueOf(pages));
        JSON.toJSONString(map);

        RestClient.builder()
                .url(url)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                       JSON.parseObject(response);
                        JSONObject datajosn=JSON.parseObject(response).getJSONObject("data");
                        // The record count is read from data.page.records. For example, a page
                        // with 20 records moves page from 2 to 3, while an empty page leaves page
                        // at 2, so the next bottom scroll asks for page 2 again.
                        JSONArray jsonArray=datajosn.getJSONObject("page").getJSONArray("records");
                        int nums=jsonArray.size();
                        if(nums>0) {
                            isLoading=false;
                            // Only a non-empty page reaches the adapter, which gets the
                            // converter's output for this response through setNewData.
                            mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                            page++;
                        }else{
                            isLoading=false;
                        }

                    }
                })
                .error(new IError() {
                    // isLoading is cleared after an error, so a later scroll can retry.
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.d("error");
                        mRefresh.setRefreshing(false);
                        isLoading=false;
                    }
                })
                .build()
                .get();

    }

}
