/*
 * Runs a forum-post search screen: the search text goes to the luntan search endpoint, the first
 * page of results replaces the list, and scrolling to the last row fetches later pages. The fields
 * title, page, isLoading and type are shared by the search triggers (button, text watcher,
 * pull-to-refresh, empty reload) and the scroll listener. Each new search resets page to 2 and
 * isLoading to false, and paging runs only after a successful first-page load sets type to "1".
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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

public class SerachList2Activity extends EmptyActivity implements OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * True while a loadData4 request is in flight, so repeated scroll events send only one
     * request; both loadData4 callbacks and every new search clear it.
     */
    private boolean isLoading = false;

    private LinearLayoutManager mManager;
    private KejiaoAdapter mAdapterK = null;
    private KejiaoConverter mDataConverterK = null;
    private BaseEntity entity;
    @BindView(R.id.swip)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.re)
    RelativeLayout re;
    /**
     * "1" after a successful first-page load and "2" after a failed one; only "1" lets the scroll
     * listener page. It starts null, so nothing pages before the first response.
     */
    private String type;
    private String title;
    /**
     * Next page to fetch on scroll. It starts at 2 because loadK always fetches page 1, and
     * loadData4 raises it only when a page returns records.
     */
    private int page = 2;

    @OnClick(R.id.iv_toolbar_back2)
    void OnClickFinish() {
        finish();
    }
    @OnClick(R.id.iv_search)
    void OnClickS() {
        // An empty box only shows a prompt toast and keeps the current results.
        if (!TextUtils.isEmpty(et_search.getText())) {
            title = et_search.getText().toString();
            page = 2;
            isLoading = false;
            loadK();
        } else {
            ToastUtils.showText(this, "请输入搜索内容");
        }
    }
    @Override
    public Object setLayout() {
        return R.layout.activity_two_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        initRefreshLayout(mRefresh);

        // The extra is put into the box before the TextWatcher below is attached, so this setText
        // does not start a second search alongside loadK.
        title=getIntent().getStringExtra("title");
        et_search.setText(title);
        // Must come before loadK and setEvent: the load callbacks use the adapter and converter,
        // and the scroll listener reads mManager.
        initRecyclerViewK();
        loadK();
        setEvent();

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit that leaves non-empty text starts a new first-page search; clearing
                // the box sends nothing and keeps the old results.
                if (!TextUtils.isEmpty(et_search.getText())) {
                    title = et_search.getText().toString();
                    page = 2;
                    isLoading = false;
                    loadK();
                }
            }
        });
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
        // Pull-to-refresh resets paging like a new search and reloads page 1.
        page = 2;
        isLoading = false;
        loadK();
    }

    @Override
    public void onItemClick(int position) {


    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        entity = (BaseEntity) mAdapterK.getData().get(position);
        switch (view.getId()) {


            case R.id.relatvie_kejiao:
                Intent intent6 = new Intent(this, ZiXunInfoActivity.class);
                intent6.putExtra("title", "详情");
                // The detail address joins the stored user id with the clicked entity's "id"
                // field.
                intent6.putExtra("url", "http://www.site.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity.getField("id"));
                startActivity(intent6);
                break;
            default:
                break;
        }

    }



    private void initRecyclerViewK() {
        mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        //设置适配器
        mDataConverterK = new KejiaoConverter();
        mAdapterK = new KejiaoAdapter(R.layout.item_kejiao, mDataConverterK.ENTITIES);
        mRecyclerView.setAdapter(mAdapterK);
        mAdapterK.setOnItemChildClickListener(this);

    }


    private void loadK() {

        WeakHashMap<String, Object> map2 = new WeakHashMap<>();
        map2.put("limit", "20");
        map2.put("page", "1");
        // Always page 1, whatever the page field holds; later pages go through loadData4.
        map2.put("title",title);

        RestClient.builder()
                .url("clb/api/luntan/searchLuntanList")
                .params(map2)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                            type = "1";
                        // Results sit at data.page.records. An empty array shows the re view over
                        // the list, and any rows hide it.
                        JSONArray array = (JSON.parseObject(response).getJSONObject("data")).getJSONObject("page").getJSONArray("records");
                         if (array.size() > 0) {
                                 re.setVisibility(View.GONE);
                         } else {
                             re.setVisibility(View.VISIBLE);
                         }
                        mRefresh.setRefreshing(false);
                        // Cleared first so the list holds only this search's results.
                        mDataConverterK.clearData();
                        mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                            // Marking the load as failed stops scroll paging. The list is emptied
                            // and re is shown, and any exception raised while doing so is caught
                            // and dropped.
                            type = "2";
                        try {
                            mRefresh.setRefreshing(false);
                            mDataConverterK.clearData();
                            mAdapterK.setNewData(mDataConverterK.setJsonData("").convert());
                            re.setVisibility(View.VISIBLE);
                        } catch (Exception exp) {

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
                // The end is reached when the last visible position is the final index: with 20
                // rows, last is 19, and 19 + 1 equals the count of 20.
                int last = mManager.findLastVisibleItemPosition();
                if (last + 1 == mAdapterK.getItemCount()) {
                    // Skipped during a pull-to-refresh, while a page is loading, or when the
                    // first-page load has not succeeded.
                    if (!mRefresh.isRefreshing() && !isLoading) {
                        if ("1".equals(type)) {
                            isLoading = true;
                            loadData4(page);
                        }

                    }
                }

            }
        });


    }


    private void loadData4(final int pages) {
        // Same query as loadK but for a given page, sent as a JSON raw body; pages is final so the
        // error callback can check whether it was page 2.
        final WeakHashMap<String, Object> map2 = new WeakHashMap<>();
        map2.put("limit", "20");
        map2.put("page", String.valueOf(pages));
        map2.put("title", title);


        String raw = JSON.toJSONString(map2);
        final String mUrl = "clb/api/luntan/searchLuntanList";
        final RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        JSON.parseObject(response);
                        JSONArray array = (JSON.parseObject(response).getJSONObject("data")).getJSONObject("page").getJSONArray("records");
                        // Only a non-empty page advances page, for example from 2 to 3. An empty
                        // one leaves it unchanged, so the next scroll to the end asks for the same
                        // page again.
                        if (array.size() > 0) {
                            isLoading = false;
                            mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                            page += 1;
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
                        // A failure on page 2 stays silent; failures on later pages show a
                        // no-more-content toast.
                        if (pages == 2) {
                        } else {
                            Toast.makeText(SerachList2Activity.this, "没有更多内容了", Toast.LENGTH_LONG).show();
                        }

                    }
                })
                .build()
                .get();

    }


}
