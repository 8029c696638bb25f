/*
 * Drives a forum feed screen with a row of up to eight category buttons, a list of pinned posts
 * and a paged list of posts. Every request sends the current filter, `categoryid`, as
 * `categoryname`, and a category's name is what gets stored as its filter value. `create` packs
 * the arguments. `onBindView` reads them, sets up both lists and the scroll listener, then calls
 * `loadData`, `loadZhi` and `loadType`. A category tap sets `categoryid`, restyles the buttons and
 * reloads both lists. `page` and `isLoading` are shared by the scroll listener, `loadData`,
 * `loadDatapage` and `onRefresh` to keep paging in step.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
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

import java.util.WeakHashMap;

/**
 * Fragment that also serves as the child-click listener for both adapters. `onItemChildClick`
 * tells the two lists apart by the clicked view's id, not by which adapter raised the event.
 */
public class RecordGiftFragment extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener{
    /**
     * The paged post list, filled by `loadData` and `loadDatapage` through `mAdapter`. Its id
     * suffix does not match the field name: this field is bound to `rv_base2`, while
     * `mRecyclerView2` is bound to `rv_base`.
     */
    @BindView(R.id.rv_base2)
    MaxRecyclerView mRecyclerView;
    /**
     * The pinned-post list, filled only by `loadZhi` through `mAdapter2`.
     */
    @BindView(R.id.rv_base)
    MaxRecyclerView mRecyclerView2;

    /**
     * Pull-to-refresh container. Every success and error callback of the list and category
     * requests stops its spinner, so whichever reply lands first ends the animation. The scroll
     * listener also reads its state to hold back paging during a refresh.
     */
    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh;
    /**
     * Header image. Only `getPic` loads into it, using the URL from the response's `imageurl`
     * field.
     */
    @BindView(R.id.top_bg)
    ImageView top_bg;
    /**
     * Total discussion count label. `getTitle` sets it and writes 0 when the field is empty.
     */
    @BindView(R.id.totle_num)
    TextView totle_num;
    @BindView(R.id.totle_num2)
    TextView totle_num2;
    /**
     * `tv1` to `tv8` are the category buttons. `loadType` fills them in order from the category
     * records, and each one's filter value lives in the matching `id1` to `id8`. Exactly one
     * button carries the selected style (`bac2_60` with white text) after a tap; after a pick from
     * the "more" screen, none does.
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
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Adapter for the paged list. It is built over the converter's `ENTITIES`, and `setNewData`
     * replaces its rows wholesale on each load.
     */
    private Typeinfo1Adapter mAdapter;

    /**
     * Adapter for the pinned list, built over `mDataConverter2.ENTITIES`.
     */
    private Typeinfo1Adapter2 mAdapter2;

    private LocationHandler mLocationHandler;

