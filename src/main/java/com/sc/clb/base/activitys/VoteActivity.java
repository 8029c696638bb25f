/*
 * Shows a paged list of activities from the getHuodongList endpoint, with pull-to-refresh and
 * load-more on scroll. onBindView builds VoteAdapter over VoteConverter's list and then calls
 * loadK for page 1. The scroll listener calls loadData4 with the next page once the last row is
 * visible. isLoading, page and type are shared by the listener and the callbacks to gate paging.
 * Tapping a row opens VoteInfoActivity with that row's id, isover, image and title.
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.manager.LogUtils;

import java.util.WeakHashMap;

public class VoteActivity extends EmptyActivity implements OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swip)
    SwipeRefreshLayout mRefresh;

    /**
     * Owns ENTITIES, the list the adapter displays; convert appends to it.
     */
    private VoteConverter mDataConverterK;
    private VoteAdapter mAdapterK;
    private LinearLayoutManager mManager;

    /**
     * Guards against overlapping load-more requests; set before the request and cleared in both of
     * its callbacks.
     */
    private boolean isLoading = false;
    /**
     * The next page for load-more; page 1 comes from loadK, so this starts at 2 and onRefresh
     * resets it to 2.
     */
    private int page = 2;

    /**
     * "1" after page 1 succeeds, "2" after it fails; scroll paging runs only on "1".
     */
    private String type;
    private BaseEntity entity;
    /**
     * Shown when page 1 is empty or fails.
     */
    @BindView(R.id.re)
    RelativeLayout re;

    @Override
    public Object setLayout() {
        return R.layout.activity_vote_list2;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true,this);
        initRefreshLayout(mRefresh);
        // Must come before loadK, whose callbacks use the adapter and converter.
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
        // Resets paging to page 2 and clears a stuck isLoading before page 1 is reloaded.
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
        mDataConverterK = new VoteConverter();
        // The adapter is built on the converter's ENTITIES, so rows added there appear in the
        // list.
        mAdapterK = new VoteAdapter(R.layout.item_vote, mDataConverterK.ENTITIES);
        mRecyclerView.setAdapter(mAdapterK);
        mAdapterK.setOnItemChildClickListener(this);
    }

    private void loadK() {
        // Page 1 is requested as params, 20 per page; unlike the push list, no member id is sent.
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("limit","20");
        map.put("page","1");
        RestClient.builder()
                .url("clb/api/huodong/getHuodongList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        type = "1";
                        // Records come from data.page.records; when that array is empty, the
                        // overlay is shown.
                        JSONArray array = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        if(array.size()>0){
                            re.setVisibility(View.GONE);
                        }else {
                            re.setVisibility(View.VISIBLE);
                        }
                        mRefresh.setRefreshing(false);
                        // Clearing first makes convert start from an empty ENTITIES, so a refresh
                        // replaces the rows instead of appending page 1 again.
                        mDataConverterK.clearData();
                        mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        // On failure, the rows loaded earlier are kept and the overlay is shown
                        // over them; paging stays off until page 1 loads again.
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
                // With 20 rows, the last visible index 19 gives 19 + 1 == 20, which triggers a
                // load.
                int lastPos = mManager.findLastVisibleItemPosition();
                if (lastPos + 1 == mAdapterK.getItemCount()) {
                    // Load-more runs only if no refresh is active, no page request is pending and
                    // page 1 succeeded.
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
     * Requests the given page with the params sent as a raw JSON body.
     */
    private void loadData4(int pages) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("limit","20");
        map.put("page",String.valueOf(pages));

        String raw = JSON.toJSONString(map);
        String mUrl = "clb/api/huodong/getHuodongList";
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSON.parseObject(response);
                        JSONArray array = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        // A non-empty page is appended, because convert adds to ENTITIES without
                        // clearing, and page moves on. An empty page leaves page as it is, so the
                        // next scroll to the bottom asks for it again.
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
                    @Override
                    public void onError(int code, String message) {
                        LogUtils.d("error");
                        isLoading = false;
                        // The first load-more (page 2) fails silently; later pages show the toast.
                        if (pages != 2) {
                            Toast.makeText(VoteActivity.this, "没有更多内容了", Toast.LENGTH_LONG).show();
                        }
                        // Also stops any refresh spinner, which the push list's load-more error
                        // does not do.
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row is read from the adapter's current data at that position.
        entity = (BaseEntity) mAdapterK.getData().get(position);

        switch (view.getId()) {
            case R.id.relatvie_kejiao:
                Intent intent3 = new Intent(this, VoteInfoActivity.class);
                // All four extras are strings that VoteConverter stored on the entity.
                intent3.putExtra("id", entity.getField("id"));
                intent3.putExtra("isover", entity.getField("isover"));
                intent3.putExtra("image", entity.getField("image"));
                intent3.putExtra("title", entity.getField("title"));
                startActivity(intent3);
                break;
        }
    }

}
