/*
 * Shows a forum board of type "4" titled 求购, with a row of up to eight category chips, a
 * pinned-post list, and a main post list that supports search, paging and pull-to-refresh.
 * onBindView connects two RecyclerViews to converter-backed adapters and then fires loadType,
 * loadData, loadZhi, getTitle2 and getPic. Each of these talks to the server through RestClient
 * and writes into the views from its success callback. The shared field categoryid (set by chip
 * taps or by the category picker result) and title (set by the search box) feed the list requests,
 * so each filter change reloads both lists. page and isLoading are shared between loadData and the
 * scroll-triggered loadDatapage, and tapping a row in either list opens a detail web page.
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
 * function:求购
 */

public class RecordGiftFragment8 extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {

    private static final int TUDE_NORMAL = 0;
    /**
     * Main post list, filled by loadData and loadDatapage; setEvent watches its scrolling to
     * decide when to fetch the next page.
     */
    @BindView(R.id.rv_base2)
    MaxRecyclerView mRecyclerView;
    /**
     * Pinned-post list, filled only by loadZhi through mAdapter2.
     */
    @BindView(R.id.rv_base)
    MaxRecyclerView mRecyclerView2;
    /**
     * Pull-to-refresh container; each request callback stops its spinner, and the scroll pager
     * will not start a page load while it is spinning.
     */
    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh;
    /**
     * Adapter for the main list, built over mDataConverter.ENTITIES; every successful list request
     * replaces its contents through setNewData.
     */
    private ershouAdapter2 mAdapter;
    private Typeinfo2Converter mDataConverter;
    /**
     * Search box; pressing the keyboard's search action copies its text into title and reloads the
     * main list.
     */
    @BindView(R.id.et_search)
    EditText et_search;
    private Typeinfo1Adapter2 mAdapter2;
    private Typeinfo2Converter2 mDataConverter2;
    private LocationHandler mLocationHandler;
    private double mLongitude = 0.0;
    private double mLatitude = 0.0;
    /**
     * Search text sent as the title parameter by loadData and loadDatapage; an empty string means
     * no search filter is applied.
     */
    private String title = "";
    /**
     * categoryid holds the selected category's name, not a numeric id, because loadType fills
     * id2..id8 with each record's name. It is sent as the categoryname parameter and starts empty,
     * so the first load is unfiltered.
     */
    private String categoryid = "", name1, name2, name3, name4, name5, name6, name7, name8;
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
    /**
     * Chip values copied into categoryid on tap: loadType sets id1 to empty for the injected first
     * entry and id2..id8 to the names of the following records.
     */
    private String id1, id2, id3, id4, id5, id6, id7, id8;
    private String name11, name22, name33, name44, name55, name66, name77, name88;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private String type;
    /**
     * Discussion counters filled by getTitle2: totle_num shows the overall count and totle_num2
     * today's count.
     */
    @BindView(R.id.totle_num)
    TextView totle_num;
    @BindView(R.id.totle_num2)
    TextView totle_num2;
    /**
     * Layout managers kept as fields so the scroll listener can ask manager for the last visible
     * position.
     */
    private LinearLayoutManager manager, manager2;
    /**
     * Banner image, loaded from the address returned by getPic.
     */
    @BindView(R.id.top_bg)
    ImageView top_bg;
    /**
     * Copied from the fragment arguments in onBindView; mModelId becomes the pid sent by loadType.
     */
    private int mType;
    private String mModelId;

    /**
     * Publishing goes through loadData2, which checks the member's status first;
     * InvitationActivity receives this address only if the account is not forbidden.
     */
    @OnClick(R.id.bt_publish)
    void OnClickPublish() {
        // The address carries the logged-in user id as memberid and type 4, the same board type
        // that every list request here uses.
        String url = "http://www.forum-host.example/sc-demo-api/clb/h5/Detail/ftiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&type=4";
        loadData2(url, "4");
    }

