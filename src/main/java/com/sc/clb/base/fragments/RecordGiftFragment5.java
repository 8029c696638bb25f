/*
 * Shows a category-filtered list of posts with a second list of pinned posts above it, a row of up
 * to eight category tabs, discussion counters and a banner image, all filled from REST calls to
 * the forum API. Creation, pull-to-refresh, tab clicks, the category picker's result and the
 * search box all end in the same pair of loads: loadData for the main list and loadZhi for the
 * pinned list. Both read the shared categoryid, and loadData also reads title. The main list pages
 * itself through a scroll listener that calls loadDatapage, with page and isLoading shared between
 * these methods. Tapping a child view of either list opens a detail page, and the publish button
 * first asks the server whether the member is blocked.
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
 * Fragment that owns both lists and the tab row, and is registered as the item-child click
 * listener of both adapters, so onItemChildClick tells the two lists apart by the clicked view's
 * id.
 */
public class RecordGiftFragment5 extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {
    private int mType;
    /**
     * Parent id taken from the arguments; loadType puts it into its request map under "pid".
     */
    private String mModelId;
    /**
     * Adapter of the main list, whose rows come from mDataConverter and are replaced in full on
     * each loadData.
     */
    private Typeinfo1Adapter mAdapter = null;
    private Typeinfo2Converter mDataConverter = null;
    private LinearLayoutManager manager;
    private LinearLayoutManager manager2;
    private static final int TUDE_NORMAL = 0;
    private LocationHandler mLocationHandler;  //定位
    private String type;
    /**
     * Search text sent as "title" by loadData and loadDatapage; the empty string is the value when
     * the search box is cleared.
     */
    private String title = "";
    /**
     * Current category filter, sent as "categoryname" by loadData, loadDatapage and loadZhi and
     * passed on to the pinned-posts screen. It is set by tab clicks and by the picker's result.
     */
    private String categoryid = "";
    /**
     * Filter value for each tab, filled by loadType: id1 is always set to the empty string, and
     * id2 to id8 hold the entry's "name" field, not its "id" field.
     */
    private String id1, id2, id3, id4, id5, id6, id7, id8;
    /**
     * Labels that loadType writes into the matching tabs.
     */
    private String name1, name2, name3, name4, name5, name6, name7, name8;
    private String name11, name22, name33, name44, name55, name66, name77, name88;
    private double mLongitude = 0.0;
    private double mLatitude = 0.0;

    /**
     * Bound to rv_base and shows the pinned posts loaded by loadZhi; rv_base2 holds the main list.
     */
    @BindView(R.id.rv_base)
    MaxRecyclerView mRecyclerView2;
    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh;
    /**
     * Adapter of the pinned list, fed from mDataConverter2; its child clicks arrive with view id
     * re_zhaopin1.
     */
    private Typeinfo1Adapter2 mAdapter2 = null;
    private Typeinfo2Converter2 mDataConverter2 = null;
    /**
     * The eight tabs are styled as a single-choice group: the selected tab gets bac2_60 with white
     * text, and every other tab gets bac_60 with #333333 text.
     */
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
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Main, paged list, bound to rv_base2; it is the list the scroll listener in setEvent watches
     * and the one getRecyclerView returns.
     */
    @BindView(R.id.rv_base2)
    MaxRecyclerView mRecyclerView;
    /**
     * True while a load-more request is in flight, so repeated onScrolled calls at the bottom
     * start only one loadDatapage. Every outcome of that request sets it back to false.
     */
    private boolean isLoading = false;
    /**
     * Next page number for load-more. It starts at 2 because loadData always fetches page 1.
     */
    private int page = 2;
    /**
     * Total discussion count; totle_num2 shows today's count, both filled by getTitle2.
     */
    @BindView(R.id.totle_num)
    TextView totle_num;
    @BindView(R.id.totle_num2)
    TextView totle_num2;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Banner image filled from the "imageurl" field by getPic.
     */
    @BindView(R.id.top_bg)
    ImageView top_bg;

