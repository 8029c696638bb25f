/*
 * Shows a two-column grid of goods fetched page by page from the goods list endpoint, with
 * pull-to-refresh, paging triggered by scrolling, and an add-to-cart action on each item.
 * onBindView sets up the list before the first request, because the request callbacks write into
 * the adapter and converter it creates. The first request always asks for page 1 and replaces the
 * list. Later pages are requested when the last item scrolls into view, and they are appended
 * through the same converter. The fields page, isLoading and type are shared between the scroll
 * listener and the request callbacks to decide when a next-page request may start.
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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

public class Integral2Activity extends EmptyActivity implements
        OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView=null;
    @BindView(R.id.re)
    RelativeLayout re;
    @BindView(R.id.swip)
    SwipeRefreshLayout mRefresh;

    @OnClick(R.id.tv_home)
    void  OnClickFinish(){
        finish();
    }
    private GridLayoutManager mManager = null;
    private BaseEntity entity;

    /**
     * Accumulates the converted entities; its ENTITIES list is the data the adapter shows.
     */
    private Integral2Converter mDataConverterK=null;
    private IntegralAdapter mAdapterK=null;
    /**
     * Set to "1" after page 1 loads and "2" after it fails; paging starts only while it is "1", so
     * nothing is paged before the first response.
     */
    private String type;
    /**
     * True while a next-page request is pending, so repeated scroll events don't send duplicate
     * requests.
     */
    private boolean isLoading=false;
   /**
    * The next page to request; it starts at 2 because loadK always fetches page 1.
    */
   private  int page=2;
    @Override
    public Object setLayout() {
        return R.layout.activity_vote_list3;
    }

    /**
     * The order matters here: initRecyclerViewK must create the layout manager, converter and
     * adapter before loadK's callback and setEvent's listener use them.
     */
    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true,this);
        initRefreshLayout(mRefresh);
        setTitle("全部商品");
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
    /**
     * Pull-to-refresh restarts paging at page 2, clears the loading flag, and reloads page 1,
     * which replaces the list.
     */
    @Override
    public void onRefresh() {
        page=2;
        isLoading=false;
        loadK();
    }
    private void initRecyclerViewK(){
        mManager = new GridLayoutManager(this,2);
        mRecyclerView.setLayoutManager(mManager);
        mDataConverterK = new Integral2Converter();
        // The adapter starts on the converter's own ENTITIES list, the same list that later
        // convert calls return.
        mAdapterK = new IntegralAdapter(R.layout.item_find_type, mDataConverterK.ENTITIES);
        mRecyclerView.setAdapter(mAdapterK);
        mAdapterK.setOnItemChildClickListener(this);
    }

    /**
     * Requests the first 20 goods with GET and rebuilds the whole list from them.
     */
    private void loadK(){
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("limit","20");
        map.put("page","1");
        RestClient.builder()
                .url("clb/api/goods/getQGoodsList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Marks the first page as loaded, so the scroll listener may now ask for
                        // more.
                        type="1";
                        JSONArray jarry = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        // re is shown when page 1 has no records and hidden otherwise.
                        if(jarry.size()>0){
                            re.setVisibility(View.GONE);
                        }else {
                            re.setVisibility(View.VISIBLE);
                        }
                        mRefresh.setRefreshing(false);
                        // Clearing first is needed because convert appends to ENTITIES; without
                        // it, a refresh would duplicate the items already listed.
                        mDataConverterK.clearData();
                        mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

                // On failure, paging stays disabled and re is shown, but any items already in the
                // list are kept.
                type="2";
                mRefresh.setRefreshing(false);
                re.setVisibility(View.VISIBLE);
            }
        })
                .build()
                .get();
    }
    // Loads the next page once the last item becomes visible
    private void setEvent() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final int lastPos=mManager.findLastVisibleItemPosition();
                // Fires when the last item is visible: with 20 items, lastPos 19 gives 19 + 1 ==
                // 20. It is skipped while a refresh runs, while a page is loading, or until page 1
                // has loaded successfully.
                if ((lastPos + 1) == mAdapterK.getItemCount()&&!mRefresh.isRefreshing()){
                    if(!isLoading){
                        if("1".equals(type)){
                            isLoading=true;
                            loadData4(page);
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches one further page by POST; pages holds the page number captured when the scroll
     * triggered the request.
     */
    private void loadData4(final int pages) {
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("limit","20");
        map.put("page",String.valueOf(pages));
        RestClient.builder()
                .url("clb/api/goods/getQGoodsList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSON.parseObject(response);
                        JSONArray jarry = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        // For a non-empty page, convert appends its records to the accumulated
                        // list, the whole list goes to the adapter, and page advances; for
                        // example, 20 items plus 20 new ones gives 40, and page moves from 2 to 3.
                        if(jarry.size()>0){
                            isLoading=false;
                            mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                            page++;
                        }
                        else {
                            isLoading=false;
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.d("error");
                        isLoading = false;
                        // The "no more content" toast is suppressed only when the failed request
                        // was for page 2.
                        if(pages!=2){
                            Toast.makeText(Integral2Activity.this,"没有更多内容了",Toast.LENGTH_LONG).show();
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

    /**
     * Looks up the tapped item's entity by adapter position. The item layout opens
     * ShopInfo2Activity with the item id as the "id" extra, and the cart icon adds the item to the
     * cart.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        entity =(BaseEntity)mAdapterK.getData().get(position);
        switch (view.getId()){
            case R.id.find_shop_lay:
                final Intent intent3 = new Intent(this, ShopInfo2Activity.class);
                intent3.putExtra("id", entity.getField("id"));
                startActivity(intent3);
                break;
            case R.id.iv_shop_car:
                loadData(entity.getField("id"));
                break;
            default:
                break;
        }
    }
    /**
     * Adds one item to the cart by GET, with the stored user id as memberid and type fixed at "1".
     * Both the success message and the server's error message are shown as toasts.
     */
    private void loadData(String ids) {
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("goodsid",ids);
        map.put("memberid",SharedPreferenceUtils.getUserId());
        map.put("type","1");
        RestClient.builder()
                .url("clb/api/car/addcar")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showText(Integral2Activity.this,"加入购物车成功");
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                ToastUtils.showText(Integral2Activity.this,msg);
            }
        })
                .build()
                .get();
    }

}