    /**
     * Factory that stores type and modelId in the arguments bundle under the keys onBindView reads
     * back. A fragment created without it has null arguments, and onBindView then skips all setup.
     */
    public static RecordGiftFragment8 create(int type, String modelId) {
        Bundle args = new Bundle();
        args.putInt("activityType", type);
        args.putString("activityIdOnly", modelId);
        RecordGiftFragment8 fragment = new RecordGiftFragment8();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The chip handlers tv1..tv8 share one pattern. Each stores its chip's value in categoryid,
     * reloads the main and pinned lists with that value, and restyles the chips so the tapped one
     * has the bac2_60 background with white text while the other seven return to bac_60 with
     * #333333 text. Tapping tv1 sets categoryid to id1, the empty value, which drops the category
     * filter. title is left as it is, so an active search stays applied.
     */
    @OnClick(R.id.tv1)
    void OnclickTv1() {
        categoryid = id1;
        // bac2_60 with white text is the selected look; bac_60 with #333333 text is the unselected
        // look.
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
        // Both requests read categoryid while building their parameters, so it has to be assigned
        // before these calls.
        loadData();
        loadZhi();
    }

    /**
     * Same as tv1, but selects id2, the name of the second record in the list loadType received.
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
     * tv3 to tv7 issue the reloads before restyling. Both requests copy categoryid into their
     * parameter maps right away, so the order relative to the styling calls does not change what
     * is sent.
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
     * Selects id4, which loadType fills when it received at least four records, counting the
     * injected first one.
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
     * Selects id5; otherwise identical to the other chip handlers.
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
     * Selects id6; otherwise identical to the other chip handlers.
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
     * Selects id7; otherwise identical to the other chip handlers.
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
     * tv8 has two roles, decided by its current text. When loadType got more than eight records,
     * it labeled tv8 "更多" instead of a name. Tapping it then opens LuntanTypeActivity with board
     * type 4 and request code 123, and the pick comes back through onActivityResult.
     */
    @OnClick(R.id.tv8)
    void OnclickTv8() {
        if (tv8.getText().toString().equals("更多")) {
            Intent intent = new Intent(getActivity(), LuntanTypeActivity.class);
            intent.putExtra("type", "4");
            startActivityForResult(intent, 123);
        } else {
            // With exactly eight records, tv8 shows the eighth name and selects id8 like any other
            // chip.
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
     * Opens the pinned-post screen for the current category, passing categoryid as categoryname
     * and the board type as ty; an empty categoryid is passed unchanged.
     */
    @OnClick(R.id.z)
    void OnClickZ() {
        startActivity(new Intent(getActivity(), ZhidingActivity.class).putExtra("categoryname", categoryid).putExtra("ty", "4"));
    }

    /**
     * Returns the main list, not the pinned list, to the base class.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Intentionally empty; reloading is driven by onRefresh, the chip handlers, search and the
     * picker result.
     */
    @Override
    public void emptyLoadData() {

    }


    /**
     * Pull-to-refresh handler that resets paging and repeats the full load sequence from
     * onBindView. categoryid and title keep their values, so the current filter and search survive
     * a refresh. loadType relabels the chips but does not restyle them, so the highlighted chip
     * stays highlighted.
     */
    @Override
    public void onRefresh() {
        // page goes back to 2 because loadData below refetches page 1, and isLoading is cleared so
        // scrolling can page again.
        page = 2;
        isLoading = false;
        loadData();
        loadZhi();
        loadType();
        tv_title.setText("求购");
        getTitle2();
        getPic();
        // Registering again replaces the listener set in onBindView, since a TextView holds a
        // single editor action listener.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false and keep their
                // default handling. An empty box clears title, so searching with nothing typed
                // restores the unfiltered list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        title = "";
                        loadData();
                    } else {
                        title = et_search.getText().toString();
                        loadData();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public Object setLayout() {
        return R.layout.include_recycler_view2;
    }

    /**
     * Runs the whole setup only when arguments exist. Order matters: both RecyclerViews and their
     * adapters must exist before loadData and loadZhi, whose callbacks write into mAdapter and
     * mAdapter2. setEvent also needs manager, which initRecyclerView creates.
     */
    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        // Arguments come from create(); without them no list, chip or counter is loaded.
        Bundle args = getArguments();
        if (args != null) {
            mType = args.getInt("activityType");
            mModelId = args.getString("activityIdOnly");
            initRefreshLayout(mRefresh);
            initRecyclerView();
            initRecyclerView2();
            setEvent();
            loadData();
            loadZhi();
            loadType();
            tv_title.setText("求购");
            getTitle2();
            getPic();
            et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (TextUtils.isEmpty(et_search.getText().toString())) {
                            title = "";
                            loadData();
                        } else {
                            title = et_search.getText().toString();
                            loadData();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Builds the main list with a vertical LinearLayoutManager, with nested scrolling turned off.
     * The adapter is built over the converter's ENTITIES list and uses fragment_gongzuo_item2 for
     * each row. This fragment listens for child clicks so onItemChildClick can open details.
     */
    private void initRecyclerView() {
        //设置线性网格显示
        mRecyclerView.setNestedScrollingEnabled(false);
        manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new Typeinfo2Converter();
        mAdapter = new ershouAdapter2(R.layout.fragment_gongzuo_item2, mDataConverter.ENTITIES, getContext());

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Builds the pinned list the same way, with Typeinfo2Converter2 and Typeinfo1Adapter2. This
     * fragment is its child-click listener too, and onItemChildClick tells the two lists apart by
     * the clicked view's id.
     */
    private void initRecyclerView2() {
        //设置线性网格显示
        mRecyclerView2.setNestedScrollingEnabled(false);
        manager2 = new LinearLayoutManager(getContext());
        mRecyclerView2.setLayoutManager(manager2);
        mDataConverter2 = new Typeinfo2Converter2();
        mAdapter2 = new Typeinfo1Adapter2(R.layout.fragment_action_item2, mDataConverter2.ENTITIES);
        mRecyclerView2.setAdapter(mAdapter2);
        mAdapter2.setOnItemChildClickListener(this);
    }

    /**
     * Fetches page 1 of the main list, up to 120 posts, filtered by board type 4, categoryid and
     * title, and replaces the list. Setting page to 2 first means the next scroll-triggered load
     * asks for the second page, whatever page was reached before the filter changed.
     */
    private void loadData() {
        // Parameters go in a WeakHashMap whose keys are all string literals; the string pool keeps
        // those reachable, so no entry disappears before the request reads it.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        page = 2;
        String url = "clb/api/ztiezi/gongzuoList";
        map.put("limit", "120");
        map.put("page", "1");
        map.put("type", "4");
        map.put("categoryname", categoryid);
        map.put("title", title);
        String jsonString = JSON.toJSONString(map);
        RestClient.builder()
                .url(url)
                .params(map)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Clearing the converter before converting keeps entries from the previous
                        // filter out of the new result; the converted list then replaces the
                        // adapter's data.
                        mRefresh.setRefreshing(false);
                        mDataConverter.clearData();
                        mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // On failure only the refresh spinner stops; the list keeps its previous
                        // contents.
                        mRefresh.setRefreshing(false);
                    }
                })
                .build().get();
    }

    /**
     * One child-click handler serves both adapters. A click on li_gong comes from the main list
     * and indexes mAdapter; a click on re_zhaopin1 comes from the pinned list and indexes
     * mAdapter2. In each case position is relative to that adapter. Both paths open
     * ZiXunInfoActivity titled 详情 and pass the post's title, image, introduction and type.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.li_gong:
                BaseEntity entity2 = (BaseEntity) mAdapter.getData().get(position);
                Intent intent2 = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent2.putExtra("title", "详情");
                // The app flag "key" picks the detail address: when it is set, only the post id is
                // appended.
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    intent2.putExtra("url", "http://www.forum-host.example/sc-demo-api/clb/h5/Detail/tiezi?tieziid=" + entity2.getField("id"));
                    intent2.putExtra("ac_title", entity2.getField("title"));
                    intent2.putExtra("ac_image", entity2.getField("image"));
                    intent2.putExtra("ac_introduction", entity2.getField("introduction"));
                    intent2.putExtra("type", entity2.getField("type"));
                } else {
                    // Without the flag, the address also carries the user id as memberid, ahead of
                    // the post id.
                    intent2.putExtra("url", "http://www.forum-host.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity2.getField("id"));
                    intent2.putExtra("ac_title", entity2.getField("title"));
                    intent2.putExtra("ac_image", entity2.getField("image"));
                    intent2.putExtra("ac_introduction", entity2.getField("introduction"));
                    intent2.putExtra("type", entity2.getField("type"));
                }


                startActivity(intent2);
                break;
            case R.id.re_zhaopin1:
                // Same flow for the pinned list; the entity must come from mAdapter2 because
                // positions differ between the two lists.
                BaseEntity entity = (BaseEntity) mAdapter2.getData().get(position);
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "详情");
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    intent.putExtra("url", "http://www.forum-host.example/sc-demo-api/clb/h5/Detail/tiezi?tieziid=" + entity.getField("id"));
                    intent.putExtra("ac_title", entity.getField("title"));
                    intent.putExtra("ac_image", entity.getField("image"));
                    intent.putExtra("ac_introduction", entity.getField("introduction"));
                    intent.putExtra("type", entity.getField("type"));
                } else {
                    intent.putExtra("url", "http://www.forum-host.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity.getField("id"));
                    intent.putExtra("ac_title", entity.getField("title"));
                    intent.putExtra("ac_image", entity.getField("image"));
                    intent.putExtra("ac_introduction", entity.getField("introduction"));
                    intent.putExtra("type", entity.getField("type"));
                }


                startActivity(intent);

                break;
        }

    }

    /**
     * Pages the main list by requesting the next page whenever a scroll leaves the last item
     * visible.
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


                // Example: with 120 items loaded, last visible position 119 gives 119 + 1 == 120.
                // Page 2 is then requested, provided no refresh is running and no page load is
                // already pending.
                int lastPos = manager.findLastVisibleItemPosition();
                //滑到最后一项且不在刷新或加载中时，加载下一页
                if (lastPos + 1 == mAdapter.getItemCount() && !mRefresh.isRefreshing() && !isLoading) {
                    // Set before the request so further scroll events during it do not start
                    // duplicates; loadDatapage clears it in both success branches and on error.
                    isLoading = true;
                    loadDatapage(page);
                }
            }
        });

    }

    /**
     * Next page number for loadDatapage. It starts at 2 because loadData fetches page 1, and both
     * loadData and onRefresh reset it to 2.
     */
    private int page = 2;
    /**
     * True while a scroll-triggered page request is pending; guards against overlapping page
     * loads.
     */
    private boolean isLoading = false;

    /**
     * Fetches page `pages` in 120-post pages. page only advances when the response has records, so
     * an empty page leaves it unchanged.
     */
    private void loadDatapage(int pages) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        String url = "clb/api/ztiezi/gongzuoList";
        map.put("limit", "120");
        // The page number is the only parameter that differs from loadData; limit, type,
        // categoryname and title match, so pages follow the current filter.
        map.put("page", String.valueOf(pages));
        map.put("type", "4");
        map.put("categoryname", categoryid);
        map.put("title", title);
        RestClient.builder()
                .url(url)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        // The records array under data.page is read only to test whether this page
                        // returned any rows.
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject objectData = JSON.parseObject(response).getJSONObject("data");
                        JSONObject objectPage = objectData.getJSONObject("page");
                        JSONArray array = objectPage.getJSONArray("records");
                        if (array.size() > 0) {
                            isLoading = false;
                            // Unlike loadData, the converter is not cleared before converting this
                            // page.
                            mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                            // Example: after page 2 returns rows, page becomes 3 for the next
                            // scroll.
                            page++;
                        } else {
                            // With no rows, isLoading is still cleared, so reaching the end again
                            // repeats the same page request.
                            isLoading = false;
                            //加载所有数据了
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Errors clear isLoading too, so a later scroll can retry the same page.
                        LogUtils.d("error");
                        mRefresh.setRefreshing(false);
                        isLoading = false;
                    }
                })
                .build().get();
    }

    /**
     * Loads the category list for pid mModelId and maps it onto the eight chips. Before parsing,
     * it splices a synthetic first record named 全部, with an empty id, into the response text, so
     * the first chip offers an unfiltered view.
     */
    private void loadType() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        String url = "clb/api/zestype/getZestypeList";
        // pid is the model id from the arguments, so which categories appear depends on how the
        // fragment was created.
        map.put("pid", mModelId);
        RestClient.builder()
                .url(url)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        // Text of one JSON object followed by a comma, meant to become the first
                        // element of a JSON array; its name is 全部 and its id is empty.
                        String s = "{\n" +
                                "          \"page\": null,\n" +
                                "          \"limit\": null,\n" +
                                "          \"sort\": null,\n" +
                                "          \"order\": null,\n" +
                                "          \"id\": \"\",\n" +
                                "          \"name\": \"全部\",\n" +
                                "          \"creattime\": \"2020-03-06\"\n" +
                                "        },";
                        // Splits the response just after its first '[' and inserts s there.
                        // Example: '{"data":{"page":{"records":[{"name":"A"}]}}}' becomes
                        // '...records":[{...全部...},{"name":"A"}]...', so records grows from 1 to
                        // 2. This relies on the first '[' in the text being the records array.
                        // With no '[' at all, indexOf gives -1, the prefix is empty and s lands in
                        // front of the whole response.
                        String substring = response.substring(0, response.indexOf("[") + 1);
                        String s1 = substring + s + response.substring(response.indexOf("[") + 1, response.length());
                        // Parses the spliced text, not the raw response, so the array below
                        // includes the injected entry.
                        JSONObject objectData = JSON.parseObject(s1).getJSONObject("data");
                        JSONObject objectPage = objectData.getJSONObject("page");
                        JSONArray array = objectPage.getJSONArray("records");


                        // Chips are mapped by record count, and the count includes the injected
                        // entry. Chip n gets the name of record n, id1 is set to empty and
                        // id2..id8 to the names. Chips beyond the count are GONE.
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
                            // One record, only the injected one: tv2 is made INVISIBLE rather than
                            // GONE, so it still takes up its space in the row while tv3..tv8
                            // collapse.
                            JSONObject jsonobject = JSON.parseObject(array.getString(0));
                            id1 = "";
                            name11 = jsonobject.getString("name");
                            name1 = jsonobject.getString("name");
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

                            // Two records: chips 1 and 2 are visible, and id2 takes the second
                            // record's name, the value later sent as categoryname.
                            JSONObject jsonobject1 = JSON.parseObject(array.getString(0));
                            JSONObject jsonobject2 = JSON.parseObject(array.getString(1));
                            id1 = "";
                            name11 = jsonobject1.getString("name");
                            name1 = jsonobject1.getString("name");
                            tv1.setText(name1);
                            id2 = jsonobject2.getString("name");
                            name22 = jsonobject2.getString("name");
                            name2 = jsonobject2.getString("name");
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
                            // Three records: chips 1 to 3 are shown and tv4..tv8 are GONE.
                            JSONObject jsonobject1 = JSON.parseObject(array.getString(0));
                            JSONObject jsonobject2 = JSON.parseObject(array.getString(1));
                            JSONObject jsonobject3 = JSON.parseObject(array.getString(2));
                            id1 = "";
                            name11 = jsonobject1.getString("name");
                            name1 = jsonobject1.getString("name");
                            tv1.setText(name1);
                            id2 = jsonobject2.getString("name");
                            name22 = jsonobject2.getString("name");
                            name2 = jsonobject2.getString("name");
                            tv2.setText(name2);
                            id3 = jsonobject3.getString("name");
                            name33 = jsonobject3.getString("name");
                            name3 = jsonobject3.getString("name");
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

                            // Four records: chips 1 to 4 are shown and tv5..tv8 are GONE.
                            JSONObject jsonobject1 = JSON.parseObject(array.getString(0));
                            JSONObject jsonobject2 = JSON.parseObject(array.getString(1));
                            JSONObject jsonobject3 = JSON.parseObject(array.getString(2));
                            JSONObject jsonobject4 = JSON.parseObject(array.getString(3));
                            id1 = "";
                            name11 = jsonobject1.getString("name");
                            name1 = jsonobject1.getString("name");
                            tv1.setText(name1);
                            id2 = jsonobject2.getString("name");
                            name22 = jsonobject2.getString("name");
                            name2 = jsonobject2.getString("name");
                            tv2.setText(name2);
                            id3 = jsonobject3.getString("name");
                            name33 = jsonobject3.getString("name");
                            name3 = jsonobject3.getString("name");
                            tv3.setText(name3);
                            id4 = jsonobject4.getString("name");
                            name44 = jsonobject4.getString("name");
                            name4 = jsonobject4.getString("name");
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

                            // Five records: tv6 is INVISIBLE instead of GONE, holding its place
                            // next to the five visible chips, as tv2 does in the one-record case.
                            JSONObject jsonobject1 = JSON.parseObject(array.getString(0));
                            JSONObject jsonobject2 = JSON.parseObject(array.getString(1));
                            JSONObject jsonobject3 = JSON.parseObject(array.getString(2));
                            JSONObject jsonobject4 = JSON.parseObject(array.getString(3));
                            JSONObject jsonobject5 = JSON.parseObject(array.getString(4));
                            id1 = "";
                            name11 = jsonobject1.getString("name");
                            name1 = jsonobject1.getString("name");
                            tv1.setText(name1);
                            id2 = jsonobject2.getString("name");
                            name22 = jsonobject2.getString("name");
                            name2 = jsonobject2.getString("name");
                            tv2.setText(name2);
                            id3 = jsonobject3.getString("name");
                            name33 = jsonobject3.getString("name");
                            name3 = jsonobject3.getString("name");
                            tv3.setText(name3);
                            id4 = jsonobject4.getString("name");
                            name44 = jsonobject4.getString("name");
                            name4 = jsonobject4.getString("name");
                            tv4.setText(name4);
                            id5 = jsonobject5.getString("name");
                            name55 = jsonobject5.getString("name");
                            name5 = jsonobject5.getString("name");
                            tv5.setText(name5);
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.VISIBLE);
                            tv4.setVisibility(View.VISIBLE);
                            tv5.setVisibility(View.VISIBLE);
                            tv6.setVisibility(View.INVISIBLE);
                            tv7.setVisibility(View.GONE);
                            tv8.setVisibility(View.GONE);
                        } else if (array.size() == 6) {

                            // Six records: chips 1 to 6 are shown, and tv7 and tv8 are GONE.
                            JSONObject jsonobject1 = JSON.parseObject(array.getString(0));
                            JSONObject jsonobject2 = JSON.parseObject(array.getString(1));
                            JSONObject jsonobject3 = JSON.parseObject(array.getString(2));
                            JSONObject jsonobject4 = JSON.parseObject(array.getString(3));
                            JSONObject jsonobject5 = JSON.parseObject(array.getString(4));
                            JSONObject jsonobject6 = JSON.parseObject(array.getString(5));
                            id1 = "";
                            name11 = jsonobject1.getString("name");
                            name1 = jsonobject1.getString("name");
                            tv1.setText(name1);
                            id2 = jsonobject2.getString("name");
                            name22 = jsonobject2.getString("name");
                            name2 = jsonobject2.getString("name");
                            tv2.setText(name2);
                            id3 = jsonobject3.getString("name");
                            name33 = jsonobject3.getString("name");
                            name3 = jsonobject3.getString("name");
                            tv3.setText(name3);
                            id4 = jsonobject4.getString("name");
                            name44 = jsonobject4.getString("name");
                            name4 = jsonobject4.getString("name");
                            tv4.setText(name4);
                            id5 = jsonobject5.getString("name");
                            name55 = jsonobject5.getString("name");
                            name5 = jsonobject5.getString("name");
                            tv5.setText(name5);
                            id6 = jsonobject6.getString("name");
                            name66 = jsonobject6.getString("name");
                            name6 = jsonobject6.getString("name");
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
                            // Seven records: chips 1 to 7 are shown and only tv8 is GONE.
                            JSONObject jsonobject1 = JSON.parseObject(array.getString(0));
                            JSONObject jsonobject2 = JSON.parseObject(array.getString(1));
                            JSONObject jsonobject3 = JSON.parseObject(array.getString(2));
                            JSONObject jsonobject4 = JSON.parseObject(array.getString(3));
                            JSONObject jsonobject5 = JSON.parseObject(array.getString(4));
                            JSONObject jsonobject6 = JSON.parseObject(array.getString(5));
                            JSONObject jsonobject7 = JSON.parseObject(array.getString(6));
                            id1 = "";
                            name11 = jsonobject1.getString("name");
                            name1 = jsonobject1.getString("name");
                            tv1.setText(name1);
                            id2 = jsonobject2.getString("name");
                            name22 = jsonobject2.getString("name");
                            name2 = jsonobject2.getString("name");
                            tv2.setText(name2);
                            id3 = jsonobject3.getString("name");
                            name33 = jsonobject3.getString("name");
                            name3 = jsonobject3.getString("name");
                            tv3.setText(name3);
                            id4 = jsonobject4.getString("name");
                            name44 = jsonobject4.getString("name");
                            name4 = jsonobject4.getString("name");
                            tv4.setText(name4);
                            id5 = jsonobject5.getString("name");
                            name55 = jsonobject5.getString("name");
                            name5 = jsonobject5.getString("name");
                            tv5.setText(name5);
                            id6 = jsonobject6.getString("name");
                            name66 = jsonobject6.getString("name");
                            name6 = jsonobject6.getString("name");
                            tv6.setText(name6);
                            id7 = jsonobject7.getString("name");
                            name77 = jsonobject7.getString("name");
                            name7 = jsonobject7.getString("name");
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
                            // Exactly eight records: every chip shows a name, and tv8 acts as an
                            // ordinary chip that selects id8.
                            JSONObject jsonobject1 = JSON.parseObject(array.getString(0));
                            JSONObject jsonobject2 = JSON.parseObject(array.getString(1));
                            JSONObject jsonobject3 = JSON.parseObject(array.getString(2));
                            JSONObject jsonobject4 = JSON.parseObject(array.getString(3));
                            JSONObject jsonobject5 = JSON.parseObject(array.getString(4));
                            JSONObject jsonobject6 = JSON.parseObject(array.getString(5));
                            JSONObject jsonobject7 = JSON.parseObject(array.getString(6));

                            JSONObject jsonobject8 = JSON.parseObject(array.getString(7));
                            id1 = "";
                            name11 = jsonobject1.getString("name");
                            name1 = jsonobject1.getString("name");
                            tv1.setText(name1);
                            id2 = jsonobject2.getString("name");
                            name22 = jsonobject2.getString("name");
                            name2 = jsonobject2.getString("name");
                            tv2.setText(name2);
                            id3 = jsonobject3.getString("name");
                            name33 = jsonobject3.getString("name");
                            name3 = jsonobject3.getString("name");
                            tv3.setText(name3);
                            id4 = jsonobject4.getString("name");
                            name44 = jsonobject4.getString("name");
                            name4 = jsonobject4.getString("name");
                            tv4.setText(name4);
                            id5 = jsonobject5.getString("name");
                            name55 = jsonobject5.getString("name");
                            name5 = jsonobject5.getString("name");
                            tv5.setText(name5);
                            id6 = jsonobject6.getString("name");
                            name66 = jsonobject6.getString("name");
                            name6 = jsonobject6.getString("name");
                            tv6.setText(name6);
                            id7 = jsonobject7.getString("name");
                            name77 = jsonobject7.getString("name");
                            name7 = jsonobject7.getString("name");
                            tv7.setText(name7);
                            id8 = jsonobject8.getString("name");
                            name88 = jsonobject8.getString("name");
                            name8 = jsonobject8.getString("name");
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

                            // More than eight records: the first eight are parsed as before, but
                            // tv8 is labeled 更多. OnclickTv8 checks that label and opens the full
                            // category picker instead of filtering; records past the eighth are
                            // not read here.
                            JSONObject jsonobject1 = JSON.parseObject(array.getString(0));
                            JSONObject jsonobject2 = JSON.parseObject(array.getString(1));
                            JSONObject jsonobject3 = JSON.parseObject(array.getString(2));
                            JSONObject jsonobject4 = JSON.parseObject(array.getString(3));
                            JSONObject jsonobject5 = JSON.parseObject(array.getString(4));
                            JSONObject jsonobject6 = JSON.parseObject(array.getString(5));
                            JSONObject jsonobject7 = JSON.parseObject(array.getString(6));
                            JSONObject jsonobject8 = JSON.parseObject(array.getString(7));
                            id1 = "";
                            name11 = jsonobject1.getString("name");
                            name1 = jsonobject1.getString("name");
                            tv1.setText(name1);
                            id2 = jsonobject2.getString("name");
                            name22 = jsonobject2.getString("name");
                            name2 = jsonobject2.getString("name");
                            tv2.setText(name2);
                            id3 = jsonobject3.getString("name");
                            name33 = jsonobject3.getString("name");
                            name3 = jsonobject3.getString("name");
                            tv3.setText(name3);
                            id4 = jsonobject4.getString("name");
                            name44 = jsonobject4.getString("name");
                            name4 = jsonobject4.getString("name");
                            tv4.setText(name4);
                            id5 = jsonobject5.getString("name");
                            name55 = jsonobject5.getString("name");
                            name5 = jsonobject5.getString("name");
                            tv5.setText(name5);
                            id6 = jsonobject6.getString("name");
                            name66 = jsonobject6.getString("name");
                            name6 = jsonobject6.getString("name");
                            tv6.setText(name6);
                            id7 = jsonobject7.getString("name");
                            name77 = jsonobject7.getString("name");
                            name7 = jsonobject7.getString("name");
                            tv7.setText(name7);
                            id8 = jsonobject8.getString("name");
                            name8 = jsonobject8.getString("name");
                            name88 = jsonobject8.getString("name");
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
                        // On failure the chips keep whatever labels and visibility they had.
                        mRefresh.setRefreshing(false);
                    }
                })
                .build().get();
    }

    /**
     * Loads the pinned posts for board type 4 in the current category and replaces the pinned
     * list's data after clearing its converter. It sends no title, so the search box does not
     * filter pinned posts.
     */
    private void loadZhi() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        String url = "clb/api/ztiezi/zhidingList";
        map.put("type", "4");
        map.put("categoryname", categoryid);
        String jsonString = JSON.toJSONString(map);
        RestClient.builder()
                .url(url)
                .params(map)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Stops the refresh spinner; loadData's callback does the same, so
                        // whichever request finishes first ends it.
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
                .build().get();
    }

    /**
     * Receives the category picked in LuntanTypeActivity; both the request code and the result
     * code must be 123. The returned id extra then becomes categoryid, both lists reload, and all
     * eight chips are restyled as unselected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 123 && requestCode == 123) {
            // The picker's choice is read from the extra key id and is sent as categoryname by
            // both reloads.
            categoryid = data.getStringExtra("id");
            loadZhi();
            loadData();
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
     * Fetches discussion counts for board type 4 and shows those of the first record; an empty
     * records list returns early and leaves the counters as they were.
     */
    private void getTitle2() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("type", "4");
        final String mUrl = "clb/api/ztaolunnum/getZptypeList";
        JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).params(map).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                JSONObject jsonobject = jsonObject.getJSONObject("data");
                JSONObject jsonObjectPage = jsonobject.getJSONObject("page");
                JSONArray jsonArray = jsonObjectPage.getJSONArray("records");
                if (jsonArray.isEmpty()) {
                    return;
                }
                // Only the first record is used; it is read as a string and parsed again into an
                // object.
                String Atitle = jsonArray.getString(0);
                JSONObject jsonObject1 = JSONObject.parseObject(Atitle);

                // A missing or empty taolunnum shows 0; a value such as "15" becomes 讨论数：15.
                // jtaolunnum, today's count, is handled the same way for totle_num2.
                if (TextUtils.isEmpty(jsonObject1.getString("taolunnum"))) {
                    totle_num.setText("讨论数：0");
                } else {
                    totle_num.setText("讨论数：" + jsonObject1.getString("taolunnum"));
                }
                if (TextUtils.isEmpty(jsonObject1.getString("jtaolunnum"))) {
                    totle_num2.setText("今日：0");
                } else {
                    totle_num2.setText("今日：" + jsonObject1.getString("jtaolunnum"));
                }

            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }).build().get();
    }

    /**
     * Fetches the board's banner with id 4 and passes its imageurl to loadImg for top_bg; the
     * error handler is empty, so a failure leaves the banner unchanged.
     */
    private void getPic() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("id", "4");
        final String mUrl = "clb/api/ztiezi/getGuanggao";
        JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).params(map).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                JSONObject objectData = jsonObject.getJSONObject("data");
                loadImg(objectData.getString("imageurl"), top_bg);
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
            }
        }).build().get();
    }

    /**
     * Checks the member before publishing. It fetches the current member's info and opens
     * InvitationActivity with the given url and type only when data.forbidden is not "1"; a
     * forbidden account gets a toast instead. The error handler is empty, so a failed lookup opens
     * nothing.
     */
    private void loadData2(final String url, final String type) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // The member id comes from shared preferences, the same source used to build the publish
        // address.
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
                        if (JSON.parseObject(response).getJSONObject("data").getString("forbidden").equals("1")) {
                            ToastUtils.showText(getActivity(), "该账号已被禁用，暂不能发布帖子");
                        } else {
                            // The url and type passed in by OnClickPublish are forwarded unchanged
                            // to the publishing screen.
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
