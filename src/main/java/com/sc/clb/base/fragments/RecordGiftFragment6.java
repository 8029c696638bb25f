/*
 * Shows a screen with two lists of posts of type "2", a row of up to eight category tabs, two
 * discussion counters and a header image, all loaded from the server through RestClient. create
 * stores a type and a model id as arguments; onBindView reads them, builds both lists and starts
 * the five loads, and onRefresh repeats those loads. The shared fields categoryid and title hold
 * the active filter: tab clicks, the search box and the category picker's result change them and
 * then call loadData or loadZhi again. The main list gets page 1 from loadData and later pages
 * from loadDatapage when it is scrolled to its end, and page and isLoading keep those calls in
 * step. Child clicks in either list open a detail web page, and publishing first checks the
 * member's status.
 */
package com.sc.clb.base.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.activitys.InvitationActivity;
import com.sc.clb.base.activitys.LuntanTypeActivity;
import com.sc.clb.base.activitys.ZhidingActivity;
import com.sc.clb.base.activitys.ZiXunInfoActivity;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.LocationHandler;
import com.sc.clb.utils.MaxRecyclerView;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

/**
 * Implements the item-child click callback itself so both adapters can register the same handler;
 * onItemChildClick tells them apart by the id of the clicked view.
 */
public class RecordGiftFragment6 extends EmptyFragment  implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Converter and adapter for the second list, the one fed by loadZhi; both are created in
     * initRecyclerView2 and are only usable after onBindView has run it.
     */
    private Typeinfo2Converter2 mDataConverter2 = null;
    private Typeinfo1Adapter2 mAdapter2 = null;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;

    @BindView(R.id.totle_num)
    TextView totle_num;
    @BindView(R.id.totle_num2)
    TextView totle_num2;
    /**
     * Search keyword sent as the title parameter by loadData and loadDatapage; the search box sets
     * it, and an empty search sets it back to its initial empty value.
     */
    private String title = "";
    /**
     * Category filter shared by loadData, loadDatapage, loadZhi and the publish button; a tab
     * click copies that tab's id field into it, and onActivityResult sets it from the picker's
     * result.
     */
    private String categoryid = "";
    private String type;
    private int mType;
    /**
     * Read from the fragment arguments in onBindView; loadType sends it as pid to fetch the
     * categories for the tabs.
     */
    private String mModelId;
    private LocationHandler mLocationHandler;
    private static final int TUDE_NORMAL = 0;
    private double mLongitude = 0.0;
    private double mLatitude = 0.0;
    private LinearLayoutManager manager;
    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh;
    /**
     * The rv_base2 view backs the main list (mAdapter) and is what getRecyclerView returns, while
     * the rv_base view below backs the second list.
     */
    @BindView(R.id.rv_base2)
    MaxRecyclerView mRecyclerView;
    @BindView(R.id.rv_base)
    MaxRecyclerView mRecyclerView2;
    /**
     * Guards the scroll-triggered page load: it is set before loadDatapage runs and cleared in
     * every outcome of that request, so reaching the bottom again while a request is out starts no
     * second one.
     */
    private boolean isLoading = false;
    /**
     * Next page number for scroll loading. It starts at 2 because loadData always fetches page 1,
     * and loadData and onRefresh set it back to 2 whenever the first page is reloaded.
     */
    private int page = 2;
    /**
     * Filter value for each of the eight tabs, filled by loadType; id1 is always set to an empty
     * string, and id2 to id8 take the record's name field, not an id field.
     */
    private String id1,id2,id3,id4, id5, id6, id7, id8;
    /**
     * Category names as loadType read them; each name is stored twice, for example name2 and
     * name22, and the tab text comes from name1 to name8, except tv8 when there are more than
     * eight entries.
     */
    private String name1,name11, name2, name22, name3, name33, name4,name44, name5,name55, name6,name66, name7,name77, name8,name88;
    private Typeinfo1Adapter mAdapter = null;
    private Typeinfo2Converter mDataConverter = null;
    private LinearLayoutManager manager2;

    @BindView(R.id.top_bg)
    ImageView top_bg;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Publishing goes through loadData2, which checks the member's status first; the detail url
     * and the type "2" reach the posting screen only when that check passes.
     */
    @OnClick(R.id.chat_sec_fab)
    void OnClickPublish() {
        loadData2("http://www.app-host.example/sc-demo-api/clb/h5/Detail/ftiezi?memberid="+ SharedPreferenceUtils.getUserId()+"&type="+"2","2");
    }

    /**
     * Factory that stores the type and the model id under the keys onBindView reads; a fragment
     * created any other way has null arguments, and onBindView then sets nothing up.
     */
    public static RecordGiftFragment6 create(int type, String modelId) {
        final Bundle args = new Bundle();
        args.putInt("activityType", type);
        args.putString("activityIdOnly", modelId);
        final RecordGiftFragment6 fragment = new RecordGiftFragment6();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Each tab handler follows one pattern: copy the tab's id into categoryid, give the tapped tab
     * the bac2_60 background with white text, give the other seven bac_60 with #333333 text, then
     * reload both lists so they follow the new category.
     */
    @OnClick(R.id.tv1)
    void OnclickTv1() {
        // id1 is always the empty string set by loadType, so this tab puts the filter back to the
        // value categoryid starts with.
        categoryid=id1;
        tv1.setBackgroundResource(R.drawable.bac2_60);
        tv1.setTextColor(Color.parseColor("#FFFFFF"));
        tv2.setBackgroundResource(R.drawable.bac_60);
        tv2.setTextColor(Color.parseColor("#333333"));
        tv3.setBackgroundResource(R.drawable.bac_60);
        tv3.setTextColor(Color.parseColor("#333333"));
        tv4.setBackgroundResource(R.drawable.bac_60);
        tv4.setTextColor(Color.parseColor("#333333"));
        tv5.setBackgroundResource(R.drawable.bac_60);
        tv5.setTextColor(Color.parseColor("#333333"));
        tv6.setBackgroundResource(R.drawable.bac_60);
        tv6.setTextColor(Color.parseColor("#333333"));
        tv7.setBackgroundResource(R.drawable.bac_60);
        tv7.setTextColor(Color.parseColor("#333333"));
        tv8.setBackgroundResource(R.drawable.bac_60);
        tv8.setTextColor(Color.parseColor("#333333"));
        loadData();
        loadZhi();
    }

    /**
     * Same as tv1, with categoryid taken from id2, which loadType fills with the second record's
     * name.
     */
    @OnClick(R.id.tv2)
    void OnclickTv2() {

        categoryid= id2;

        tv2.setBackgroundResource(R.drawable.bac2_60);
        tv2.setTextColor(Color.parseColor("#FFFFFF"));
        tv1.setBackgroundResource(R.drawable.bac_60);
        tv1.setTextColor(Color.parseColor("#333333"));
        tv3.setBackgroundResource(R.drawable.bac_60);
        tv3.setTextColor(Color.parseColor("#333333"));
        tv4.setBackgroundResource(R.drawable.bac_60);
        tv4.setTextColor(Color.parseColor("#333333"));
        tv5.setBackgroundResource(R.drawable.bac_60);
        tv5.setTextColor(Color.parseColor("#333333"));
        tv6.setBackgroundResource(R.drawable.bac_60);
        tv6.setTextColor(Color.parseColor("#333333"));
        tv7.setBackgroundResource(R.drawable.bac_60);
        tv7.setTextColor(Color.parseColor("#333333"));
        tv8.setBackgroundResource(R.drawable.bac_60);
        tv8.setTextColor(Color.parseColor("#333333"));
        loadData();
        loadZhi();
    }

    /**
     * Here both reloads are issued before the colours change; the colours depend only on which tab
     * was tapped, so where they are set relative to the requests does not change them.
     */
    @OnClick(R.id.tv3)
    void OnclickTv3() {
        categoryid= id3;
        loadData();
        loadZhi();
        tv3.setBackgroundResource(R.drawable.bac2_60);
        tv3.setTextColor(Color.parseColor("#FFFFFF"));
        tv2.setBackgroundResource(R.drawable.bac_60);
        tv2.setTextColor(Color.parseColor("#333333"));
        tv1.setBackgroundResource(R.drawable.bac_60);
        tv1.setTextColor(Color.parseColor("#333333"));
        tv4.setBackgroundResource(R.drawable.bac_60);
        tv4.setTextColor(Color.parseColor("#333333"));
        tv5.setBackgroundResource(R.drawable.bac_60);
        tv5.setTextColor(Color.parseColor("#333333"));
        tv6.setBackgroundResource(R.drawable.bac_60);
        tv6.setTextColor(Color.parseColor("#333333"));
        tv7.setBackgroundResource(R.drawable.bac_60);
        tv7.setTextColor(Color.parseColor("#333333"));
        tv8.setBackgroundResource(R.drawable.bac_60);
        tv8.setTextColor(Color.parseColor("#333333"));
    }

    @OnClick(R.id.tv4)
    void OnclickTv4() {
        categoryid= id4;
        loadData();
        loadZhi();
        tv4.setBackgroundResource(R.drawable.bac2_60);
        tv4.setTextColor(Color.parseColor("#FFFFFF"));
        tv2.setBackgroundResource(R.drawable.bac_60);
        tv2.setTextColor(Color.parseColor("#333333"));
        tv3.setBackgroundResource(R.drawable.bac_60);
        tv3.setTextColor(Color.parseColor("#333333"));
        tv1.setBackgroundResource(R.drawable.bac_60);
        tv1.setTextColor(Color.parseColor("#333333"));
        tv5.setBackgroundResource(R.drawable.bac_60);
        tv5.setTextColor(Color.parseColor("#333333"));
        tv6.setBackgroundResource(R.drawable.bac_60);
        tv6.setTextColor(Color.parseColor("#333333"));
        tv7.setBackgroundResource(R.drawable.bac_60);
        tv7.setTextColor(Color.parseColor("#333333"));
        tv8.setBackgroundResource(R.drawable.bac_60);
        tv8.setTextColor(Color.parseColor("#333333"));
    }

    @OnClick(R.id.tv5)
    void OnclickTv5() {
        categoryid= id5;
        loadData();
        loadZhi();
        tv5.setBackgroundResource(R.drawable.bac2_60);
        tv5.setTextColor(Color.parseColor("#FFFFFF"));
        tv2.setBackgroundResource(R.drawable.bac_60);
        tv2.setTextColor(Color.parseColor("#333333"));
        tv3.setBackgroundResource(R.drawable.bac_60);
        tv3.setTextColor(Color.parseColor("#333333"));
        tv4.setBackgroundResource(R.drawable.bac_60);
        tv4.setTextColor(Color.parseColor("#333333"));
        tv1.setBackgroundResource(R.drawable.bac_60);
        tv1.setTextColor(Color.parseColor("#333333"));
        tv6.setBackgroundResource(R.drawable.bac_60);
        tv6.setTextColor(Color.parseColor("#333333"));
        tv7.setBackgroundResource(R.drawable.bac_60);
        tv7.setTextColor(Color.parseColor("#333333"));
        tv8.setBackgroundResource(R.drawable.bac_60);
        tv8.setTextColor(Color.parseColor("#333333"));
    }

    @OnClick(R.id.tv6)
    void OnclickTv6() {
        categoryid= id6;
        loadData();
        loadZhi();
        tv6.setBackgroundResource(R.drawable.bac2_60);
        tv6.setTextColor(Color.parseColor("#FFFFFF"));
        tv2.setBackgroundResource(R.drawable.bac_60);
        tv2.setTextColor(Color.parseColor("#333333"));
        tv3.setBackgroundResource(R.drawable.bac_60);
        tv3.setTextColor(Color.parseColor("#333333"));
        tv4.setBackgroundResource(R.drawable.bac_60);
        tv4.setTextColor(Color.parseColor("#333333"));
        tv5.setBackgroundResource(R.drawable.bac_60);
        tv5.setTextColor(Color.parseColor("#333333"));
        tv1.setBackgroundResource(R.drawable.bac_60);
        tv1.setTextColor(Color.parseColor("#333333"));
        tv7.setBackgroundResource(R.drawable.bac_60);
        tv7.setTextColor(Color.parseColor("#333333"));
        tv8.setBackgroundResource(R.drawable.bac_60);
        tv8.setTextColor(Color.parseColor("#333333"));
    }

    @OnClick(R.id.tv7)
    void OnclickTv7() {
        categoryid= id7;
        loadData();
        loadZhi();
        tv7.setBackgroundResource(R.drawable.bac2_60);
        tv7.setTextColor(Color.parseColor("#FFFFFF"));
        tv2.setBackgroundResource(R.drawable.bac_60);
        tv2.setTextColor(Color.parseColor("#333333"));
        tv3.setBackgroundResource(R.drawable.bac_60);
        tv3.setTextColor(Color.parseColor("#333333"));
        tv4.setBackgroundResource(R.drawable.bac_60);
        tv4.setTextColor(Color.parseColor("#333333"));
        tv5.setBackgroundResource(R.drawable.bac_60);
        tv5.setTextColor(Color.parseColor("#333333"));
        tv6.setBackgroundResource(R.drawable.bac_60);
        tv6.setTextColor(Color.parseColor("#333333"));
        tv1.setBackgroundResource(R.drawable.bac_60);
        tv1.setTextColor(Color.parseColor("#333333"));
        tv8.setBackgroundResource(R.drawable.bac_60);
        tv8.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * The last tab has two roles, chosen by its text: when loadType found more than eight entries
     * it reads "更多" and opens the category picker instead of filtering; otherwise it filters with
     * id8 like the other tabs.
     */
    @OnClick(R.id.tv8)
    void OnclickTv8() {
        if (tv8.getText().toString().equals("更多")){
            Intent intent = new Intent(getActivity(), LuntanTypeActivity.class);
            intent.putExtra("type", "2");
            // Request code 123 is matched in onActivityResult, which also needs result code 123
            // before it reads the picked category.
            startActivityForResult(intent,123);
        }else {
        categoryid= id8;
        loadData();
        loadZhi();
        tv8.setBackgroundResource(R.drawable.bac2_60);
        tv8.setTextColor(Color.parseColor("#FFFFFF"));
        tv2.setBackgroundResource(R.drawable.bac_60);
        tv2.setTextColor(Color.parseColor("#333333"));
        tv3.setBackgroundResource(R.drawable.bac_60);
        tv3.setTextColor(Color.parseColor("#333333"));
        tv4.setBackgroundResource(R.drawable.bac_60);
        tv4.setTextColor(Color.parseColor("#333333"));
        tv5.setBackgroundResource(R.drawable.bac_60);
        tv5.setTextColor(Color.parseColor("#333333"));
        tv6.setBackgroundResource(R.drawable.bac_60);
        tv6.setTextColor(Color.parseColor("#333333"));
        tv7.setBackgroundResource(R.drawable.bac_60);
        tv7.setTextColor(Color.parseColor("#333333"));
        tv1.setBackgroundResource(R.drawable.bac_60);
        tv1.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Opens ZhidingActivity with the current category under the categoryname key and ty "2";
     * categoryid is still empty when no tab other than tv1 has been chosen.
     */
    @OnClick(R.id.publish)
    void OnClickZ() {
        Intent intent = new Intent(getActivity(), ZhidingActivity.class);
        intent.putExtra("categoryname", categoryid);
        intent.putExtra("ty", "2");
        startActivity(intent);
    }
/**
 * The base class gets the main list (mRecyclerView, bound to rv_base2), not the second list.
 */
@Override
public RecyclerView getRecyclerView() {
        return mRecyclerView;
        }
/**
 * Left empty, so the base class's empty-state load hook sends no request from this fragment.
 */
@Override
public void emptyLoadData() {


        }
@Override
public Object setLayout() {
    return R.layout.include_recycler_view2;
}

/**
 * Pull-to-refresh reloads all five data sources; the callbacks of loadData, loadZhi and loadType
 * stop mRefresh's spinner, while getTitle2 and getPic leave it alone.
 */
@Override
public void onRefresh() {
    //下拉刷新，需要重新加载最新的数据
    page=2;
    // Clearing isLoading here lets scroll paging start again even if a page request was still
    // outstanding when the user pulled to refresh.
    isLoading = false;
    loadData();
    loadZhi();
    loadType();
    getTitle2();
    getPic();

}
    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        final Bundle args = getArguments();
        // Everything, adapter creation included, sits inside this check; without arguments the
        // adapters stay null and none of the loads run.
        if (args != null) {
            mType = args.getInt("activityType");
            mModelId = args.getString("activityIdOnly");
            initRefreshLayout(mRefresh);
            // The adapters and converters must exist before loadData and loadZhi, whose success
            // callbacks write into them, and before setEvent, whose listener reads manager and
            // mAdapter.
            initRecyclerView();
            initRecyclerView2();
            setEvent();
            // Five separate requests follow: main list, second list, tab categories, discussion
            // counters and header image.
            loadData();
            loadZhi();
            loadType();
            tv_title.setText("招聘");
            getTitle2();
            getPic();
            // A search from the keyboard only reruns loadData; loadZhi sends no title, so the
            // keyword does not filter the second list.
            et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        //判断输入框内容
                        if (TextUtils.isEmpty(et_search.getText().toString())) {
                            // An empty box sets the keyword back to its initial empty value before
                            // reloading, so clearing the box and searching undoes an earlier
                            // search.
                            title="";
                           loadData();
                        } else {
                           title=et_search.getText().toString();
                           loadData();
                        }
                        // Returning true consumes the search action; any other editor action
                        // returns false and keeps its default handling.
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Sets up the main list; nested scrolling is turned off on it, and its manager is kept in a
     * field because the scroll listener in setEvent asks it for the last visible position.
     */
    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new Typeinfo2Converter();
        // The adapter is built on the converter's ENTITIES, and the fragment registers itself for
        // child clicks, which onItemChildClick handles under the li_gong view id.
        mAdapter = new Typeinfo1Adapter(R.layout.fragment_gongzuo_item, mDataConverter.ENTITIES,getContext());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }
    /**
     * Sets up the second list the same way with fragment_action_item2 rows; its child clicks reach
     * the same onItemChildClick under re_zhaopin1.
     */
    private void initRecyclerView2() {
        mRecyclerView2.setNestedScrollingEnabled(false);
        manager2 = new LinearLayoutManager(getContext());
        mRecyclerView2.setLayoutManager(manager2);
        mDataConverter2 = new Typeinfo2Converter2();
        mAdapter2 = new Typeinfo1Adapter2(R.layout.fragment_action_item2, mDataConverter2.ENTITIES);
        mRecyclerView2.setAdapter(mAdapter2);
        mAdapter2.setOnItemChildClickListener(this);
    }


    /**
     * Reloads the main list from its first page with the current categoryid and title, replacing
     * whatever the adapter showed.
     */
    private void loadData() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        // Resetting page here keeps scroll paging in step: after a fresh first page, the next
        // bottom-of-list load asks for page 2.
        page = 2;
        final String url = "clb/api/ztiezi/gongzuoList";
        // Asks for page 1 with up to 120 rows; loadDatapage uses the same limit with a changing
        // page number.
        map.put("limit", "120");
        map.put("page", "1");
        map.put("type", "2");
        map.put("categoryname", categoryid);
        map.put("title", title);
        String mRightUrl = JSON.toJSONString(map);
        RestClient.builder()
                .url(url)
                .params(map)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        // The converter is cleared before it is fed this response, and
                        // BaseQuickAdapter's setNewData replaces the adapter's list instead of
                        // appending to it.
                        mDataConverter.clearData();
                        mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // On failure only the refresh spinner is stopped; the list keeps its
                        // previous rows.
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .get();
    }

    /**
     * Shared by both adapters: the clicked view's id decides whose data the position indexes into,
     * and in both cases a detail web page for that row's id field opens.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.li_gong:
                // The li_gong case reads mAdapter's data, so that view id must only occur in the
                // main list's rows for the position to point at the right entity.
                BaseEntity entity = (BaseEntity) mAdapter.getData().get(position);
                Intent intent1 = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent1.putExtra("title", "详情");
                // The app flag "key" picks the page: when set, the htiezi url carries only the
                // post id; otherwise the tiezi url also carries the stored user id.
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    intent1.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity.getField("id"));
                } else {
                    intent1.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity.getField("id"));
                }
                startActivity(intent1);
                break;

            case R.id.re_zhaopin1:
                // Same as above for the second list: re_zhaopin1 reads mAdapter2's data at the
                // position.
                BaseEntity entity2 = (BaseEntity) mAdapter2.getData().get(position);
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "详情");
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    intent.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity2.getField("id"));
                } else {
                    intent.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity2.getField("id"));
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Adds load-on-scroll to the main list; onScrollStateChanged only passes the call to the
     * superclass.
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
                // Example: with 120 rows loaded, once the row at position 119 is visible, 119 + 1
                // equals the item count of 120 and the next page is requested.
                int lastPos = manager.findLastVisibleItemPosition();//获取加载出来的最后一个itemPostion
                //判断到底了，开始自动分页加载下一页的数据
                if (lastPos + 1 == mAdapter.getItemCount()) {
                    // No page load starts during a pull-to-refresh or while one is already out;
                    // isLoading is set before the call, so later scroll events are ignored until
                    // the request finishes.
                    if (!mRefresh.isRefreshing() &&!isLoading ) {
                        isLoading = true;
                        loadDatapage(page);
                    }
                }
            }
        });
    }

    /**
     * Fetches one more page of the main list with the same filters as loadData; unlike loadData it
     * shows no loader and does not clear the converter before converting.
     */
    private void loadDatapage(int pages) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        final String url = "clb/api/ztiezi/gongzuoList";
        map.put("limit", "120");
        map.put("page", pages + "");
        map.put("type", "2");
        map.put("categoryname", categoryid);
        map.put("title", title);
        RestClient.builder()
                .url(url)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        final JSONObject jsonObject = JSON.parseObject(response);
                        // data.page.records is read only to learn whether the page had rows; the
                        // rows shown still come from the converter's output.
                        final JSONArray data = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        // Example: page is 2 and the response has 30 records, so the adapter gets
                        // the converter's output and page becomes 3; an empty response keeps page
                        // at 2, and the next bottom-of-list scroll asks for page 2 again.
                        if (data.size() > 0) {
                            isLoading = false;
                            mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                            page++;
                        } else {
                            // isLoading is cleared on both paths so a later scroll can start
                            // another request.
                            isLoading = false;
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.d("error");
                        mRefresh.setRefreshing(false);
                        // Also cleared on failure; otherwise paging would stay blocked until
                        // onRefresh or the next successful page.
                        isLoading = false;
                    }
                })
                .build()
                .get();
    }
    /**
     * Fills the eight tabs from the categories whose parent is mModelId, after putting the "all"
     * entry in front so that tv1 holds it once the changed text parses.
     */
    private void loadType() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        final String url = "clb/api/zptype/getZptypeList";
        map.put("pid", mModelId);
        RestClient.builder()
                .url(url)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        // an "all" entry is inserted at the start of the records array
                        String res = "{\n" +
                                "          \"page\": null,\n" +
                                "          \"limit\": null,\n" +
                                "          \"sort\": null,\n" +
                                "          \"order\": null,\n" +
                                "          \"id\": \"\",\n" +
                                "          \"name\": \"全部\",\n" +
                                "          \"creattime\": \"2020-03-06\"\n" +
                                "        },";
                        // Splices the entry in right after the first '[' of the raw text, so it
                        // relies on that bracket opening the records array. Example: a response
                        // whose records hold 3 categories gives an array of 4, with the added
                        // entry first.
                        String response1 = response.substring(0, response.indexOf("[")+1)+res+response.substring(response.indexOf("[")+1, response.length());
                        final JSONObject jsonObject = JSON.parseObject(response1);
                        // From here data counts the added entry too, so each size branch below is
                        // one more than the number of categories the server returned.
                        final JSONArray data = jsonObject.getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        if (data.size() < 1) {
                            tv1.setVisibility(View.GONE);
                            tv2.setVisibility(View.GONE);
                            tv3.setVisibility(View.GONE);
                            tv4.setVisibility(View.GONE);
                            tv5.setVisibility(View.GONE);
                            tv6.setVisibility(View.GONE);
                            tv7.setVisibility(View.GONE);
                            tv8.setVisibility(View.GONE);
                        }else if (data.size() == 1) {
                            final JSONObject jsonObject01 = JSON.parseObject(data.getString(0));
                            // The added entry's own id field is not read; every branch sets id1
                            // straight to an empty string.
                            id1=("");
                            name11=(jsonObject01.getString("name"));
                            name1=jsonObject01.getString("name");
                            tv1.setText(name1);
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.INVISIBLE);
                            tv3.setVisibility(View.GONE);
                            tv4.setVisibility(View.GONE);
                            tv5.setVisibility(View.GONE);
                            tv6.setVisibility(View.GONE);
                            tv7.setVisibility(View.GONE);
                            tv8.setVisibility(View.GONE);
                        } else if (data.size()  == 2) {
                            final JSONObject jsonObject01 = JSON.parseObject(data.getString(0));
                            final JSONObject jsonObject02 = JSON.parseObject(data.getString(1));
                            id1=("");
                            name11=(jsonObject01.getString("name"));
                            name1=jsonObject01.getString("name");
                            tv1.setText(name1);
                            // From the second tab on, the category's name becomes its filter
                            // value, so categoryid and the categoryname parameter carry names.
                            id2=(jsonObject02.getString("name"));
                            name22=(jsonObject02.getString("name"));
                            name2=jsonObject02.getString("name");
                            tv2.setText(name2);
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.GONE);
                            tv4.setVisibility(View.GONE);
                            tv5.setVisibility(View.GONE);
                            tv6.setVisibility(View.GONE);
                            tv7.setVisibility(View.GONE);
                            tv8.setVisibility(View.GONE);
                        } else if (data.size()  == 3) {
                            final JSONObject jsonObject01 = JSON.parseObject(data.getString(0));
                            final JSONObject jsonObject02 = JSON.parseObject(data.getString(1));
                            final JSONObject jsonObject03 = JSON.parseObject(data.getString(2));
                            id1=("");
                            name11=(jsonObject01.getString("name"));
                            name1=jsonObject01.getString("name");
                            tv1.setText(name1);
                            id2=(jsonObject02.getString("name"));
                            name22=(jsonObject02.getString("name"));
                            name2=jsonObject02.getString("name");
                            tv2.setText(name2);
                            id3=(jsonObject03.getString("name"));
                            name33=(jsonObject03.getString("name"));
                            name3=jsonObject03.getString("name");
                            tv3.setText(name3);
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.VISIBLE);
                            tv4.setVisibility(View.GONE);
                            tv5.setVisibility(View.GONE);
                            tv6.setVisibility(View.GONE);
                            tv7.setVisibility(View.GONE);
                            tv8.setVisibility(View.GONE);
                        } else if (data.size()  == 4) {
                            final JSONObject jsonObject01 = JSON.parseObject(data.getString(0));
                            final JSONObject jsonObject02 = JSON.parseObject(data.getString(1));
                            final JSONObject jsonObject03 = JSON.parseObject(data.getString(2));
                            final JSONObject jsonObject04 = JSON.parseObject(data.getString(3));
                            id1=("");
                            name11=(jsonObject01.getString("name"));
                            name1=jsonObject01.getString("name");
                            tv1.setText(name1);
                            id2=(jsonObject02.getString("name"));
                            name22=(jsonObject02.getString("name"));
                            name2=jsonObject02.getString("name");
                            tv2.setText(name2);
                            id3=(jsonObject03.getString("name"));
                            name33=(jsonObject03.getString("name"));
                            name3=jsonObject03.getString("name");
                            tv3.setText(name3);
                            id4=(jsonObject04.getString("name"));
                            name44=(jsonObject04.getString("name"));
                            name4=jsonObject04.getString("name");
                            tv4.setText(name4);
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.VISIBLE);
                            tv4.setVisibility(View.VISIBLE);
                            tv5.setVisibility(View.GONE);
                            tv6.setVisibility(View.GONE);
                            tv7.setVisibility(View.GONE);
                            tv8.setVisibility(View.GONE);
                        } else if (data.size()  == 5) {
                            final JSONObject jsonObject01 = JSON.parseObject(data.getString(0));
                            final JSONObject jsonObject02 = JSON.parseObject(data.getString(1));
                            final JSONObject jsonObject03 = JSON.parseObject(data.getString(2));
                            final JSONObject jsonObject04 = JSON.parseObject(data.getString(3));
                            final JSONObject jsonObject05 = JSON.parseObject(data.getString(4));
                            id1=("");
                            name11=(jsonObject01.getString("name"));
                            name1=jsonObject01.getString("name");
                            tv1.setText(name1);
                            id2=(jsonObject02.getString("name"));
                            name22=(jsonObject02.getString("name"));
                            name2=jsonObject02.getString("name");
                            tv2.setText(name2);
                            id3=(jsonObject03.getString("name"));
                            name33=(jsonObject03.getString("name"));
                            name3=jsonObject03.getString("name");
                            tv3.setText(name3);
                            id4=(jsonObject04.getString("name"));
                            name44=(jsonObject04.getString("name"));
                            name4=jsonObject04.getString("name");
                            tv4.setText(name4);
                            id5=(jsonObject05.getString("name"));
                            name55=(jsonObject05.getString("name"));
                            name5=jsonObject05.getString("name");
                            tv5.setText(name5);
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.VISIBLE);
                            tv4.setVisibility(View.VISIBLE);
                            tv5.setVisibility(View.VISIBLE);
                            // With five entries tv6 is INVISIBLE rather than GONE, keeping its
                            // space in the layout, while tv7 and tv8 are GONE.
                            tv6.setVisibility(View.INVISIBLE);
                            tv7.setVisibility(View.GONE);
                            tv8.setVisibility(View.GONE);
                        } else if (data.size()  == 6) {

                            final JSONObject jsonObject01 = JSON.parseObject(data.getString(0));
                            final JSONObject jsonObject02 = JSON.parseObject(data.getString(1));
                            final JSONObject jsonObject03 = JSON.parseObject(data.getString(2));
                            final JSONObject jsonObject04 = JSON.parseObject(data.getString(3));
                            final JSONObject jsonObject05 = JSON.parseObject(data.getString(4));
                            final JSONObject jsonObject06 = JSON.parseObject(data.getString(5));

                            id1=("");
                            name11=(jsonObject01.getString("name"));
                            name1=jsonObject01.getString("name");
                            tv1.setText(name1);
                            id2=(jsonObject02.getString("name"));
                            name22=(jsonObject02.getString("name"));
                            name2=jsonObject02.getString("name");
                            tv2.setText(name2);
                            id3=(jsonObject03.getString("name"));
                            name33=(jsonObject03.getString("name"));
                            name3=jsonObject03.getString("name");
                            tv3.setText(name3);
                            id4=(jsonObject04.getString("name"));
                            name44=(jsonObject04.getString("name"));
                            name4=jsonObject04.getString("name");
                            tv4.setText(name4);
                            id5=(jsonObject05.getString("name"));
                            name55=(jsonObject05.getString("name"));
                            name5=jsonObject05.getString("name");
                            tv5.setText(name5);
                            id6=(jsonObject06.getString("name"));
                            name66=(jsonObject06.getString("name"));
                            name6=jsonObject06.getString("name");
                            tv6.setText(name6);
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.VISIBLE);
                            tv4.setVisibility(View.VISIBLE);
                            tv5.setVisibility(View.VISIBLE);
                            tv6.setVisibility(View.VISIBLE);
                            tv7.setVisibility(View.GONE);
                            tv8.setVisibility(View.GONE);
                        } else if (data.size()  == 7) {
                            final JSONObject jsonObject01 = JSON.parseObject(data.getString(0));
                            final JSONObject jsonObject02 = JSON.parseObject(data.getString(1));
                            final JSONObject jsonObject03 = JSON.parseObject(data.getString(2));
                            final JSONObject jsonObject04 = JSON.parseObject(data.getString(3));
                            final JSONObject jsonObject05 = JSON.parseObject(data.getString(4));
                            final JSONObject jsonObject06 = JSON.parseObject(data.getString(5));
                            final JSONObject jsonObject07 = JSON.parseObject(data.getString(6));
                            id1=("");
                            name11=(jsonObject01.getString("name"));
                            name1=jsonObject01.getString("name");
                            tv1.setText(name1);
                            id2=(jsonObject02.getString("name"));
                            name22=(jsonObject02.getString("name"));
                            name2=jsonObject02.getString("name");
                            tv2.setText(name2);

                            id3=(jsonObject03.getString("name"));
                            name33=(jsonObject03.getString("name"));
                            name3=jsonObject03.getString("name");
                            tv3.setText(name3);

                            id4=(jsonObject04.getString("name"));
                            name44=(jsonObject04.getString("name"));
                            name4=jsonObject04.getString("name");
                            tv4.setText(name4);

                            id5=(jsonObject05.getString("name"));
                            name55=(jsonObject05.getString("name"));
                            name5=jsonObject05.getString("name");
                            tv5.setText(name5);

                            id6=(jsonObject06.getString("name"));
                            name66=(jsonObject06.getString("name"));
                            name6=jsonObject06.getString("name");
                            tv6.setText(name6);

                            id7=(jsonObject07.getString("name"));
                            name77=(jsonObject07.getString("name"));
                            name7=jsonObject07.getString("name");
                            tv7.setText(name7);
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.VISIBLE);
                            tv4.setVisibility(View.VISIBLE);
                            tv5.setVisibility(View.VISIBLE);
                            tv6.setVisibility(View.VISIBLE);
                            tv7.setVisibility(View.VISIBLE);
                            tv8.setVisibility(View.GONE);
                        } else if (data.size()  == 8) {
                            final JSONObject jsonObject01 = JSON.parseObject(data.getString(0));
                            final JSONObject jsonObject02 = JSON.parseObject(data.getString(1));
                            final JSONObject jsonObject03 = JSON.parseObject(data.getString(2));
                            final JSONObject jsonObject04 = JSON.parseObject(data.getString(3));
                            final JSONObject jsonObject05 = JSON.parseObject(data.getString(4));
                            final JSONObject jsonObject06 = JSON.parseObject(data.getString(5));
                            final JSONObject jsonObject07 = JSON.parseObject(data.getString(6));
                            final JSONObject jsonObject08 = JSON.parseObject(data.getString(7));
                            id1=("");
                            name11=(jsonObject01.getString("name"));
                            name1=jsonObject01.getString("name");
                            tv1.setText(name1);
                            id2=(jsonObject02.getString("name"));
                            name22=(jsonObject02.getString("name"));
                            name2=jsonObject02.getString("name");
                            tv2.setText(name2);

                            id3=(jsonObject03.getString("name"));
                            name33=(jsonObject03.getString("name"));
                            name3=jsonObject03.getString("name");
                            tv3.setText(name3);
                            id4=(jsonObject04.getString("name"));
                            name44=(jsonObject04.getString("name"));
                            name4=jsonObject04.getString("name");
                            tv4.setText(name4);

                            id5=(jsonObject05.getString("name"));
                            name55=(jsonObject05.getString("name"));
                            name5=jsonObject05.getString("name");
                            tv5.setText(name5);

                            id6=(jsonObject06.getString("name"));
                            name66=(jsonObject06.getString("name"));
                            name6=jsonObject06.getString("name");
                            tv6.setText(name6);

                            id7=(jsonObject07.getString("name"));
                            name77=(jsonObject07.getString("name"));
                            name7=jsonObject07.getString("name");
                            tv7.setText(name7);

                            id8=(jsonObject08.getString("name"));
                            name88=(jsonObject08.getString("name"));
                            name8=jsonObject08.getString("name");
                            tv8.setText(name8);
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.VISIBLE);
                            tv4.setVisibility(View.VISIBLE);
                            tv5.setVisibility(View.VISIBLE);
                            tv6.setVisibility(View.VISIBLE);
                            tv7.setVisibility(View.VISIBLE);
                            tv8.setVisibility(View.VISIBLE);
                        }else {
                            final JSONObject jsonObject01 = JSON.parseObject(data.getString(0));
                            final JSONObject jsonObject02 = JSON.parseObject(data.getString(1));
                            final JSONObject jsonObject03 = JSON.parseObject(data.getString(2));
                            final JSONObject jsonObject04 = JSON.parseObject(data.getString(3));
                            final JSONObject jsonObject05 = JSON.parseObject(data.getString(4));
                            final JSONObject jsonObject06 = JSON.parseObject(data.getString(5));
                            final JSONObject jsonObject07 = JSON.parseObject(data.getString(6));
                            final JSONObject jsonObject08 = JSON.parseObject(data.getString(7));
                            id1=("");
                            name11=(jsonObject01.getString("name"));
                            name1=jsonObject01.getString("name");
                            tv1.setText(name1);
                            id2=(jsonObject02.getString("name"));
                            name22=(jsonObject02.getString("name"));
                            name2=jsonObject02.getString("name");
                            tv2.setText(name2);

                            id3=(jsonObject03.getString("name"));
                            name33=(jsonObject03.getString("name"));
                            name3=jsonObject03.getString("name");
                            tv3.setText(name3);
                            id4=(jsonObject04.getString("name"));
                            name44=(jsonObject04.getString("name"));
                            name4=jsonObject04.getString("name");
                            tv4.setText(name4);

                            id5=(jsonObject05.getString("name"));
                            name55=(jsonObject05.getString("name"));
                            name5=jsonObject05.getString("name");
                            tv5.setText(name5);

                            id6=(jsonObject06.getString("name"));
                            name66=(jsonObject06.getString("name"));
                            name6=jsonObject06.getString("name");
                            tv6.setText(name6);

                            id7=(jsonObject07.getString("name"));
                            name77=(jsonObject07.getString("name"));
                            name7=jsonObject07.getString("name");
                            tv7.setText(name7);

                            // id8 and the eighth name are still stored, but tv8's text is replaced
                            // below, and OnclickTv8 checks that text, so a tap opens the picker
                            // instead of using id8.
                            id8=(jsonObject08.getString("name"));
                            name88=(jsonObject08.getString("name"));
                            name8=jsonObject08.getString("name");
                            tv8.setText("更多");
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.VISIBLE);
                            tv4.setVisibility(View.VISIBLE);
                            tv5.setVisibility(View.VISIBLE);
                            tv6.setVisibility(View.VISIBLE);
                            tv7.setVisibility(View.VISIBLE);
                            tv8.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // On failure the tabs keep whatever the previous load put in them.
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .get();
    }

    /**
     * Reloads the second list for the current categoryid with type "2"; no keyword is sent, and
     * the result replaces the second adapter's rows after its converter is cleared.
     */
    private void loadZhi() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        final String url = "clb/api/ztiezi/zhidingList";
        map.put("type", "2");
        map.put("categoryname", categoryid);
        String mRightUrl = JSON.toJSONString(map);
        RestClient.builder()
                .url(url)
                .params(map)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        mDataConverter2.clearData();
                        mAdapter2.setNewData(mDataConverter2.setJsonData(response).convert());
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
    /**
     * Handles the category picker opened from tv8 and applies its choice to both lists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 123: the request code from OnclickTv8 and a result code the picker
        // sets; any other result is ignored.
        if (resultCode == 123 && requestCode == 123) {
            // The picker's id becomes categoryid as given and is sent as categoryname; the
            // returned Intent must be present for this read.
            categoryid = data.getStringExtra("id");
            loadZhi();
            loadData();
            // No tab stands for a category picked here, so all eight tabs are shown unselected.
            tv3.setBackgroundResource(R.drawable.bac_60);
            tv3.setTextColor(Color.parseColor("#333333"));
            tv2.setBackgroundResource(R.drawable.bac_60);
            tv2.setTextColor(Color.parseColor("#333333"));
            tv1.setBackgroundResource(R.drawable.bac_60);
            tv1.setTextColor(Color.parseColor("#333333"));
            tv4.setBackgroundResource(R.drawable.bac_60);
            tv4.setTextColor(Color.parseColor("#333333"));
            tv5.setBackgroundResource(R.drawable.bac_60);
            tv5.setTextColor(Color.parseColor("#333333"));
            tv6.setBackgroundResource(R.drawable.bac_60);
            tv6.setTextColor(Color.parseColor("#333333"));
            tv7.setBackgroundResource(R.drawable.bac_60);
            tv7.setTextColor(Color.parseColor("#333333"));
            tv8.setBackgroundResource(R.drawable.bac_60);
            tv8.setTextColor(Color.parseColor("#333333"));

        }
    }



    /**
     * Loads the discussion counters for type "2" into the two labels; errors are ignored and leave
     * the labels as they were.
     */
    private void getTitle2() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("type", "2");
        final String url = "clb/api/ztaolunnum/getZptypeList";
        String mRightUrl = JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder()
                .url(url)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONArray dataArray = jsonObject.getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        // Only the first record is read. An empty array leaves the counters as
                        // they are.
                        if (dataArray.isEmpty()) {
                            return;
                        }
                        final JSONObject entity = JSONObject.parseObject(dataArray.getString(0));
                            // TextUtils.isEmpty treats a missing field (null) and an empty string
                            // alike, so either shows 0. Example: taolunnum "15" shows 讨论数：15, and
                            // a null jtaolunnum shows 今日：0.
                            if (TextUtils .isEmpty(entity.getString("taolunnum"))) {
                                totle_num.setText("讨论数：0");
                            }else {
                                totle_num.setText("讨论数："+entity.getString("taolunnum") );
                            }
                            if (TextUtils .isEmpty(entity.getString("jtaolunnum"))) {
                                totle_num2.setText("今日：0");
                            }else {
                                totle_num2.setText("今日："+entity.getString("jtaolunnum") );
                            }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                });
        builder.build().get();
    }

    /**
     * Loads the header image for id "2": the response's data.imageurl goes to loadImg together
     * with top_bg; failures are ignored and leave the image as it was.
     */
    private void getPic() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("id", "2");
        final String url = "clb/api/ztiezi/getGuanggao";
        String mRightUrl = JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder()
                .url(url)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject dataArray = jsonObject.getJSONObject("data");
                        loadImg(dataArray.getString("imageurl"), top_bg);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                });
        builder.build().get();
    }

    /**
     * Checks the signed-in member's status before opening the posting screen; url and type are
     * only passed on to InvitationActivity, and this request always goes to getMemberInfo.
     */
    private void loadData2(String url, String type) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        // The user id from SharedPreferenceUtils picks the member; OnClickPublish puts the same id
        // into the url it passes in.
        map.put("memberid", SharedPreferenceUtils.getUserId());
        String mRightUrl = JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/renzheng/getMemberInfo")
                .params(map)
                .loader(getActivity())
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject data = jsonObject.getJSONObject("data");
                        // A forbidden value of "1" shows a toast and stops; any other value opens
                        // InvitationActivity with the type and url handed in.
                        if (data.getString("forbidden").equals("1")) {
                            ToastUtils.showText(getActivity(), "该账号已被禁用，暂不能发布帖子");
                        } else {
                            Intent intent = new Intent(getActivity(), InvitationActivity.class);
                            // type here is the method parameter, which shadows the field of the
                            // same name.
                            intent.putExtra("type", type);
                            intent.putExtra("url", url);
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