    /**
     * Selects the first slot. After `loadType` has run, this slot is the "全部" (all) entry that
     * `loadType` inserts, and its filter value is the empty string, so the lists are requested
     * without a category. Until `loadType` succeeds, `id1` is still null and that null becomes the
     * filter.
     */
    @OnClick(R.id.tv1)
    void OnclickTv1(){
        categoryid = id1;
        // The selected button gets `bac2_60` with white text (`#FFFFFF`). Every other button is
        // reset to `bac_60` with dark text (`#333333`), so the highlight moves to a single button.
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
        // Both lists are reloaded for the new filter. `loadData` also resets `page` to 2, so
        // scrolling afterwards pages the new category from its second page.
        loadData();
        loadZhi();
    }
    /**
     * Selects the second slot. Its filter value `id2` is the category's `name` field as stored by
     * `loadType`, not a numeric id.
     */
    @OnClick(R.id.tv2)
    void OnclickTv2(){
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
     * Same as the other slot handlers, but here the two reloads are issued before the restyle. The
     * requests only read `categoryid`, which is already set, so they do not depend on the button
     * styles.
     */
    @OnClick(R.id.tv3)
    void OnclickTv3(){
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
     * Fourth slot: sets the filter to `id4`, reloads both lists, then moves the highlight to
     * `tv4`.
     */
    @OnClick(R.id.tv4)
    void OnclickTv4(){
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
     * Fifth slot: sets the filter to `id5`, reloads both lists, then moves the highlight to `tv5`.
     */
    @OnClick(R.id.tv5)
    void OnclickTv5(){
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
     * Sixth slot: sets the filter to `id6`, reloads both lists, then moves the highlight to `tv6`.
     */
    @OnClick(R.id.tv6)
    void OnclickTv6(){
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
     * Seventh slot: sets the filter to `id7`, reloads both lists, then moves the highlight to
     * `tv7`.
     */
    @OnClick(R.id.tv7)
    void OnclickTv7(){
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
     * The eighth slot has two roles. When `loadType` received more than eight records, it labels
     * this button "更多" (more), and the tap opens a category picker instead of filtering. Otherwise
     * it behaves like the other slots with `id8`.
     */
    @OnClick(R.id.tv8)
    void OnclickTv8(){
        // The decision rests only on the button's current text, so the check must match the label
        // written by `loadType` exactly.
        if(tv8.getText().toString().equals("更多")){
            Intent intent = new Intent(getActivity(), LuntanTypeActivity.class);
            intent.putExtra("type","1");
            // Request code 123 is the one `onActivityResult` checks for. The picker must also
            // return result code 123, or its choice is ignored. The early return keeps the current
            // filter and highlight until that result arrives.
            startActivityForResult(intent,123);
            return;
        }
        // Reached only when the label is a real category name, meaning exactly eight records came
        // back and `id8` holds that eighth name.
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

    /**
     * Opens the pinned-post screen for whatever filter is current. After a pick from the "more"
     * screen, that filter is the picked id, not one of the eight slots.
     */
    @OnClick(2131297167)
    void OnClickZ(){
        Intent intent = new Intent(getActivity(), ZhidingActivity.class);
        // The current filter goes out under the same `categoryname` key that the list requests
        // use, together with a fixed `ty` of "1".
        intent.putExtra("categoryname",categoryid);
        intent.putExtra("ty","1");
        startActivity(intent);
    }
    /**
     * Converters that turn the raw JSON reply into list entities. Each one's `ENTITIES` collection
     * is handed to its adapter in the init methods.
     */
    private Typeinfo2Converter mDataConverter ;
    private Typeinfo2Converter2 mDataConverter2 ;
    private static final int TUDE_NORMAL = 0;
    /**
     * Read from the `activityType` argument in `onBindView`.
     */
    private int mType;
    /**
     * Read from the `activityIdOnly` argument. `loadType` sends it as `pid` to fetch the
     * categories shown in the button row.
     */
    private String mModelId;
    private double mLongitude = 0.0;
    private double mLatitude = 0.0;

    /**
     * Hands the paged post list to the base class, which receives this view and not the pinned
     * list.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    /**
     * Factory that stores the type and model id in the arguments bundle. `onBindView` reads them
     * back under the same keys, and it only initialises the screen when this bundle is present.
     */
    public static RecordGiftFragment create(int type, String modelId) {
        final Bundle args = new Bundle();
        args.putInt("activityType", type);
        args.putString("activityIdOnly", modelId);
        final RecordGiftFragment fragment = new RecordGiftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left empty, so the base class's empty-state hook triggers no reload here.
     */
    @Override
    public void emptyLoadData() {

    }

    /**
     * Pull-to-refresh handler. It notifies listeners through a broadcast, resets paging, and
     * reloads both lists and the category row.
     */
    @Override
    public void onRefresh() {

        Intent intents = new Intent();
        // A bare broadcast with this action string and no extras. Any receiver registered for the
        // action reacts to every pull-to-refresh on this screen.
        intents.setAction("com.itheima.fragement.change3");
        getActivity().sendBroadcast(intents);
        // Returns paging to its starting state: the next scroll-triggered fetch asks for page 2,
        // and a page request left in the loading state no longer blocks new ones.
        page = 2;
        isLoading = false;
        loadData();
        loadZhi();
        // Reloading the categories rewrites the button labels and the `id` slots but not
        // `categoryid` or the highlight, so the lists keep the filter that was active before the
        // refresh.
        loadType();
    }

    /**
     * Layout resource holding the refresh container, both lists, the header views and the eight
     * category buttons.
     */
    @Override
    public Object setLayout() {
        return R.layout.include_recycler_view3;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        final Bundle args = getArguments();
        // Without arguments nothing is set up or loaded: the refresh layout, both lists and the
        // scroll listener all stay unconfigured.
        if (args != null) {
            mType = args.getInt("activityType");
            mModelId = args.getString("activityIdOnly");
            //添加下拉刷新动画效果
            initRefreshLayout(mRefresh);
            initRecyclerView();
            initRecyclerView2();
            // The scroll listener for loading further pages is attached once here.
            setEvent();
            loadData();
            loadZhi();
            loadType();
        }
    }

    /**
     * Fetches discussion counters for type "1". It reads `data.page.records[0]` and fills the two
     * count labels. An empty or missing count field shows 0.
     */
    private void getTitle() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("type", "1");
        final String mUrl = "clb/api/ztaolunnum/getZptypeList";
        //序列化json
        JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder
                .url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // The first record is taken out as a string and parsed again into an
                            // object. A missing `data`, `page` or `records`, or an empty array,
                            // throws here. The empty catch then leaves both labels as they were.
                            JSONObject object = JSONObject.parseObject(JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records").getString(0));
                            if (TextUtils.isEmpty(object.getString("taolunnum"))) {
                                totle_num.setText("讨论数：0");
                            } else {
                                totle_num.setText("讨论数：" + object.getString("taolunnum"));
                            }
                            if (TextUtils.isEmpty(object.getString("jtaolunnum"))) {
                                totle_num2.setText("今日：0");
                            } else {
                                totle_num2.setText("今日：" + object.getString("jtaolunnum"));
                            }
                        }catch (Exception e){
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {
            }
        }).build().get();
    }

    /**
     * Fetches an advert record with id "1" and loads its `imageurl` into the header image.
     */
    private void getPic() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("id", "1");
        final String mUrl = "clb/api/ztiezi/getGuanggao";
        //序列化json
        JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder
                .url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // This parse sits outside the try block, so a reply without a parsable
                        // body throws from the callback. Only failures in loading the image are
                        // swallowed.
                        JSONObject objectData = JSON.parseObject(response).getJSONObject("data");
                        try {
                            loadImg(objectData.getString("imageurl"), top_bg);
                        }catch (Exception e){
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {
            }
        }).build().get();
    }


    /**
     * Sets up the paged list. Nested scrolling is turned off so the list scrolls together with its
     * enclosing layout rather than on its own.
     */
    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new Typeinfo2Converter();
        // The adapter wraps `ENTITIES` and inflates `fragment_gongzuo_item` for each row. It also
        // receives the context, which the pinned-list adapter does not.
        mAdapter = new Typeinfo1Adapter(R.layout.fragment_gongzuo_item, mDataConverter.ENTITIES,getContext());
        mRecyclerView.setAdapter(mAdapter);
        // Child clicks in this list reach `onItemChildClick`, where the `li_gong` view id selects
        // this adapter's data.
        mAdapter.setOnItemChildClickListener(this);
    }
    /**
     * Sets up the pinned list the same way, with the `fragment_action_item2` row layout and its
     * own converter.
     */
    private void initRecyclerView2() {
        mRecyclerView2.setNestedScrollingEnabled(false);
        manager2 = new LinearLayoutManager(getContext());
        mRecyclerView2.setLayoutManager(manager2);
        mDataConverter2 = new Typeinfo2Converter2();
        mAdapter2 = new Typeinfo1Adapter2(R.layout.fragment_action_item2, mDataConverter2.ENTITIES);
        mRecyclerView2.setAdapter(mAdapter2);
        // Child clicks here come through the `re_zhaopin1` case of `onItemChildClick`.
        mAdapter2.setOnItemChildClickListener(this);
    }
    /**
     * Loads the first page (10 rows) of posts for the current filter and replaces the list
     * contents. The fixed `type` "1" and empty `title` are sent with every page request.
     */
    private void loadData() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        final String url = "clb/api/ztiezi/gongzuoList";
        map.put("limit", "10");
        // Because this is page 1, the next page the scroll listener should request is 2. Resetting
        // it here keeps a category switch from continuing the previous category's page count.
        page = 2;
        map.put("page", "1");
        map.put("type", "1");
        // The filter is sent as the name-based value from the `id` slots, or as the empty string
        // for the "all" entry.
        map.put("categoryname",categoryid);
        map.put("title", "");
        //序列化json
        JSON.toJSONString(map);
        RestClient
                .builder()
                .url(url)
                .params(map)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // The refresh spinner is stopped first, so it ends even if parsing
                            // below throws.
                            mRefresh.setRefreshing(false);
                            // The converter is emptied before parsing, so the adapter receives
                            // only this reply's rows. If parsing throws, the converter has already
                            // been cleared but the adapter still shows the old rows, because the
                            // exception is swallowed.
                            mDataConverter.clearData();
                            mAdapter.setNewData(mDataConverter.setJsonData(response).convert());

                        }catch (Exception e){
                        }

                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {
                // On failure only the spinner stops. The list keeps whatever it showed before.
                mRefresh.setRefreshing(false);
            }
        }).build().get();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.li_gong:
                // The row's `id` field is appended as the post id in the detail URL.
                final BaseEntity entity = mAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "详情");
                // The app flag stored under "key" chooses between two detail URLs. When the flag
                // is set, the URL carries only the post id. Otherwise the stored user id is added
                // as `memberid`.
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    intent.putExtra("url", "http://www.forum-app.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid="+entity.getField("id"));
                } else {
                    //登录时传用户id
                    intent.putExtra("url", "http://www.forum-app.example/sc-demo-api/clb/h5/Detail/tiezi?memberid="+ SharedPreferenceUtils.getUserId()+"&tieziid="+entity.getField("id"));
                }
                // Opens the in-app detail screen titled "详情" (details) with the chosen URL.
                startActivity(intent);
                break;
            case R.id.re_zhaopin1:
                // Pinned rows build the same two URL forms, indexed into `mAdapter2`'s data.
                final BaseEntity entity2 = mAdapter2.getData().get(position);
                Intent intent2 = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent2.putExtra("title", "详情");
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    intent2.putExtra("url", "http://www.forum-app.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid="+entity2.getField("id"));
                } else {
                    //登录时传用户id
                    intent2.putExtra("url", "http://www.forum-app.example/sc-demo-api/clb/h5/Detail/tiezi?memberid="+ SharedPreferenceUtils.getUserId()+"&tieziid="+entity2.getField("id"));
                }
                startActivity(intent2);
                break;

            default:
                break;

        }
    }
    /**
     * Layout manager for the paged list. The scroll listener reads it to find the last visible
     * row.
     */
    private LinearLayoutManager manager;
    private LinearLayoutManager manager2;
    /**
     * Set before a page request is started and cleared in every outcome of `loadDatapage`:
     * success, empty page, stale reply and error. This keeps to at most one page request in
     * flight, and the listener fires on every scroll delta.
     */
    private boolean isLoading = false;
    /**
     * The next page number to request. Page 1 comes from `loadData`, so this starts at 2, is reset
     * to 2 by `loadData` and `onRefresh`, and moves forward only when a page returns rows.
     */
    private int page = 2;
    /**
     * Attaches the infinite-scroll trigger to the paged list. It is registered once per view
     * setup, from `onBindView`.
     */
    private void setEvent(){
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position of the last row that is at least partly visible, or -1 when nothing is
                // laid out.
                int lastPos = manager.findLastVisibleItemPosition();
                // The end is reached when that position is the final adapter index. For example,
                // with 10 rows and row index 9 visible, 9 + 1 == 10, and page 2 is requested. An
                // empty list gives -1 + 1 == 0 == 0 and also triggers a request.
                if (lastPos+1 == mAdapter.getItemCount()){
                    // No page is requested while the refresh spinner is showing, so page fetches
                    // wait for refresh-driven loads to end.
                    if(!mRefresh.isRefreshing()){
                        // The flag is set before the request is sent, so further scroll callbacks
                        // during the fetch are ignored.
                        if(!isLoading) {
                            isLoading = true;
                            loadDatapage(page);
                        }
                    }
                }
            }

        });
    }

    /**
     * Fetches the given page for the current filter. On a non-empty reply it hands the converted
     * rows to the adapter and advances `page`. An empty reply leaves `page` unchanged, so the next
     * scroll to the end asks for the same page again.
     */
    private void loadDatapage(int pages) {
        // The filter at request time is captured, so the reply can be checked against the filter
        // current when it arrives.
        final String requestCategory = categoryid;
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        final String url = "clb/api/ztiezi/gongzuoList";
        map.put("limit", "10");
        // The page number comes from the caller (the scroll listener passes `page`). `limit`
        // matches the 10 rows per page used by `loadData`.
        map.put("page", String.valueOf(pages));
        map.put("type", "1");
        map.put("categoryname",categoryid);
        map.put("title", "");
        RestClient
                .builder()
                .url(url)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The spinner is stopped before the stale check, so even a discarded reply
                        // ends it.
                        mRefresh.setRefreshing(false);
                        // When the category has changed since the request was sent, the reply is
                        // dropped and only the loading flag is cleared. For example, page 2 of
                        // category A arriving after a switch to B leaves B's first page on screen,
                        // with `page` reset to 2 by `loadData`.
                        if (!TextUtils.equals(requestCategory, categoryid)) {
                            isLoading = false;
                            return;
                        }
                        JSON.parseObject(response);
                        // Reads `data.page.records` only to test for rows. This parse is not
                        // wrapped in a try, so a missing level throws from the callback and leaves
                        // `isLoading` set.
                        JSONArray jsonArray = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");

                        // Rows returned: this path skips `clearData`, which `loadData` calls
                        // before converting. The adapter is given whatever `convert` produces from
                        // the converter's state after this reply is set.
                        if (jsonArray.size() > 0) {
                            isLoading = false;
                            mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                            // Advances only after a successful non-empty page. For example, pages
                            // 2 and 3 returning rows leave `page` at 4.
                            page ++;
                        } else {
                            // An empty page only releases the loading flag. That allows another
                            // attempt at the same page on the next scroll to the end.
                            isLoading = false;
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {
                // The error is logged without the code or message. Clearing the flag lets the next
                // scroll retry the same page.
                LogUtils.d("error");
                isLoading = false;
                mRefresh.setRefreshing(false);
            }
        }).build().get();
    }


    /**
     * Button labels from the category records. Each slot's name is written to both fields of its
     * pair, except the overflow case, where the eighth pair gets the same value in the other
     * assignment order.
     */
    private String name1,name2,name3,name4,name5,name6,name7,name8;
    private String name11,name22,name33,name44,name55,name66,name77,name88;
    private String type;
    /**
     * Filter values for the eight buttons. Slot 1 is always the empty string of the inserted "all"
     * entry, and slots 2 to 8 hold the record's `name`.
     */
    private String id1,id2,id3,id4,id5,id6,id7,id8;
    /**
     * Fetches the category list for parent `mModelId`, inserts an "all" entry at the front by
     * editing the raw text, then fills as many buttons as there are records, up to eight. With
     * more than eight, the eighth button becomes a "more" link. Only the first eight records are
     * read in any case.
     */
    private void loadType() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        final String url = "clb/api/zptype/getZptypeList";
        // Unlike the other requests, this map is never passed to the builder with `params`, so the
        // `pid` entry is not attached to the request by this code.
        map.put("pid", mModelId);
        RestClient
                .builder()
                .url(url)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responseData) {

                        try {
                            // The spinner is stopped inside the try, ahead of the text edit and
                            // the parse.
                            mRefresh.setRefreshing(false);
                            // 在列表开头插入"全部"分类
                            String response = responseData.substring(0,responseData.indexOf("[")+1)+
                                      "{\n" +
                                    "          \"page\": null,\n" +
                                    "          \"limit\": null,\n" +
                                    "          \"sort\": null,\n" +
                                    "          \"order\": null,\n" +
                                    "          \"id\": \"" + "\",\n" +//类型id
                                    "          \"name\": \""+"全部"+"\",\n" +//类型名
                                    "          \"creattime\": \"2020-03-06\"\n" +
                                    "        },"+ responseData.substring(responseData.indexOf("[")+1,responseData.length());
                            // The synthetic object, with an empty id and the name "全部", is spliced
                            // in right after the first '[' in the reply, so it relies on that
                            // bracket opening the records array. For example, records [A,B] become
                            // ["全部",A,B], a size of 3. If the reply has no '[', indexOf gives -1,
                            // the object lands at position 0, parsing throws, and the empty catch
                            // leaves the buttons unchanged.
                            JSONArray jsonArray = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                            // With the inserted entry, a reply whose first array is the records
                            // array gives at least one record. An empty result only arises when
                            // the records array parsed here is empty, and then all eight buttons
                            // are hidden.
                            if(jsonArray.size()<1){
                                tv1.setVisibility(View.GONE);
                                tv2.setVisibility(View.GONE);
                                tv3.setVisibility(View.GONE);
                                tv4.setVisibility(View.GONE);
                                tv5.setVisibility(View.GONE);
                                tv6.setVisibility(View.GONE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);
                            }else if(jsonArray.size()==1){
                                // Only the "all" entry: slot 1 is shown with its label. Slot 2 is
                                // made INVISIBLE rather than GONE, so it still takes space in the
                                // row, and the rest are removed.
                                JSONObject object = JSON.parseObject(jsonArray.getString(0));
                                id1= "";
                                name11 = object.getString("name");
                                name1= object.getString("name");
                                tv1.setText(name1);

                                tv1.setVisibility(View.VISIBLE);
                                // INVISIBLE keeps the button's layout space while hiding it,
                                // unlike GONE.
                                tv2.setVisibility(View.INVISIBLE);
                                tv3.setVisibility(View.GONE);
                                tv4.setVisibility(View.GONE);
                                tv5.setVisibility(View.GONE);
                                tv6.setVisibility(View.GONE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);
                            }else if(jsonArray.size()==2){
                                // From this case on, each extra record fills the next slot. Its
                                // `name` goes into the label and also into the matching `id` field
                                // used as the filter.
                                JSONObject object = JSON.parseObject(jsonArray.getString(0));
                                JSONObject object2 = JSON.parseObject(jsonArray.getString(1));
                                id1= "";
                                name11 = object.getString("name");
                                name1= object.getString("name");
                                tv1.setText(name1);

                                // The filter value for slot 2 is the category's `name`, which is
                                // what the list requests send as `categoryname`.
                                id2= object2.getString("name");
                                name22 = object2.getString("name");
                                name2= object2.getString("name");
                                tv2.setText(name2);

                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.GONE);
                                tv4.setVisibility(View.GONE);
                                tv5.setVisibility(View.GONE);
                                tv6.setVisibility(View.GONE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);
                            }else if(jsonArray.size()==3){
                                JSONObject object = JSON.parseObject(jsonArray.getString(0));
                                JSONObject object2 = JSON.parseObject(jsonArray.getString(1));
                                JSONObject object3 = JSON.parseObject(jsonArray.getString(2));
                                id1= "";
                                name11 = object.getString("name");
                                name1= object.getString("name");
                                tv1.setText(name1);

                                id2= object2.getString("name");
                                name22 = object2.getString("name");
                                name2= object2.getString("name");
                                tv2.setText(name2);

                                id3= object3.getString("name");
                                name33 = object3.getString("name");
                                name3= object3.getString("name");
                                tv3.setText(name3);

                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.GONE);
                                tv5.setVisibility(View.GONE);
                                tv6.setVisibility(View.GONE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);
                            }else if(jsonArray.size()==4){
                                JSONObject object = JSON.parseObject(jsonArray.getString(0));
                                JSONObject object2 = JSON.parseObject(jsonArray.getString(1));
                                JSONObject object3 = JSON.parseObject(jsonArray.getString(2));
                                JSONObject object4 = JSON.parseObject(jsonArray.getString(3));
                                id1= "";
                                name11 = object.getString("name");
                                name1= object.getString("name");
                                tv1.setText(name1);

                                id2= object2.getString("name");
                                name22 = object2.getString("name");
                                name2= object2.getString("name");
                                tv2.setText(name2);

                                id3= object3.getString("name");
                                name33 = object3.getString("name");
                                name3= object3.getString("name");
                                tv3.setText(name3);

                                id4= object4.getString("name");
                                name44 = object4.getString("name");
                                name4= object4.getString("name");
                                tv4.setText(name4);

                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.GONE);
                                tv6.setVisibility(View.GONE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);
                            }else if(jsonArray.size()==5){
                                JSONObject object = JSON.parseObject(jsonArray.getString(0));
                                JSONObject object2 = JSON.parseObject(jsonArray.getString(1));
                                JSONObject object3 = JSON.parseObject(jsonArray.getString(2));
                                JSONObject object4 = JSON.parseObject(jsonArray.getString(3));
                                JSONObject object5= JSON.parseObject(jsonArray.getString(4));
                                id1= "";
                                name11 = object.getString("name");
                                name1= object.getString("name");
                                tv1.setText(name1);

                                id2= object2.getString("name");
                                name22 = object2.getString("name");
                                name2= object2.getString("name");
                                tv2.setText(name2);

                                id3= object3.getString("name");
                                name33 = object3.getString("name");
                                name3= object3.getString("name");
                                tv3.setText(name3);

                                id4= object4.getString("name");
                                name44 = object4.getString("name");
                                name4= object4.getString("name");
                                tv4.setText(name4);

                                id5= object5.getString("name");
                                name55 = object5.getString("name");
                                name5= object5.getString("name");
                                tv5.setText(name5);

                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.VISIBLE);
                                // With five records the sixth slot is made INVISIBLE rather than
                                // GONE, so it holds its space in the row.
                                tv6.setVisibility(View.INVISIBLE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);
                            }else if(jsonArray.size()==6){
                                JSONObject object = JSON.parseObject(jsonArray.getString(0));
                                JSONObject object2 = JSON.parseObject(jsonArray.getString(1));
                                JSONObject object3 = JSON.parseObject(jsonArray.getString(2));
                                JSONObject object4 = JSON.parseObject(jsonArray.getString(3));
                                JSONObject object5= JSON.parseObject(jsonArray.getString(4));
                                JSONObject object6= JSON.parseObject(jsonArray.getString(5));
                                id1= "";
                                name11 = object.getString("name");
                                name1= object.getString("name");
                                tv1.setText(name1);

                                id2= object2.getString("name");
                                name22 = object2.getString("name");
                                name2= object2.getString("name");
                                tv2.setText(name2);

                                id3= object3.getString("name");
                                name33 = object3.getString("name");
                                name3= object3.getString("name");
                                tv3.setText(name3);

                                id4= object4.getString("name");
                                name44 = object4.getString("name");
                                name4= object4.getString("name");
                                tv4.setText(name4);

                                id5= object5.getString("name");
                                name55 = object5.getString("name");
                                name5= object5.getString("name");
                                tv5.setText(name5);

                                id6= object6.getString("name");
                                name66 = object6.getString("name");
                                name6= object6.getString("name");
                                tv6.setText(name6);

                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.VISIBLE);
                                tv6.setVisibility(View.VISIBLE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);
                            }else if(jsonArray.size()==7){
                                JSONObject object = JSON.parseObject(jsonArray.getString(0));
                                JSONObject object2 = JSON.parseObject(jsonArray.getString(1));
                                JSONObject object3 = JSON.parseObject(jsonArray.getString(2));
                                JSONObject object4 = JSON.parseObject(jsonArray.getString(3));
                                JSONObject object5= JSON.parseObject(jsonArray.getString(4));
                                JSONObject object6= JSON.parseObject(jsonArray.getString(5));
                                JSONObject object7= JSON.parseObject(jsonArray.getString(6));
                                id1= "";
                                name11 = object.getString("name");
                                name1= object.getString("name");
                                tv1.setText(name1);

                                id2= object2.getString("name");
                                name22 = object2.getString("name");
                                name2= object2.getString("name");
                                tv2.setText(name2);

                                id3= object3.getString("name");
                                name33 = object3.getString("name");
                                name3= object3.getString("name");
                                tv3.setText(name3);

                                id4= object4.getString("name");
                                name44 = object4.getString("name");
                                name4= object4.getString("name");
                                tv4.setText(name4);

                                id5= object5.getString("name");
                                name55 = object5.getString("name");
                                name5= object5.getString("name");
                                tv5.setText(name5);

                                id6= object6.getString("name");
                                name66 = object6.getString("name");
                                name6= object6.getString("name");
                                tv6.setText(name6);

                                id7= object7.getString("name");
                                name77 = object7.getString("name");
                                name7= object7.getString("name");
                                tv7.setText(name7);

                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.VISIBLE);
                                tv6.setVisibility(View.VISIBLE);
                                tv7.setVisibility(View.VISIBLE);
                                tv8.setVisibility(View.GONE);
                            }else if(jsonArray.size()==8){
                                JSONObject object = JSON.parseObject(jsonArray.getString(0));
                                JSONObject object2 = JSON.parseObject(jsonArray.getString(1));
                                JSONObject object3 = JSON.parseObject(jsonArray.getString(2));
                                JSONObject object4 = JSON.parseObject(jsonArray.getString(3));
                                JSONObject object5= JSON.parseObject(jsonArray.getString(4));
                                JSONObject object6= JSON.parseObject(jsonArray.getString(5));
                                JSONObject object7= JSON.parseObject(jsonArray.getString(6));
                                JSONObject object8= JSON.parseObject(jsonArray.getString(7));
                                id1= "";
                                name11 = object.getString("name");
                                name1= object.getString("name");
                                tv1.setText(name1);

                                id2= object2.getString("name");
                                name22 = object2.getString("name");
                                name2= object2.getString("name");
                                tv2.setText(name2);

                                id3= object3.getString("name");
                                name33 = object3.getString("name");
                                name3= object3.getString("name");
                                tv3.setText(name3);

                                id4= object4.getString("name");
                                name44 = object4.getString("name");
                                name4= object4.getString("name");
                                tv4.setText(name4);

                                id5= object5.getString("name");
                                name55 = object5.getString("name");
                                name5= object5.getString("name");
                                tv5.setText(name5);

                                id6= object6.getString("name");
                                name66 = object6.getString("name");
                                name6= object6.getString("name");
                                tv6.setText(name6);

                                id7= object7.getString("name");
                                name77 = object7.getString("name");
                                name7= object7.getString("name");
                                tv7.setText(name7);

                                id8= object8.getString("name");
                                name88 = object8.getString("name");
                                name8= object8.getString("name");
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
                                // More than eight records: only the first eight are read. The
                                // eighth slot still stores its name in `id8`, but its label is
                                // replaced with "更多", so a tap opens the picker instead of using
                                // `id8`.
                                JSONObject object = JSON.parseObject(jsonArray.getString(0));
                                JSONObject object2 = JSON.parseObject(jsonArray.getString(1));
                                JSONObject object3 = JSON.parseObject(jsonArray.getString(2));
                                JSONObject object4 = JSON.parseObject(jsonArray.getString(3));
                                JSONObject object5= JSON.parseObject(jsonArray.getString(4));
                                JSONObject object6= JSON.parseObject(jsonArray.getString(5));
                                JSONObject object7= JSON.parseObject(jsonArray.getString(6));
                                JSONObject object8= JSON.parseObject(jsonArray.getString(7));
                                id1= "";
                                name11 = object.getString("name");
                                name1= object.getString("name");
                                tv1.setText(name1);

                                id2= object2.getString("name");
                                name22 = object2.getString("name");
                                name2= object2.getString("name");
                                tv2.setText(name2);

                                id3= object3.getString("name");
                                name33 = object3.getString("name");
                                name3= object3.getString("name");
                                tv3.setText(name3);

                                id4= object4.getString("name");
                                name44 = object4.getString("name");
                                name4= object4.getString("name");
                                tv4.setText(name4);

                                id5= object5.getString("name");
                                name55 = object5.getString("name");
                                name5= object5.getString("name");
                                tv5.setText(name5);

                                id6= object6.getString("name");
                                name66 = object6.getString("name");
                                name6= object6.getString("name");
                                tv6.setText(name6);

                                id7= object7.getString("name");
                                name77 = object7.getString("name");
                                name7= object7.getString("name");
                                tv7.setText(name7);

                                id8= object8.getString("name");
                                name8 = object8.getString("name");
                                name88= object8.getString("name");
                                // This label is the exact text `OnclickTv8` compares against to
                                // decide whether to open the picker.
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





                        }catch (Exception e){
                        }

                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {
                // On a failed category request only the spinner stops. The buttons keep their
                // previous labels and values.
                mRefresh.setRefreshing(false);
            }
        }).build().get();
    }

    /**
     * Loads the pinned posts for the current filter and replaces the pinned list. No paging is
     * involved, and each call clears the converter before converting.
     */
    private void loadZhi() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        final String url = "clb/api/ztiezi/zhidingList";
        map.put("type", "1");
        // The same filter key and value as `loadData`, so the pinned and paged lists always
        // request the same category.
        map.put("categoryname",categoryid);
        //序列化json
        JSON.toJSONString(map);
        RestClient
                .builder()
                .url(url)
                .params(map)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            mRefresh.setRefreshing(false);
                            // The converter is emptied first so the pinned list shows only this
                            // reply's rows. Parsing errors are swallowed, leaving the previous
                            // rows on screen.
                            mDataConverter2.clearData();
                            mAdapter2.setNewData(mDataConverter2.setJsonData(response).convert());

                        }catch (Exception e){
                        }

                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {
                mRefresh.setRefreshing(false);
            }
        }).build().get();
    }
    /**
     * The filter shared by every list request and by `OnClickZ`. The empty string means no
     * category (the "all" slot), and other values are category names or the id returned by the
     * picker.
     */
    private String categoryid = "";
    /**
     * Receives the category chosen on the "more" screen opened by `OnclickTv8`.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 123. Any other result, such as a
        // cancelled picker, leaves the filter unchanged.
        if (resultCode == 123 && requestCode == 123) {
            // The picker's `id` extra becomes the filter directly, so it must use the same value
            // form the server expects for `categoryname`.
            categoryid = data.getStringExtra("id");
            loadZhi();
            loadData();
            // The picked category is not one of the eight buttons, so every button is reset to the
            // unselected style and none stays highlighted.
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

}
