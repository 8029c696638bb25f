/*
 * Shows the posts of one forum sub-category, whose id and title come from the launching Intent.
 * loadK fetches page 1 with 20 posts, and scrolling to the last item calls loadData4 for later
 * pages. Pull-to-refresh starts again from page 1, and the search icon replaces the list with
 * loadSearch results. The type field records which of these last filled the list, and scroll
 * paging runs only after a plain list load. Tapping a post opens a web detail page, and the
 * right-hand button checks whether the account is barred before opening the post editor.
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.fragments.KejiaoAdapter;
import com.sc.clb.base.fragments.KejiaoConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

public class Forum2Activity extends EmptyActivity  implements  OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.re)
    RelativeLayout re;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.swip)
    SwipeRefreshLayout mRefresh;
    private LinearLayoutManager mManager = null;
    /**
     * Set to "1" after a list load, "5" after a search and "2" after a failed load. Only "1" lets
     * scrolling fetch more pages.
     */
    private String type;
    /**
     * True while a next-page request is in flight, so repeated scroll events do not send duplicate
     * requests.
     */
    private boolean isLoading = false;
    private String name;
    /**
     * The next page number to request. It starts at 2 because loadK always fetches page 1.
     */
    private int page = 2;
    private KejiaoConverter mDataConverterK;
    private KejiaoAdapter mAdapterK;
    private String id;
    /**
     * Filled by loadData2 from the member-info reply, where "1" means posting is refused.
     */
    private String forbidden;

    @Override
    public Object setLayout() {
        return R.layout.activity_forum_list;
    }

    @OnClick(R.id.tv_finish)
    void OnClickFinish(){
        this.finish();
    }
    @Override
    public void onBindView(Bundle savedInstanceState) {

        StatusBarUtil.setStatusTextColor(true,this);
        initRefreshLayout(mRefresh);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        // This extra supplies the category id sent with every list and search request.
        id = intent.getStringExtra("id");
        setTitle(name);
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
        // Resetting page and isLoading lets scroll paging start again at page 2 after the
        // refreshed first page arrives.
        page = 2;
        isLoading = false;
        loadK();
    }

    private void initRecyclerViewK() {
        mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        mDataConverterK = new KejiaoConverter();
        mAdapterK = new KejiaoAdapter(R.layout.item_kejiao,
                mDataConverterK.ENTITIES);
        mRecyclerView.setAdapter(mAdapterK);
        // Taps on a row's child views reach onItemChildClick.
        mAdapterK.setOnItemChildClickListener(this);
    }
    private void loadK(){
        // The keys are string literals, which stay strongly reachable, so the WeakHashMap does not
        // drop its entries.
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("erjicategoryid", id);
        map.put("limit", "20");
        map.put("page", "1");

        RestClient.builder()
                .url("clb/api/luntan/getErieziList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Marks the list as a plain listing so that onScrolled may fetch further
                        // pages.
                        type = "1";
                        JSONObject obj =  JSON.parseObject(response).getJSONObject("data");
                        JSONArray dataArray = obj.getJSONObject("page").getJSONArray("records");
                        // re is the empty-state view. It is hidden when records came back and
                        // shown otherwise.
                        if(dataArray.size() > 0){
                            re.setVisibility(View.GONE);
                        } else {
                            re.setVisibility(View.VISIBLE);
                        }
                        mRefresh.setRefreshing(false);
                        // The converter is cleared first so that the page-1 data replaces the old
                        // list.
                        mDataConverterK.clearData();
                        mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // An error stops scroll paging until a later successful load sets type
                        // back to "1".
                        type = "2";
                        mRefresh.setRefreshing(false);
                        re.setVisibility(View.VISIBLE);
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
                // Example: with 20 items, a last visible position of 19 gives 19 + 1 == 20, so the
                // bottom row is on screen.
                final int lastPos = mManager.findLastVisibleItemPosition();
                // Load the next page once the last item becomes visible
                if (lastPos + 1 == mAdapterK.getItemCount()) {
                    // No page is fetched during a refresh, while another page request is pending,
                    // or while the list shows search results or an error.
                    if(!mRefresh.isRefreshing() && !isLoading && "1".equals(type)) {
                        isLoading = true;
                        loadData4(page);
                    }
                }
            }
        });
    }

    private void loadData4(int pages) {
        String URL = null;
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("erjicategoryid", id);
        map.put("limit", "20");
        map.put("page", String.valueOf(pages));
        RestClientBuilder builder = RestClient.builder();
        builder.url(URL)
                .url("clb/api/luntan/getErieziList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSON.parseObject(response);
                        JSONArray dataArray =  JSON.parseObject(response).getJSONObject("data")
                                .getJSONObject("page").getJSONArray("records");
                        // An empty page clears isLoading but leaves page unchanged, so the next
                        // scroll to the bottom requests the same page again.
                        if(dataArray.size() > 0){
                            isLoading = false;
                            // Unlike the page-1 loads, this call does not run clearData before
                            // converting.
                            mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                            // page advances only after a page that returned records.
                            page++;
                        }
                        else {
                            isLoading = false;
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.d("error");
                        isLoading = false;
                        // No toast is shown when the failed request was page 2, the first page
                        // fetched by scrolling.
                        if(pages != 2){
                            Toast.makeText(Forum2Activity.this, "没有更多内容了", Toast.LENGTH_LONG).show();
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

    private BaseEntity entity;
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        entity = (BaseEntity) mAdapterK.getData().get(position);
        switch (view.getId()){
            case R.id.relatvie_kejiao:
                Intent intent2 = new Intent(this, ZiXunInfoActivity.class);
                intent2.putExtra("title", "详情");
                // The detail URL carries the stored user id and the tapped post's id as query
                // parameters.
                intent2.putExtra("url", "http://www.app-server.example/sc-demo-api/clb/h5/Detail/tiezi?memberid="+ SharedPreferenceUtils.getUserId()+"&tieziid="+entity.getField("id"));

                startActivity(intent2);
                break;
        }
    }

    @OnClick(R.id.tv_right)
    void OnClickRelaV2(){

        // Posting starts with a member-info request, and the editor opens only if the account is
        // not barred.
        loadData2();
    }

    @OnClick(R.id.iv_search)
    void OnClickSearch(){
        // An empty search box only shows a prompt and sends no request.
        if (TextUtils.isEmpty(et_search.getText().toString())) {
            ToastUtils.showText(this, "请输入搜索内容");
        } else {
            loadSearch(et_search.getText().toString());

        }
    }
    private void loadSearch(String title) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("erjicategoryid", id);
        // A limit of 2000 on page 1 asks for all matches in one response. The type "5" set on
        // success then keeps scroll paging off for these results.
        map.put("limit", "2000");
        map.put("page", "1");
        map.put("title", title);

        RestClient.builder()
                .url("clb/api/luntan/searchErLuntanList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        type="5";
                        JSONObject obj =  JSON.parseObject(response).getJSONObject("data");
                        JSONArray dataArray2 = obj.getJSONObject("page").getJSONArray("records");
                        if(dataArray2.size() > 0){
                            re.setVisibility(View.GONE);
                            mDataConverterK.clearData();
                            mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());

                        }
                        else {
                            mDataConverterK.clearData();
                            // When nothing matches, the converter is cleared and given an empty
                            // string, and the empty-state view is shown.
                            mAdapterK.setNewData(mDataConverterK.setJsonData("").convert());
                            re.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        type="2";
                        mRefresh.setRefreshing(false);
                        re.setVisibility(View.VISIBLE);
                    }
                })
                .build()
                .get();
    }

    private void loadData2() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        final String raw = JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/renzheng/getMemberInfo")
                .params(map)
                .loader(this)
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = JSON.parseObject(response).getJSONObject("data");
                        forbidden = object.getString("forbidden");
                        // Only "1" blocks posting, with a toast. Other values open
                        // InvitationActivity.
                        if (forbidden.equals("1")) {
                            ToastUtils.showText(Forum2Activity.this, "该账号已被禁用，暂不能发布帖子");
                        } else {
                            Intent intent = new Intent(Forum2Activity.this, InvitationActivity.class);
                            startActivity(intent);
                        }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .build()
                .get();
    }
}
