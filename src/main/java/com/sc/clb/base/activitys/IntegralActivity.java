/*
 * Shows a two-column grid of goods from clb/api/jifengoods/getQJifenGoodsList, twenty per page.
 * loadK fetches page 1 at start-up, on pull-to-refresh and on the empty-view retry, and replaces
 * the list. A scroll listener then calls loadData4 for pages 2, 3 and so on, whose records are
 * appended through the shared IntegralConverter. The fields type, page, isLoading and refreshCount
 * coordinate these requests, so paging starts only after a successful first page and stale
 * next-page replies are dropped. Child clicks on a grid cell either open ShopInfoActivity or call
 * loadData to add the goods to the cart.
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

/**
 * Describe :积分商城
 */
public class IntegralActivity extends EmptyActivity implements
        OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swip)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.re)
    RelativeLayout re;
    /**
     * Shared by loadK and loadData4: its entity list backs the adapter and keeps growing across
     * pages until loadK clears it.
     */
    private IntegralConverter mDataConverterK;
    private IntegralAdapter mAdapterK;
    private GridLayoutManager mManager;
    private BaseEntity entity;
    /**
     * Set to "1" after page 1 loads and "2" after it fails, and null before any reply; the scroll
     * listener requests further pages only while it is "1".
     */
    private String type;
    /**
     * True while a next-page request is in flight, so repeated scroll callbacks send only one
     * request. A success reply of loadData4 from the current refresh clears it, and so does
     * onRefresh.
     */
    private boolean isLoading = false;
    /**
     * Counts refreshes, so next-page replies requested before the latest refresh are ignored.
     */
    private int refreshCount = 0;
    /**
     * Next page number to request. Page 1 always comes from loadK, so this starts at 2, is reset
     * to 2 by onRefresh and advances only when a next page returns records.
     */
    private int page = 2;

    @Override
    public Object setLayout() {
        return R.layout.activity_vote_list3;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        initRefreshLayout(mRefresh);
        setTitle("积分商城");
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
        // Reloads page 1 as at start-up; unlike onRefresh it leaves page, isLoading and
        // refreshCount unchanged.
        loadK();
    }

    @Override
    public void onRefresh() {
        page = 2;
        isLoading = false;
        // Bumping the counter makes loadData4 discard the success reply of any next-page request
        // still in flight, so an old page is not appended onto the fresh list.
        refreshCount++;
        loadK();
    }

    private void initRecyclerViewK() {
        // Kept in a field because the scroll listener reads its last visible position.
        mManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(mManager);
        mDataConverterK = new IntegralConverter();
        // The adapter starts on the converter's own entity list, so both hold the same entities
        // until setNewData is called.
        mAdapterK = new IntegralAdapter(R.layout.item_find_type, mDataConverterK.ENTITIES);
        mRecyclerView.setAdapter(mAdapterK);
        // Receives clicks on the views IntegralAdapter registers with addOnClickListener and
        // routes them to onItemChildClick.
        mAdapterK.setOnItemChildClickListener(this);
    }

    private void loadK() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("limit", "20");
        map.put("page", "1");
        RestClient.builder()
                .url("clb/api/jifengoods/getQJifenGoodsList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Marks the first page as loaded, which lets the scroll listener start
                        // paging.
                        type = "1";
                        final JSONObject object = JSON.parseObject(response);
                        final JSONArray array = object.getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        final int jsonSize = array.size();
                        // The re layout is the empty view: hidden when page 1 has records, and
                        // shown when it has none or the request fails.
                        if (jsonSize > 0) {
                            re.setVisibility(View.GONE);
                        } else {
                            re.setVisibility(View.VISIBLE);
                        }
                        mRefresh.setRefreshing(false);
                        // Clearing first drops entities from earlier pages, since convert appends
                        // to the converter's list instead of replacing it.
                        mDataConverterK.clearData();
                        mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        // Any value other than "1" stops the scroll listener from requesting more
                        // pages until a reload succeeds.
                        type = "2";
                        mRefresh.setRefreshing(false);
                        re.setVisibility(View.VISIBLE);
                    }
                })
                .build()
                .get();
    }

    //滑动加载事件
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
                // True when the last item is on screen; for example, with 20 items loaded, a last
                // visible position of 19 gives 19 + 1 == 20.
                if ((lastPos + 1 == mAdapterK.getItemCount())) {

                    // No next page is requested while a pull-to-refresh runs, because loadK is
                    // about to replace the list.
                    if (mRefresh.isRefreshing()) {

                    } else {
                        if (isLoading == false) {
                            if ("1".equals(type)) {
                                // Set before the request so further onScrolled calls at the bottom
                                // do not send the same page again.
                                isLoading = true;
                                loadData4(page);
                            }
                        }
                    }
                }
            }
        });
    }

    //加载下一页数据
    private void loadData4(final int pages) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("limit", "20");
        map.put("page", String.valueOf(pages));
        // Snapshot of the refresh counter, compared on success to detect a refresh that happened
        // while this request was in flight.
        final int requestRefresh = refreshCount;
        RestClient
                .builder()
                .url("clb/api/jifengoods/getQJifenGoodsList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (requestRefresh != refreshCount) {
                            return;
                        }
                        final JSONObject object = JSON.parseObject(response);
                        final JSONArray array = object.getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        final int jsonSize = array.size();
                        // When records are present, convert appends them to the entities of
                        // earlier pages and the whole list goes to the adapter before page
                        // advances; after page 2 succeeds, the next scroll asks for page 3.
                        if (jsonSize > 0) {
                            isLoading = false;
                            mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                            page++;
                        } else {
                            // An empty page leaves page unchanged, so the next scroll to the
                            // bottom asks for the same page again.
                            isLoading = false;
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        LogUtils.d("error");
                        // Unlike the success path, this path does not compare against
                        // refreshCount.
                        isLoading = false;
                        // No toast when the request for page 2 fails.
                        if (pages != 2) {
                            Toast.makeText(IntegralActivity.this, "没有更多内容了", Toast.LENGTH_LONG).show();
                        }
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .post();
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data list, which is the list the grid shows.
        entity = (BaseEntity) mAdapterK.getData().get(position);
        switch (view.getId()) {
            case R.id.find_shop_lay:
                Intent intent = new Intent(this, ShopInfoActivity.class);
                // Passes the goods id to ShopInfoActivity under the "id" extra.
                intent.putExtra("id", entity.getField("id"));
                startActivity(intent);
                break;
            case R.id.iv_shop_car:
                // The cart icon adds the goods without leaving this screen.
                loadData(entity.getField("id"));
                break;
            default:
                break;
        }
    }

    /**
     * Adds the goods to the cart of the user id stored by SharedPreferenceUtils with a GET to
     * clb/api/car/addcar. The result is shown only as a toast, with the server's message on
     * failure.
     */
    private void loadData(String ids) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("goodsid", ids);
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("type", "2");
        RestClient.builder()
                .url("clb/api/car/addcar")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showText(IntegralActivity.this, "加入购物车成功");
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showText(IntegralActivity.this, message);
                    }
                })
                .build()
                .get();
    }
}