    /**
     * Factory that packs the page type and parent id into the arguments. onBindView does all setup
     * only when arguments exist, so a bare constructor call would leave the screen empty.
     */
    public static RecordGiftFragment5 create(int type, String modelId) {
        Bundle args = new Bundle();
        args.putInt("activityType", type);
        args.putString("activityIdOnly", modelId);
        RecordGiftFragment5 fragment = new RecordGiftFragment5();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Selects tab 1, whose filter value is the empty string set by loadType, restyles all eight
     * tabs, then reloads both lists with that filter.
     */
    @OnClick(R.id.tv1)
    void OnclickTv1() {
        // The filter must be set before the loads, because loadData and loadZhi read categoryid
        // when they build their request maps.
        categoryid = id1;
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
     * Same as tab 1, but selects tab 2 and uses id2, which loadType filled with the second entry's
     * name.
     */
    @OnClick(R.id.tv2)
    void OnclickTv2() {
        categoryid = id2;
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
     * Selects tab 3. Unlike tabs 1 and 2, it starts the loads before restyling; the loads only
     * read categoryid, which is already set, so the final look is the same.
     */
    @OnClick(R.id.tv3)
    void OnclickTv3() {
        categoryid = id3;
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

    /**
     * Selects tab 4 with id4 as the filter, reloads both lists, then restyles the tab row.
     */
    @OnClick(R.id.tv4)
    void OnclickTv4() {
        categoryid = id4;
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

    /**
     * Selects tab 5 with id5 as the filter, reloads both lists, then restyles the tab row.
     */
    @OnClick(R.id.tv5)
    void OnclickTv5() {
        categoryid = id5;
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

    /**
     * Selects tab 6 with id6 as the filter, reloads both lists, then restyles the tab row.
     */
    @OnClick(R.id.tv6)
    void OnclickTv6() {
        categoryid = id6;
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

    /**
     * Selects tab 7 with id7 as the filter, reloads both lists, then restyles the tab row.
     */
    @OnClick(R.id.tv7)
    void OnclickTv7() {
        categoryid = id7;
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
     * Tab 8 has two roles, chosen by its current text. loadType labels it "更多" when the server
     * returns more categories than fit, and it then opens the category picker instead of
     * filtering.
     */
    @OnClick(R.id.tv8)
    void OnclickTv8() {
        // The picker is started for a result with request code 123; onActivityResult accepts only
        // a reply whose request and result codes are both 123.
        if (tv8.getText().toString().equals("更多")) {
            Intent intent = new Intent(getActivity(), LuntanTypeActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 123);
        } else {
            // With eight or fewer entries the tab shows the eighth name and acts like the other
            // tabs, using id8 as the filter.
            categoryid = id8;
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
     * Opens the pinned-posts screen for the current category. An empty categoryid is passed on
     * unchanged.
     */
    @OnClick(R.id.re_zhiding)
    void OnClickZ() {
        Intent intent = new Intent(getActivity(), ZhidingActivity.class);
        // The extra key is "categoryname", matching the request parameter used for the filter in
        // this fragment's own loads.
        intent.putExtra("categoryname", categoryid);
        intent.putExtra("ty", "1");
        startActivity(intent);
    }

    /**
     * Builds the publish page address from the stored user id with type 1, then hands it to
     * loadData2, which opens the page only if the member check passes.
     */
    @OnClick(R.id.id_tv_publish)
    void OnClickPublish() {
        String url = "http://www.forum-site.example/sc-demo-api/clb/h5/Detail/ftiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&type=1";
        loadData2(url, "1");
    }

    /**
     * Returns the main, paged list (rv_base2), not the pinned list.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Left empty; reloading is driven by onRefresh and the tab handlers instead.
     */
    @Override
    public void emptyLoadData() {

    }

    /**
     * Layout that holds both recycler views, the refresh layout, the tab row, the search box and
     * the header views bound above.
     */
    @Override
    public Object setLayout() {
        return R.layout.include_recycler_view2;
    }

    /**
     * Runs the whole setup once views are bound. It is skipped entirely when there are no
     * arguments.
     */
    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            //区分具体页面
            mType = bundle.getInt("activityType");
            //活动id
            mModelId = bundle.getString("activityIdOnly");
            // Both recycler views and their adapters must exist before the loads start, because
            // the success callbacks write into mAdapter, mAdapter2 and their converters.
            initRefreshLayout(mRefresh);
            initRecyclerView();
            initRecyclerView2();
            setEvent();
            // Five independent requests start here: main list, pinned list, tab categories,
            // counters and banner. Their callbacks can arrive in any order, and each touches only
            // its own views.
            loadData();
            loadZhi();
            loadType();
            // The header title is a fixed label, not taken from the arguments.
            tv_title.setText("求职");
            getTitle2();
            getPic();
            // Handles the keyboard's search action. It reloads only the main list with the new
            // title; the pinned list is left as it was.
            et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean flag = false;
                    // Other editor actions return false, so the system still handles them.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // 在这里响应搜索操作
                        if (TextUtils.isEmpty(et_search.getText().toString())) {
                            title = "";
                            loadData();
                            flag = true;
                        } else {
                            title = et_search.getText().toString();
                            loadData();
                            flag = true;
                        }
                    }
                    // Returning true for the search action marks the event as consumed.
                    return flag;
                }
            });

        }
    }

    /**
     * Sets up the main list. Nested scrolling is turned off so the list scrolls with its parent.
     * The layout manager is kept in a field because setEvent reads its last visible position.
     */
    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new Typeinfo2Converter();
        // The adapter is built on the converter's ENTITIES list, so the converter and the adapter
        // start from the same collection.
        mAdapter = new Typeinfo1Adapter(R.layout.fragment_gongzuo_item, mDataConverter.ENTITIES, getContext());
        mRecyclerView.setAdapter(mAdapter);
        // Child clicks on main-list rows reach onItemChildClick with view id li_gong.
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Same setup for the pinned list, with its own converter and row layout. It is not watched for
     * paging.
     */
    private void initRecyclerView2() {
        mRecyclerView2.setNestedScrollingEnabled(false);
        manager2 = new LinearLayoutManager(getContext());
        mRecyclerView2.setLayoutManager(manager2);
        mDataConverter2 = new Typeinfo2Converter2();
        // This adapter takes no context, unlike the main-list adapter.
        mAdapter2 = new Typeinfo1Adapter2(R.layout.fragment_action_item2, mDataConverter2.ENTITIES);
        mRecyclerView2.setAdapter(mAdapter2);
        mAdapter2.setOnItemChildClickListener(this);
    }

    /**
     * Pull-to-refresh: resets paging so the next load-more asks for page 2 again, clears the
     * in-flight guard, then repeats the same five requests that onBindView starts.
     */
    @Override
    public void onRefresh() {
        // loadData also sets page to 2, but isLoading is only cleared here, so a refresh also lets
        // load-more start again.
        page = 2;
        isLoading = false;
        loadData();
        loadZhi();
        loadType();
        getTitle2();
        getPic();
    }

    /**
     * Loads page 1 of the main list for the current category and title, and replaces the list
     * contents with the result.
     */
    private void loadData() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        // Resets the load-more cursor, because any filter change restarts from page 1 and the next
        // page to fetch is then 2.
        page = 2;
        String mUrl = "clb/api/ztiezi/gongzuoList";
        // Requests up to 120 rows per page. loadDatapage sends the same limit so both requests use
        // the same page size.
        map.put("limit", "120");
        map.put("page", "1");
        map.put("type", "1");
        // Both filters are sent as strings. categoryid can be the empty string (tab 1) or still
        // unset before any tab is chosen.
        map.put("categoryname", categoryid);
        map.put("title", title);
        String jsonString = JSON.toJSONString(map);
        RestClient.builder()
                .url(mUrl)
                .params(map)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Every success and error callback of the list requests stops the refresh
                        // spinner, because any of them may be the one answering a pull-to-refresh.
                        mRefresh.setRefreshing(false);
                        // The converter is cleared before it parses, so the new data is built only
                        // from this response.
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

    /**
     * Shared click handler for both lists. The view id picks the adapter, and position indexes
     * that adapter's data, so each id must stay tied to the row layout of its own list.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both cases open the same detail screen with the post's "id" field. The stored flag "key"
        // chooses between two detail page forms, and only the second form carries the member id.
        switch (view.getId()) {
            // re_zhaopin1 belongs to pinned-list rows, so the row is read from mAdapter2.
            case R.id.re_zhaopin1:
                // The position comes from the adapter that fired the click, which is why this case
                // must not read mAdapter.
                BaseEntity bean2 = (BaseEntity) mAdapter2.getData().get(position);
                Intent intent2 = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent2.putExtra("title", "详情");
                // When the flag is set, the detail address carries only the post id.
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    intent2.putExtra("url", "http://www.forum-site.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + bean2.getField("id"));
                } else {
                    intent2.putExtra("url", "http://www.forum-site.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + bean2.getField("id"));
                }
                startActivity(intent2);
                break;
            // li_gong belongs to main-list rows, so the row is read from mAdapter with the same
            // address logic.
            case R.id.li_gong:
                BaseEntity bean = (BaseEntity) mAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "详情");
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    intent.putExtra("url", "http://www.forum-site.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + bean.getField("id"));
                } else {
                    intent.putExtra("url", "http://www.forum-site.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + bean.getField("id"));
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Adds the load-more trigger to the main list. It fires on every scroll callback but starts a
     * request only when three checks all pass.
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
                //判断是否滑动到底部
                int lastPos = manager.findLastVisibleItemPosition();
                // Bottom check: for example, with 120 rows, lastPos 119 gives 119 + 1 == 120, so
                // the next page is requested. With an empty list, -1 + 1 == 0 also passes.
                if ((lastPos + 1) == mAdapter.getItemCount()) {
                    // 处理上拉加载事件
                    if (!mRefresh.isRefreshing()) {
                        if (!isLoading) {
                            isLoading = true;
                            loadDatapage(page);
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches one further page of the main list with the same filters and page size as loadData.
     */
    private void loadDatapage(int pages) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        String mUrl = "clb/api/ztiezi/gongzuoList";
        map.put("limit", "120");
        // The page number arrives as an int and is sent as a string, like the fixed page "1" in
        // loadData.
        map.put("page", String.valueOf(pages));
        map.put("type", "1");
        map.put("categoryname", categoryid);
        map.put("title", title);
        RestClient.builder()
                .url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        JSONObject data = JSON.parseObject(response);
                        // Reads data.page.records only to decide whether the page had rows; the
                        // adapter's data is still built from the full response by the converter.
                        JSONArray array = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        // A non-empty page advances the cursor, for example from 2 to 3, so the
                        // next bottom scroll asks for page 3.
                        if (array.size() > 0) {
                            isLoading = false;
                            mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                            page++;
                        } else {
                            // An empty page leaves page unchanged and only clears the guard, so a
                            // later scroll to the bottom asks for the same page again.
                            isLoading = false;
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.d("error");
                        mRefresh.setRefreshing(false);
                        // Clearing the guard on error lets the next scroll to the bottom retry the
                        // same page number.
                        isLoading = false;
                    }
                })
                .build()
                .get();
    }

    /**
     * Loads the category list and lays it out over the eight fixed tabs, with a synthetic first
     * entry labelled "全部" and "更多" on tab 8 when there are too many entries.
     */
    private void loadType() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        String mUrl = "clb/api/zptype/getZptypeList";
        map.put("pid", mModelId);
        RestClient.builder()
                .url(mUrl)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The refresh spinner is stopped here as well, since onRefresh also calls
                        // this method.
                        mRefresh.setRefreshing(false);
                        // 在列表开头插入"全部"分类
                        String str1 = response.substring(0, response.indexOf("[") + 1);
                        // Inserts the "全部" object as the first array element by string
                        // concatenation. For example, a records array of three categories becomes
                        // four entries, with "全部" at index 0 and an empty id.
                        String strall = str1 + "{\n" +
                                "          \"page\": null,\n" +
                                "          \"limit\": null,\n" +
                                "          \"sort\": null,\n" +
                                "          \"order\": null,\n" +
                                "          \"id\": \"\",\n" +
                                "          \"name\": \"全部\",\n" +
                                "          \"creattime\": \"2020-03-06\"\n" +
                                "        }," + response.substring(response.indexOf("[") + 1, response.length());
                        // The spliced text is parsed as one document, so the entry count below
                        // already includes "全部".
                        JSONObject data = JSON.parseObject(strall);
                        JSONArray array = data.getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        if (array.size() < 1) {
                            tv1.setVisibility(View.GONE);
                            tv2.setVisibility(View.GONE);
                            tv3.setVisibility(View.GONE);
                            tv4.setVisibility(View.GONE);
                            tv5.setVisibility(View.GONE);
                            tv6.setVisibility(View.GONE);
                            tv7.setVisibility(View.GONE);
                            tv8.setVisibility(View.GONE);
                        } else if (array.size() == 1) {
                            JSONObject object1 = JSON.parseObject(array.getString(0));
                            // The first tab's filter is always the empty string, whatever the
                            // parsed first entry holds.
                            id1 = "";
                            name11 = object1.getString("name");
                            name1 = object1.getString("name");
                            tv1.setText(name1);
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.INVISIBLE);
                            tv3.setVisibility(View.GONE);
                            tv4.setVisibility(View.GONE);
                            tv5.setVisibility(View.GONE);
                            tv6.setVisibility(View.GONE);
                            tv7.setVisibility(View.GONE);
                            tv8.setVisibility(View.GONE);
                        } else if (array.size() == 2) {
                            JSONObject object1 = JSON.parseObject(array.getString(0));
                            JSONObject object2 = JSON.parseObject(array.getString(1));
                            id1 = "";
                            name11 = object1.getString("name");
                            name1 = object1.getString("name");
                            tv1.setText(name1);
                            // The filter value is the entry's name, which matches the
                            // "categoryname" parameter the list requests send.
                            id2 = object2.getString("name");
                            name22 = object2.getString("name");
                            name2 = object2.getString("name");
                            tv2.setText(name2);
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.GONE);
                            tv4.setVisibility(View.GONE);
                            tv5.setVisibility(View.GONE);
                            tv6.setVisibility(View.GONE);
                            tv7.setVisibility(View.GONE);
                            tv8.setVisibility(View.GONE);
                        } else if (array.size() == 3) {
                            JSONObject object1 = JSON.parseObject(array.getString(0));
                            JSONObject object2 = JSON.parseObject(array.getString(1));
                            JSONObject object3 = JSON.parseObject(array.getString(2));
                            id1 = "";
                            name11 = object1.getString("name");
                            name1 = object1.getString("name");
                            tv1.setText(name1);
                            id2 = object2.getString("name");
                            name22 = object2.getString("name");
                            name2 = object2.getString("name");
                            tv2.setText(name2);
                            id3 = object3.getString("name");
                            name33 = object3.getString("name");
                            name3 = object3.getString("name");
                            tv3.setText(name3);
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.VISIBLE);
                            tv4.setVisibility(View.GONE);
                            tv5.setVisibility(View.GONE);
                            tv6.setVisibility(View.GONE);
                            tv7.setVisibility(View.GONE);
                            tv8.setVisibility(View.GONE);
                        } else if (array.size() == 4) {
                            JSONObject object1 = JSON.parseObject(array.getString(0));
                            JSONObject object2 = JSON.parseObject(array.getString(1));
                            JSONObject object3 = JSON.parseObject(array.getString(2));
                            JSONObject object4 = JSON.parseObject(array.getString(3));
                            id1 = "";
                            name11 = object1.getString("name");
                            name1 = object1.getString("name");
                            tv1.setText(name1);
                            id2 = object2.getString("name");
                            name22 = object2.getString("name");
                            name2 = object2.getString("name");
                            tv2.setText(name2);
                            id3 = object3.getString("name");
                            name33 = object3.getString("name");
                            name3 = object3.getString("name");
                            tv3.setText(name3);
                            id4 = object4.getString("name");
                            name44 = object4.getString("name");
                            name4 = object4.getString("name");
                            tv4.setText(name4);
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.VISIBLE);
                            tv4.setVisibility(View.VISIBLE);
                            tv5.setVisibility(View.GONE);
                            tv6.setVisibility(View.GONE);
                            tv7.setVisibility(View.GONE);
                            tv8.setVisibility(View.GONE);
                        } else if (array.size() == 5) {
                            JSONObject object1 = JSON.parseObject(array.getString(0));
                            JSONObject object2 = JSON.parseObject(array.getString(1));
                            JSONObject object3 = JSON.parseObject(array.getString(2));
                            JSONObject object4 = JSON.parseObject(array.getString(3));
                            JSONObject object5 = JSON.parseObject(array.getString(4));
                            id1 = "";
                            name11 = object1.getString("name");
                            name1 = object1.getString("name");
                            tv1.setText(name1);
                            id2 = object2.getString("name");
                            name22 = object2.getString("name");
                            name2 = object2.getString("name");
                            tv2.setText(name2);
                            id3 = object3.getString("name");
                            name33 = object3.getString("name");
                            name3 = object3.getString("name");
                            tv3.setText(name3);
                            id4 = object4.getString("name");
                            name44 = object4.getString("name");
                            name4 = object4.getString("name");
                            tv4.setText(name4);
                            id5 = object5.getString("name");
                            name55 = object5.getString("name");
                            name5 = object5.getString("name");
                            tv5.setText(name5);
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.VISIBLE);
                            tv4.setVisibility(View.VISIBLE);
                            tv5.setVisibility(View.VISIBLE);
                            // With five entries, tab 6 is INVISIBLE instead of GONE, keeping its
                            // space; tabs 7 and 8 are removed.
                            tv6.setVisibility(View.INVISIBLE);
                            tv7.setVisibility(View.GONE);
                            tv8.setVisibility(View.GONE);
                        } else if (array.size() == 6) {
                            JSONObject object1 = JSON.parseObject(array.getString(0));
                            JSONObject object2 = JSON.parseObject(array.getString(1));
                            JSONObject object3 = JSON.parseObject(array.getString(2));
                            JSONObject object4 = JSON.parseObject(array.getString(3));
                            JSONObject object5 = JSON.parseObject(array.getString(4));
                            JSONObject object6 = JSON.parseObject(array.getString(5));
                            id1 = "";
                            name11 = object1.getString("name");
                            name1 = object1.getString("name");
                            tv1.setText(name1);
                            id2 = object2.getString("name");
                            name22 = object2.getString("name");
                            name2 = object2.getString("name");
                            tv2.setText(name2);
                            id3 = object3.getString("name");
                            name33 = object3.getString("name");
                            name3 = object3.getString("name");
                            tv3.setText(name3);
                            id4 = object4.getString("name");
                            name44 = object4.getString("name");
                            name4 = object4.getString("name");
                            tv4.setText(name4);
                            id5 = object5.getString("name");
                            name55 = object5.getString("name");
                            name5 = object5.getString("name");
                            tv5.setText(name5);
                            id6 = object6.getString("name");
                            name66 = object6.getString("name");
                            name6 = object6.getString("name");
                            tv6.setText(name6);
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.VISIBLE);
                            tv4.setVisibility(View.VISIBLE);
                            tv5.setVisibility(View.VISIBLE);
                            tv6.setVisibility(View.VISIBLE);
                            tv7.setVisibility(View.GONE);
                            tv8.setVisibility(View.GONE);
                        } else if (array.size() == 7) {
                            JSONObject object1 = JSON.parseObject(array.getString(0));
                            JSONObject object2 = JSON.parseObject(array.getString(1));
                            JSONObject object3 = JSON.parseObject(array.getString(2));
                            JSONObject object4 = JSON.parseObject(array.getString(3));
                            JSONObject object5 = JSON.parseObject(array.getString(4));
                            JSONObject object6 = JSON.parseObject(array.getString(5));
                            JSONObject object7 = JSON.parseObject(array.getString(6));
                            id1 = "";
                            name11 = object1.getString("name");
                            name1 = object1.getString("name");
                            tv1.setText(name1);
                            id2 = object2.getString("name");
                            name22 = object2.getString("name");
                            name2 = object2.getString("name");
                            tv2.setText(name2);
                            id3 = object3.getString("name");
                            name33 = object3.getString("name");
                            name3 = object3.getString("name");
                            tv3.setText(name3);
                            id4 = object4.getString("name");
                            name44 = object4.getString("name");
                            name4 = object4.getString("name");
                            tv4.setText(name4);
                            id5 = object5.getString("name");
                            name55 = object5.getString("name");
                            name5 = object5.getString("name");
                            tv5.setText(name5);
                            id6 = object6.getString("name");
                            name66 = object6.getString("name");
                            name6 = object6.getString("name");
                            tv6.setText(name6);
                            id7 = object7.getString("name");
                            name77 = object7.getString("name");
                            name7 = object7.getString("name");
                            tv7.setText(name7);
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.VISIBLE);
                            tv4.setVisibility(View.VISIBLE);
                            tv5.setVisibility(View.VISIBLE);
                            tv6.setVisibility(View.VISIBLE);
                            tv7.setVisibility(View.VISIBLE);
                            tv8.setVisibility(View.GONE);
                        } else if (array.size() == 8) {
                            JSONObject object1 = JSON.parseObject(array.getString(0));
                            JSONObject object2 = JSON.parseObject(array.getString(1));
                            JSONObject object3 = JSON.parseObject(array.getString(2));
                            JSONObject object4 = JSON.parseObject(array.getString(3));
                            JSONObject object5 = JSON.parseObject(array.getString(4));
                            JSONObject object6 = JSON.parseObject(array.getString(5));
                            JSONObject object7 = JSON.parseObject(array.getString(6));
                            JSONObject object8 = JSON.parseObject(array.getString(7));
                            id1 = "";
                            name11 = object1.getString("name");
                            name1 = object1.getString("name");
                            tv1.setText(name1);
                            id2 = object2.getString("name");
                            name22 = object2.getString("name");
                            name2 = object2.getString("name");
                            tv2.setText(name2);
                            id3 = object3.getString("name");
                            name33 = object3.getString("name");
                            name3 = object3.getString("name");
                            tv3.setText(name3);
                            id4 = object4.getString("name");
                            name44 = object4.getString("name");
                            name4 = object4.getString("name");
                            tv4.setText(name4);
                            id5 = object5.getString("name");
                            name55 = object5.getString("name");
                            name5 = object5.getString("name");
                            tv5.setText(name5);
                            id6 = object6.getString("name");
                            name66 = object6.getString("name");
                            name6 = object6.getString("name");
                            tv6.setText(name6);
                            id7 = object7.getString("name");
                            name77 = object7.getString("name");
                            name7 = object7.getString("name");
                            tv7.setText(name7);
                            id8 = object8.getString("name");
                            name88 = object8.getString("name");
                            name8 = object8.getString("name");
                            tv8.setText(name8);
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.VISIBLE);
                            tv4.setVisibility(View.VISIBLE);
                            tv5.setVisibility(View.VISIBLE);
                            tv6.setVisibility(View.VISIBLE);
                            tv7.setVisibility(View.VISIBLE);
                            tv8.setVisibility(View.VISIBLE);
                        } else {
                            JSONObject object1 = JSON.parseObject(array.getString(0));
                            JSONObject object2 = JSON.parseObject(array.getString(1));
                            JSONObject object3 = JSON.parseObject(array.getString(2));
                            JSONObject object4 = JSON.parseObject(array.getString(3));
                            JSONObject object5 = JSON.parseObject(array.getString(4));
                            JSONObject object6 = JSON.parseObject(array.getString(5));
                            JSONObject object7 = JSON.parseObject(array.getString(6));
                            JSONObject object8 = JSON.parseObject(array.getString(7));
                            id1 = "";
                            name11 = object1.getString("name");
                            name1 = object1.getString("name");
                            tv1.setText(name1);
                            id2 = object2.getString("name");
                            name22 = object2.getString("name");
                            name2 = object2.getString("name");
                            tv2.setText(name2);
                            id3 = object3.getString("name");
                            name33 = object3.getString("name");
                            name3 = object3.getString("name");
                            tv3.setText(name3);
                            id4 = object4.getString("name");
                            name44 = object4.getString("name");
                            name4 = object4.getString("name");
                            tv4.setText(name4);
                            id5 = object5.getString("name");
                            name55 = object5.getString("name");
                            name5 = object5.getString("name");
                            tv5.setText(name5);
                            id6 = object6.getString("name");
                            name66 = object6.getString("name");
                            name6 = object6.getString("name");
                            tv6.setText(name6);
                            id7 = object7.getString("name");
                            name77 = object7.getString("name");
                            name7 = object7.getString("name");
                            tv7.setText(name7);
                            id8 = object8.getString("name");
                            name8 = object8.getString("name");
                            name88 = object8.getString("name");
                            // id8 still holds the eighth name, but OnclickTv8 sees the "更多" text
                            // and never uses it as a filter while this label is shown.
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
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .get();
    }

    /**
     * Loads the pinned posts for the current category into the pinned list, replacing its previous
     * contents.
     */
    private void loadZhi() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        String mUrl = "clb/api/ztiezi/zhidingList";
        map.put("type", "1");
        // Same category filter as the main list, so switching tabs keeps both lists in step.
        map.put("categoryname", categoryid);
        String jsonString = JSON.toJSONString(map);
        RestClient.builder()
                .url(mUrl)
                .params(map)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        // The converter is cleared first so only this response's rows are shown.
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
     * Receives the category chosen in the picker started by tab 8 and applies it as the filter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a reply whose request code and result code are both 123 is handled; any other reply
        // is ignored.
        if (resultCode == 123 && requestCode == 123) {
            // The picker returns the category under "id", and that value is sent as "categoryname"
            // like the tab values.
            categoryid = intent.getStringExtra("id");
            loadZhi();
            loadData();
            // No tab is highlighted afterwards, because the picked category is not one of the
            // eight tabs.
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
     * Fills the two counter labels from the first record of the type-1 discussion counts.
     */
    private void getTitle2() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("type", "1");
        String mUrl = "clb/api/ztaolunnum/getZptypeList";
        String jsonString = JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject data = JSON.parseObject(response);
                        JSONArray array = data.getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        // With no records the labels keep whatever text they had.
                        if (array.isEmpty()) {
                            return;
                        }
                        JSONObject object1 = JSON.parseObject(array.getString(0));
                        // A missing or empty count shows 0 instead of an empty suffix.
                        if (TextUtils.isEmpty(object1.getString("taolunnum"))) {
                            totle_num.setText("讨论数：0");
                        } else {
                            totle_num.setText("讨论数：" + object1.getString("taolunnum"));
                        }
                        if (TextUtils.isEmpty(object1.getString("jtaolunnum"))) {
                            totle_num2.setText("今日：0");
                        } else {
                            totle_num2.setText("今日：" + object1.getString("jtaolunnum"));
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

    /**
     * Fetches the banner entry with id 1 and loads its "imageurl" into the header image. Errors
     * are ignored, so the image keeps its previous content.
     */
    private void getPic() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("id", "1");
        String mUrl = "clb/api/ztiezi/getGuanggao";
        String jsonString = JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject data = JSON.parseObject(response);
                        JSONObject objectData = data.getJSONObject("data");
                        // The image URL is passed unchecked to the inherited loadImg helper.
                        loadImg(objectData.getString("imageurl"), top_bg);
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

    /**
     * Checks the member's status before opening the publish page. url and type are only forwarded
     * to the opened screen, not sent in this request.
     */
    private void loadData2(String url, String type) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // The request carries only the stored member id.
        map.put("memberid", SharedPreferenceUtils.getUserId());
        String jsonString = JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/renzheng/getMemberInfo")
                .params(map)
                .loader(getActivity())
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject data = JSON.parseObject(response);
                        JSONObject object = data.getJSONObject("data");
                        // A "forbidden" value of "1" blocks publishing and shows a toast; any
                        // other value opens the page.
                        if (object.getString("forbidden").equals("1")) {
                            ToastUtils.showText(getActivity(), "该账号已被禁用，暂不能发布帖子");
                        } else {
                            // The publish screen gets the page address built in OnClickPublish and
                            // the post type.
                            Intent intent = new Intent(getActivity(), InvitationActivity.class);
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
