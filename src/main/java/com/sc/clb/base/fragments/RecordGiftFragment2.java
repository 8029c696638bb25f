/*
 * Shows two lists that a row of up to eight category chips filters: a pinned list from zhidingList
 * in mRecyclerView2, and a paged list from gongzuoList in mRecyclerView. onBindView sets up both
 * RecyclerViews and then runs loadData, loadZhi and loadType. loadType fills the chips, and each
 * chip tap stores its key in categoryid and reloads both lists with it. Every request reads
 * categoryid, while page and isLoading link the scroll listener from setEvent with loadDatapage.
 * Pull to refresh resets paging and reruns all three loads. When there are more than eight
 * categories, the last chip opens a picker whose result sets categoryid through onActivityResult.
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
 * Implements OnItemChildClickListener so that one handler serves child clicks from both adapters.
 * onItemChildClick tells them apart by the clicked view's id.
 */
public class RecordGiftFragment2 extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Bound to rv_base and shows the pinned list, which loadZhi fills through mAdapter2 and
     * mDataConverter2.
     */
    @BindView(R.id.rv_base)
    MaxRecyclerView mRecyclerView2;
    /**
     * Bound to rv_base2 and shows the paged list that loadData and loadDatapage fill.
     * getRecyclerView hands it to the base class, and setEvent watches its scrolling.
     */
    @BindView(R.id.rv_base2)
    MaxRecyclerView mRecyclerView;
    /**
     * Each success and error callback calls setRefreshing(false) to stop the spinner. The scroll
     * listener also checks isRefreshing so it does not page while a refresh is showing.
     */
    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh;
    /**
     * totle_num and totle_num2 are written only by getTitle, which shows a total count and a daily
     * count, each falling back to 0.
     */
    @BindView(R.id.totle_num)
    TextView totle_num;
    @BindView(R.id.totle_num2)
    TextView totle_num2;
    /**
     * Image target for getPic, which loads the returned imageurl into it.
     */
    @BindView(R.id.top_bg)
    ImageView top_bg;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * tv1 to tv8 are the category chips. loadType sets their text and visibility. The click
     * handlers mark one chip selected with bac2_60 and white text, and reset the others to bac_60
     * with #333333 text.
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
    /**
     * Besides being the eighth chip, tv8 becomes the entry to the full category picker when
     * loadType gives it the overflow label.
     */
    @BindView(R.id.tv8)
    TextView tv8;
    private int mType;
    /**
     * Read from the activityIdOnly argument in onBindView.
     */
    private String mModelId;
    /**
     * mDataConverter turns a gongzuoList response into entities for mAdapter. loadData clears the
     * converter before converting; loadDatapage does not.
     */
    private Typeinfo1Adapter mAdapter;
    private Typeinfo2Converter mDataConverter;
    /**
     * Pair for the pinned list. loadZhi clears mDataConverter2 before each conversion.
     */
    private Typeinfo1Adapter2 mAdapter2;
    private Typeinfo2Converter2 mDataConverter2;
    /**
     * Current filter, sent as categoryname by loadData, loadDatapage and loadZhi, and passed to
     * ZhidingActivity. It starts as the empty string, the same value loadType gives id1, so the
     * first load matches the first chip's filter.
     */
    private String categoryid = "";
    private double mLongitude = 0;
    private double mLatitude = 0;
    private LocationHandler mLocationHandler;
    private static final int TUDE_NORMAL = 0;
    /**
     * Kept as a field so the scroll listener in setEvent can ask for the last visible position of
     * mRecyclerView.
     */
    private LinearLayoutManager manager;
    /**
     * Guards against a second page request while one is in flight. It is set before loadDatapage
     * and cleared in its success and error callbacks.
     */
    private boolean isLoading = false;
    /**
     * Starts at 2 because loadData always fetches page 1. loadData resets it, so picking another
     * chip reloads page 1 and the counter starts again at 2.
     */
    private int page = 2;
    /**
     * name1 to name8 hold the record names that loadType puts on the chips.
     */
    private String name1;
    private String name2;
    private String name11;
    private String name22;
    private String name33;
    /**
     * id1 to id8 hold each chip's categoryname key. loadType sets id1 to the empty string and each
     * other idN to the name field of the same record, so the filter is sent by name, not by record
     * id.
     */
    private String id1;
    private String id2;
    private String id3;
    private String id4;
    private String id5;
    private String id6;
    private String id7;
    private String id8;
    private String name3;
    private String name4;
    private String name44;
    private String name5;
    private String name55;
    private String name6;
    private String name66;
    private String name7;
    private String name77;
    private String name8;
    private String name88;
    private String type;
    /**
     * Layout manager for mRecyclerView2; nothing reads it after initRecyclerView2.
     */
    private LinearLayoutManager manager2;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them. Use create
     * to supply the arguments.
     */
    public RecordGiftFragment2() {
    }

    /**
     * Stores type and modelId under the activityType and activityIdOnly keys, which onBindView
     * reads back. Without these arguments onBindView sets up nothing.
     */
    public static RecordGiftFragment2 create(int type, String modelId) {
        Bundle args = new Bundle();
        args.putInt("activityType", type);
        args.putString("activityIdOnly", modelId);
        RecordGiftFragment2 fragment = new RecordGiftFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Selects the first chip. id1 is the empty string after loadType, so both requests go out with
     * an empty categoryname, the same filter as on first load. All eight chips are restyled so
     * that only tv1 looks selected.
     */
    @OnClick(R.id.tv1)
    void OnclickTv1() {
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
        // loadData also resets page to 2, so infinite scroll starts over for the new filter.
        loadData();
        loadZhi();
    }

    /**
     * Same pattern as OnclickTv1, using id2, the name of the first server record after the
     * inserted entry.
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
     * Loads before restyling, unlike tv1 and tv2. The end state is the same, because neither load
     * changes chip styles.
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
     * Same pattern with id4: set the filter, reload both lists, then mark tv4 selected and the
     * rest unselected.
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
     * Same pattern with id5.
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
     * Same pattern with id6.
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
     * Same pattern with id7.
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
     * tv8 has two roles, chosen by its current label text, not by how many records loadType
     * received.
     */
    @OnClick(R.id.tv8)
    void OnclickTv8() {
        // loadType writes this label into tv8 when there are more than eight records. In that case
        // the tap opens LuntanTypeActivity with type "2" for a result under request code 123, and
        // categoryid stays unchanged until onActivityResult handles the pick.
        if (tv8.getText().toString().equals("更多")) {
            Intent intent = new Intent(getActivity(), LuntanTypeActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 123);
        } else {

            // Otherwise tv8 acts as an ordinary eighth chip with the key id8.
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
     * Opens ZhidingActivity with the current filter under categoryname and "2" under ty. With no
     * chip picked, this is the empty string.
     */
    @OnClick(R.id.zd)
    void OnClickZ() {
        Intent intent = new Intent(getActivity(), ZhidingActivity.class);
        intent.putExtra("categoryname", categoryid);
        intent.putExtra("ty", "2");
        startActivity(intent);
    }

    /**
     * Returns the paged list, not mRecyclerView2, so whatever the base class does with it applies
     * to the gongzuoList results.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void emptyLoadData() {

    }

    /**
     * Pull-to-refresh handler. It keeps categoryid, so the refreshed lists stay on the selected
     * category.
     */
    @Override
    public void onRefresh() {
        // Sends an app-wide broadcast with this action string so any receiver registered for it
        // can react to the refresh.
        Intent intents = new Intent();
        intents.setAction("com.itheima.fragement.change3");
        getActivity().sendBroadcast(intents);
        // Clearing isLoading here lets paging resume even if an earlier loadDatapage callback
        // never arrived. loadData sets page to 2 again anyway.
        page = 2;
        isLoading = false;
        loadData();
        loadZhi();
        // loadType rewrites chip text and visibility but leaves chip backgrounds alone, so the
        // highlighted chip keeps its style.
        loadType();
    }

    /**
     * Layout resource the base class uses for this fragment's view; it must contain every id bound
     * above.
     */
    @Override
    public Object setLayout() {
        return R.layout.include_recycler_view3;
    }

    /**
     * Builds the screen only when arguments exist. The order matters: adapters must exist before
     * any load, because the success callbacks call setNewData on them.
     */
    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        Bundle args = getArguments();
        if (args != null) {
            mType = args.getInt("activityType");
            mModelId = args.getString("activityIdOnly");
            // initRefreshLayout is not defined in this class; it hooks mRefresh up so that pulling
            // calls onRefresh.
            initRefreshLayout(mRefresh);
            initRecyclerView();
            initRecyclerView2();
            // Three independent requests. Their callbacks can arrive in any order, and each
            // touches only its own views.
            loadData();
            loadZhi();
            loadType();
            tv_title.setText("招聘");
            // setEvent runs after initRecyclerView because its listener reads manager and
            // mAdapter.
            setEvent();
        }
    }

    /**
     * Fetches discussion counts for type "2" and shows the first record's taolunnum and jtaolunnum
     * in the two counters.
     */
    private void getTitle() {
        WeakHashMap<String, Object> map = new WeakHashMap();
        map.put("type", "2");
        String mUrl = "clb/api/ztaolunnum/getZptypeList";
        JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder
                .url(mUrl)
                .params(map)

                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {


                            // Walks data.page.records and parses element 0. A missing level or an
                            // empty array throws, and the empty catch leaves both counters showing
                            // their old text.
                            JSONObject object = JSON.parseObject(response);
                            JSONObject jsonObject = object.getJSONObject("data");
                            JSONObject jsonObject1 = jsonObject.getJSONObject("page");
                            JSONArray array = jsonObject1.getJSONArray("records");
                            JSONObject object2 = JSONObject.parseObject(array.getString(0));
                            // A missing or empty value shows 0 instead of a blank. For example,
                            // jtaolunnum "5" shows "今日：5", and a missing one shows "今日：0".
                            if (TextUtils.isEmpty(object2.getString("taolunnum"))) {
                                totle_num.setText("讨论数：0");
                            } else {
                                totle_num.setText("讨论数：" + object2.getString("taolunnum"));
                            }
                            if (TextUtils.isEmpty(object2.getString("jtaolunnum"))) {
                                totle_num2.setText("今日：0");
                            } else {
                                totle_num2.setText("今日：" + object2.getString("jtaolunnum"));
                            }
                        } catch (Exception e) {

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
     * Requests the image for id "2" and loads its imageurl into top_bg.
     */
    private void getPic() {
        WeakHashMap<String, Object> map = new WeakHashMap();
        map.put("id", "2");
        String mUrl = "clb/api/ztiezi/getGuanggao";
        JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder
                .url(mUrl)
                .params(map)

                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {


                        // Parsing happens outside the try, so only the lookup of imageurl and the
                        // image load are covered by the empty catch.
                        JSONObject object = JSON.parseObject(response);
                        JSONObject jsonObject = object.getJSONObject("data");
                        try {

                            // loadImg is not defined in this class; it receives the URL string and
                            // the target view.
                            String url = jsonObject.getString("imageurl");
                            loadImg(url, top_bg);
                        } catch (Exception e) {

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
     * Sets up the paged list. The adapter is built over mDataConverter.ENTITIES, and item child
     * clicks go to onItemChildClick.
     */
    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new Typeinfo2Converter();
        // Rows use fragment_gongzuo_item, whose li_gong child view is what onItemChildClick reacts
        // to for this adapter.
        mAdapter = new Typeinfo1Adapter(R.layout.fragment_gongzuo_item, mDataConverter.ENTITIES, getContext());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Same setup for the pinned list, with rows from fragment_action_item2 and their re_zhaopin1
     * child view.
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
     * Loads page 1 of the paged list for categoryid, replacing whatever was shown. Chip taps,
     * onRefresh, onBindView and onActivityResult all call it.
     */
    private void loadData() {
        // Page 1 is requested here, so the next page loadDatapage asks for is 2.
        page = 2;
        WeakHashMap<String, Object> map = new WeakHashMap();
        String url = "clb/api/ztiezi/gongzuoList";
        // Ten items per page. With a page size of 10, loadDatapage(2) asks for items 11 to 20.
        map.put("limit", "10");
        map.put("page", "1");
        map.put("type", "2");
        map.put("categoryname", categoryid);
        map.put("title", "");
        JSON.toJSONString(map);

        RestClient.builder()
                .url(url)
                .params(map)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {


                            // The spinner stops first, so a later exception in conversion still
                            // leaves the refresh indicator off.
                            mRefresh.setRefreshing(false);
                            // Clearing the converter before converting keeps entities from the
                            // previous category or page out of the new list.
                            mDataConverter.clearData();
                            mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                        } catch (Exception e) {

                        }
                    }
                })
                .error(new IError() {
                    // Stops the spinner on failure; the list keeps its previous contents.
                    // isLoading is not changed here.
                    @Override
                    public void onError(int code, String msg) {
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .get();


    }

    /**
     * position indexes the adapter that owns the clicked view: li_gong rows belong to mAdapter,
     * and re_zhaopin1 rows belong to mAdapter2. Swapping them would open the wrong entity or go
     * out of range.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.li_gong:
                BaseEntity entity2 = (BaseEntity) mAdapter.getData().get(position);
                Intent intent2 = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent2.putExtra("title", "详情");
                // The app flag "key" picks the detail page variant. When it is set, the URL
                // carries only the post id; otherwise it also carries the id from
                // SharedPreferenceUtils.getUserId(). Both variants use the entity's id field as
                // tieziid.
                if (SharedPreferenceUtils.getAppFlag("key")) {

                    intent2.putExtra("url", "http://www.service.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity2.getField("id"));

                } else {

                    intent2.putExtra("url", "http://www.service.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity2.getField("id"));
                }
                startActivity(intent2);
                break;
            // Same detail flow as li_gong, but the entity comes from the pinned list's adapter.
            case R.id.re_zhaopin1:
                BaseEntity entity = (BaseEntity) mAdapter2.getData().get(position);
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "详情");
                if (SharedPreferenceUtils.getAppFlag("key")) {

                    intent.putExtra("url", "http://www.service.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity.getField("id"));

                } else {

                    intent.putExtra("url", "http://www.service.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity.getField("id"));
                }
                startActivity(intent);
                break;


        }
    }

    /**
     * Adds infinite scroll to mRecyclerView. When the last row comes into view, the next page is
     * requested through loadDatapage.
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

                // Index of the last row at least partly on screen, or -1 when nothing is laid out.
                int lastPos = manager.findLastVisibleItemPosition();

                // Load the next page once the last item becomes visible
                if (lastPos + 1 == mAdapter.getItemCount()) {
                    // Skipped while a refresh is showing, since loadData is already fetching page
                    // 1.
                    if (!mRefresh.isRefreshing()) {
                        if (!isLoading) {
                            // Set before the request and cleared in every callback path of
                            // loadDatapage. Further scroll events arriving in the meantime
                            // therefore do not start duplicate requests for the same page.
                            isLoading = true;
                            loadDatapage(page);
                        }

                    }
                }
            }
        });
    }

    /**
     * Requests page pages of the paged list for the current category. The caller passes the field
     * page, which is only advanced here after a non-empty reply.
     */
    private void loadDatapage(int pages) {
        // Snapshot of the filter the request was made for, compared in the success callback to
        // drop replies that arrive after the category changed.
        final String requestCategory = categoryid;
        WeakHashMap<String, Object> map = new WeakHashMap();
        String url = "clb/api/ztiezi/gongzuoList";
        map.put("limit", "10");
        map.put("page", String.valueOf(pages));
        map.put("type", "2");
        map.put("categoryname", categoryid);
        map.put("title", "");
        RestClient.builder()
                .url(url)
                .params(map)

                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // A reply without data.page.records is treated like an empty page.
                        mRefresh.setRefreshing(false);
                        // For example, a request for page 2 of category A is in flight, the user
                        // taps a chip for B, and loadData shows B's page 1. The late A reply is
                        // dropped so it cannot mix into B's list; only the flag is cleared.
                        if (!TextUtils.equals(requestCategory, categoryid)) {
                            isLoading = false;
                            return;
                        }


                        JSONObject object = JSON.parseObject(response);

                        JSONObject jsonObject = object == null ? null : object.getJSONObject("data");
                        JSONObject jsonObject1 = jsonObject == null ? null : jsonObject.getJSONObject("page");
                        JSONArray array = jsonObject1 == null ? null : jsonObject1.getJSONArray("records");
                        // Only a reply with at least one record moves paging forward.
                        if (array != null && array.size() > 0) {
                            isLoading = false;
                            // Unlike loadData, clearData is not called before convert here; the
                            // result is handed to setNewData as the full list.
                            mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                            // After page 2 arrives, page becomes 3, so the next time the bottom is
                            // reached page 3 is requested.
                            page = page + 1;


                        } else {
                            // An empty or malformed reply leaves page unchanged, so reaching the
                            // bottom again asks for the same page.
                            isLoading = false;
                        }

                    }
                })
                .error(new IError() {
                    // Clearing the flag on failure lets the next scroll retry the same page,
                    // because page did not advance.
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.d("error");
                        isLoading = false;
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .get();
    }

    /**
     * Fetches the category list, adds an extra entry in front, and fills up to eight chips. The
     * first chip gets the inserted entry, and later chips get server records in order.
     */
    private void loadType() {
        WeakHashMap<String, Object> map = new WeakHashMap();
        String url = "clb/api/zptype/getZptypeList";
        map.put("pid", mModelId);


        RestClient.builder()
                .url(url)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response2) {
                        try {


                            // Stops the spinner before parsing, since the empty catch would skip
                            // anything after a failure.
                            mRefresh.setRefreshing(false);


                            // Prepend an "all" entry to the records array
                            String j1 = "{\n" +
                                    "          \"page\": null,\n" +
                                    "          \"limit\": null,\n" +
                                    "          \"sort\": null,\n" +
                                    "          \"order\": null,\n" +
                                    "          \"id\": \"\",\n" +
                                    "          \"name\": \"全部\",\n" +
                                    "          \"creattime\": \"2020-03-06\"\n" +
                                    "        },";
                            // Splices j1, which ends with a comma, in right after the first "[" in
                            // the raw text, which is expected to open data.page.records. For
                            // example, records [{A},{B}] become [{inserted},{A},{B}], so the array
                            // size is one more than the server sent.
                            String response = response2.substring(0, response2.indexOf("[") + 1) + j1 + response2.substring(response2.indexOf("[") + 1, response2.length());
                            JSONObject object = JSON.parseObject(response);

                            JSONObject jsonObject = object.getJSONObject("data");
                            JSONObject jsonObject1 = jsonObject.getJSONObject("page");
                            JSONArray array = jsonObject1.getJSONArray("records");
                            // With no records at all, every chip is hidden.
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
                                JSONObject object11 = JSONObject.parseObject(array.getString(0));

                                // id1 is the empty string in every branch that sets it, matching
                                // the initial categoryid.
                                id1 = "";
                                name11 = object11.getString("name");
                                name1 = object11.getString("name");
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
                                JSONObject object11 = JSONObject.parseObject(array.getString(0));
                                JSONObject object22 = JSONObject.parseObject(array.getString(1));

                                id1 = "";
                                name11 = object11.getString("name");
                                name1 = object11.getString("name");
                                tv1.setText(name1);
                                id2 = object22.getString("name");
                                name22 = object22.getString("name");
                                name2 = object22.getString("name");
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
                                JSONObject object11 = JSONObject.parseObject(array.getString(0));
                                JSONObject object22 = JSONObject.parseObject(array.getString(1));
                                JSONObject object33 = JSONObject.parseObject(array.getString(2));

                                id1 = "";
                                name11 = object11.getString("name");
                                name1 = object11.getString("name");
                                tv1.setText(name1);
                                id2 = object22.getString("name");
                                name22 = object22.getString("name");
                                name2 = object22.getString("name");
                                tv2.setText(name2);

                                id3 = object33.getString("name");
                                name33 = object33.getString("name");
                                name3 = object33.getString("name");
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
                                JSONObject object11 = JSONObject.parseObject(array.getString(0));
                                JSONObject object22 = JSONObject.parseObject(array.getString(1));
                                JSONObject object33 = JSONObject.parseObject(array.getString(2));
                                JSONObject object44 = JSONObject.parseObject(array.getString(3));

                                id1 = "";
                                name11 = object11.getString("name");
                                name1 = object11.getString("name");
                                tv1.setText(name1);
                                id2 = object22.getString("name");
                                name22 = object22.getString("name");
                                name2 = object22.getString("name");
                                tv2.setText(name2);

                                id3 = object33.getString("name");
                                name33 = object33.getString("name");
                                name3 = object33.getString("name");
                                tv3.setText(name3);

                                id4 = object44.getString("name");
                                name44 = object44.getString("name");
                                name4 = object44.getString("name");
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
                                JSONObject object11 = JSONObject.parseObject(array.getString(0));
                                JSONObject object22 = JSONObject.parseObject(array.getString(1));
                                JSONObject object33 = JSONObject.parseObject(array.getString(2));
                                JSONObject object44 = JSONObject.parseObject(array.getString(3));
                                JSONObject object55 = JSONObject.parseObject(array.getString(4));

                                id1 = "";
                                name11 = object11.getString("name");
                                name1 = object11.getString("name");
                                tv1.setText(name1);
                                id2 = object22.getString("name");
                                name22 = object22.getString("name");
                                name2 = object22.getString("name");
                                tv2.setText(name2);

                                id3 = object33.getString("name");
                                name33 = object33.getString("name");
                                name3 = object33.getString("name");
                                tv3.setText(name3);

                                id4 = object44.getString("name");
                                name44 = object44.getString("name");
                                name4 = object44.getString("name");
                                tv4.setText(name4);

                                id5 = object55.getString("name");
                                name55 = object55.getString("name");
                                name5 = object55.getString("name");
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
                                JSONObject object11 = JSONObject.parseObject(array.getString(0));
                                JSONObject object22 = JSONObject.parseObject(array.getString(1));
                                JSONObject object33 = JSONObject.parseObject(array.getString(2));
                                JSONObject object44 = JSONObject.parseObject(array.getString(3));
                                JSONObject object55 = JSONObject.parseObject(array.getString(4));
                                JSONObject object66 = JSONObject.parseObject(array.getString(5));

                                id1 = "";
                                name11 = object11.getString("name");
                                name1 = object11.getString("name");
                                tv1.setText(name1);
                                id2 = object22.getString("name");
                                name22 = object22.getString("name");
                                name2 = object22.getString("name");
                                tv2.setText(name2);

                                id3 = object33.getString("name");
                                name33 = object33.getString("name");
                                name3 = object33.getString("name");
                                tv3.setText(name3);

                                id4 = object44.getString("name");
                                name44 = object44.getString("name");
                                name4 = object44.getString("name");
                                tv4.setText(name4);

                                id5 = object55.getString("name");
                                name55 = object55.getString("name");
                                name5 = object55.getString("name");
                                tv5.setText(name5);

                                id6 = object66.getString("name");
                                name66 = object66.getString("name");
                                name6 = object66.getString("name");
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
                                JSONObject object11 = JSONObject.parseObject(array.getString(0));
                                JSONObject object22 = JSONObject.parseObject(array.getString(1));
                                JSONObject object33 = JSONObject.parseObject(array.getString(2));
                                JSONObject object44 = JSONObject.parseObject(array.getString(3));
                                JSONObject object55 = JSONObject.parseObject(array.getString(4));
                                JSONObject object66 = JSONObject.parseObject(array.getString(5));
                                JSONObject object77 = JSONObject.parseObject(array.getString(6));

                                id1 = "";
                                name11 = object11.getString("name");
                                name1 = object11.getString("name");
                                tv1.setText(name1);
                                id2 = object22.getString("name");
                                name22 = object22.getString("name");
                                name2 = object22.getString("name");
                                tv2.setText(name2);

                                id3 = object33.getString("name");
                                name33 = object33.getString("name");
                                name3 = object33.getString("name");
                                tv3.setText(name3);

                                id4 = object44.getString("name");
                                name44 = object44.getString("name");
                                name4 = object44.getString("name");
                                tv4.setText(name4);

                                id5 = object55.getString("name");
                                name55 = object55.getString("name");
                                name5 = object55.getString("name");
                                tv5.setText(name5);

                                id6 = object66.getString("name");
                                name66 = object66.getString("name");
                                name6 = object66.getString("name");
                                tv6.setText(name6);


                                id7 = object77.getString("name");
                                name77 = object77.getString("name");
                                name7 = object77.getString("name");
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
                                JSONObject object11 = JSONObject.parseObject(array.getString(0));
                                JSONObject object22 = JSONObject.parseObject(array.getString(1));
                                JSONObject object33 = JSONObject.parseObject(array.getString(2));
                                JSONObject object44 = JSONObject.parseObject(array.getString(3));
                                JSONObject object55 = JSONObject.parseObject(array.getString(4));
                                JSONObject object66 = JSONObject.parseObject(array.getString(5));
                                JSONObject object77 = JSONObject.parseObject(array.getString(6));
                                JSONObject object88 = JSONObject.parseObject(array.getString(7));

                                id1 = "";
                                name11 = object11.getString("name");
                                name1 = object11.getString("name");
                                tv1.setText(name1);
                                id2 = object22.getString("name");
                                name22 = object22.getString("name");
                                name2 = object22.getString("name");
                                tv2.setText(name2);

                                id3 = object33.getString("name");
                                name33 = object33.getString("name");
                                name3 = object33.getString("name");
                                tv3.setText(name3);

                                id4 = object44.getString("name");
                                name44 = object44.getString("name");
                                name4 = object44.getString("name");
                                tv4.setText(name4);

                                id5 = object55.getString("name");
                                name55 = object55.getString("name");
                                name5 = object55.getString("name");
                                tv5.setText(name5);

                                id6 = object66.getString("name");
                                name66 = object66.getString("name");
                                name6 = object66.getString("name");
                                tv6.setText(name6);


                                id7 = object77.getString("name");
                                name77 = object77.getString("name");
                                name7 = object77.getString("name");
                                tv7.setText(name7);

                                id8 = object88.getString("name");
                                name88 = object88.getString("name");
                                name8 = object88.getString("name");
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
                                JSONObject object11 = JSONObject.parseObject(array.getString(0));
                                JSONObject object22 = JSONObject.parseObject(array.getString(1));
                                JSONObject object33 = JSONObject.parseObject(array.getString(2));
                                JSONObject object44 = JSONObject.parseObject(array.getString(3));
                                JSONObject object55 = JSONObject.parseObject(array.getString(4));
                                JSONObject object66 = JSONObject.parseObject(array.getString(5));
                                JSONObject object77 = JSONObject.parseObject(array.getString(6));
                                JSONObject object88 = JSONObject.parseObject(array.getString(7));


                                id1 = "";
                                name11 = object11.getString("name");
                                name1 = object11.getString("name");
                                tv1.setText(name1);
                                id2 = object22.getString("name");
                                name22 = object22.getString("name");
                                name2 = object22.getString("name");
                                tv2.setText(name2);

                                id3 = object33.getString("name");
                                name33 = object33.getString("name");
                                name3 = object33.getString("name");
                                tv3.setText(name3);

                                id4 = object44.getString("name");
                                name44 = object44.getString("name");
                                name4 = object44.getString("name");
                                tv4.setText(name4);

                                id5 = object55.getString("name");
                                name55 = object55.getString("name");
                                name5 = object55.getString("name");
                                tv5.setText(name5);

                                id6 = object66.getString("name");
                                name66 = object66.getString("name");
                                name6 = object66.getString("name");
                                tv6.setText(name6);


                                id7 = object77.getString("name");
                                name77 = object77.getString("name");
                                name7 = object77.getString("name");
                                tv7.setText(name7);

                                // id8 is still stored, but while tv8 carries the overflow label
                                // its click handler does not read it.
                                id8 = object88.getString("name");
                                name8 = object88.getString("name");
                                name88 = object88.getString("name");
                                // This label is the text OnclickTv8 compares against to switch to
                                // picker mode.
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


                        } catch (Exception e) {

                        }
                    }
                })
                .error(new IError() {
                    // On failure the chips keep their previous text and visibility.
                    @Override
                    public void onError(int code, String msg) {
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .get();

    }

    /**
     * Loads the pinned list for categoryid and replaces mRecyclerView2's contents. It is not
     * paged, so every call fetches the whole list.
     */
    private void loadZhi() {
        WeakHashMap<String, Object> map = new WeakHashMap();
        String url = "clb/api/ztiezi/zhidingList";
        map.put("type", "2");
        map.put("categoryname", categoryid);

        JSON.toJSONString(map);

        RestClient.builder()
                .url(url)
                .params(map)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {


                            // Stops the spinner before conversion, so a failing parse still ends
                            // the refresh indicator.
                            mRefresh.setRefreshing(false);
                            // Clearing first keeps the previous category's pinned entries out of
                            // the new list.
                            mDataConverter2.clearData();
                            mAdapter2.setNewData(mDataConverter2.setJsonData(response).convert());
                        } catch (Exception e) {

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
     * Handles the picker opened from the overflow tv8 chip.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 123: the request code comes from OnclickTv8, and the result code is
        // set by the picker. A cancelled pick or any other request is ignored.
        if (resultCode == 123 && requestCode == 123) {
            // The picker's id extra becomes the new filter and is sent as categoryname like any
            // chip key.
            String name = data.getStringExtra("id");
            categoryid = name;
            // Reloads both lists. loadData also resets page to 2.
            loadZhi();
            loadData();

            // Every chip is reset to unselected, because the picked category may not be any of the
            // visible chips.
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
