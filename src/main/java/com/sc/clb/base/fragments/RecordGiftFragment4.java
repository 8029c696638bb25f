/*
 * Shows a paged list of type "4" entries filtered by category, plus a second list from the
 * zhidingList endpoint, above a row of up to eight category chips that choose the filter.
 * onBindView reads the factory arguments, sets up both RecyclerViews and a scroll listener, then
 * calls loadData for page 1, loadZhi for the second list and loadType for the chips. The shared
 * categoryid field is written by chip clicks and by the picker result; loadData, loadDatapage and
 * loadZhi read it as categoryname, so it must be set before those loads run. Scrolling to the end
 * of the main list calls loadDatapage with the page counter, gated by isLoading and the refresh
 * spinner, and onRefresh resets paging and reloads all three sources. Child clicks in either list
 * open ZiXunInfoActivity with the tapped entry's fields.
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
 * Both adapters register this fragment as their child-click listener, so onItemChildClick must
 * tell the two lists apart by view id.
 */
public class RecordGiftFragment4 extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Main paged list, filled by loadData and extended by loadDatapage. It is bound to rv_base2
     * while mRecyclerView2 is bound to rv_base, so check which id is which before editing the
     * layout.
     */
    @BindView(R.id.rv_base2)
    MaxRecyclerView mRecyclerView;
    /**
     * Second list, replaced in full by each loadZhi response and never paged.
     */
    @BindView(R.id.rv_base)
    MaxRecyclerView mRecyclerView2;
    /**
     * Each request callback turns the spinner off. The scroll listener also reads its state and
     * starts no page load while it is showing.
     */
    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh;
    /**
     * Filled by getTitle with a fixed label prefix and the taolunnum count; totle_num2 gets the
     * jtaolunnum count the same way. Both fall back to 0 when the field is missing or empty.
     */
    @BindView(R.id.totle_num)
    TextView totle_num;
    @BindView(R.id.totle_num2)
    TextView totle_num2;
    /**
     * Target of the image URL that getPic loads.
     */
    @BindView(R.id.top_bg)
    ImageView top_bg;
    /**
     * tv1 to tv8 are the category chips. The selected chip gets bac2_60 with white text, and the
     * others get bac_60 with #333333 text. loadType sets their labels and visibility.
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

    private String type;
    /**
     * Current category filter, sent as categoryname by loadData, loadDatapage and loadZhi and
     * passed on to ZhidingActivity. It starts as "", the same value loadType gives id1, so the
     * first load and a tap on the first chip send the same filter.
     */
    private String categoryid = "";

    /**
     * The adapter is built over mDataConverter.ENTITIES, and each response replaces its data
     * through setNewData with whatever convert returns.
     */
    private ershouAdapter2 mAdapter;
    private Typeinfo2Converter mDataConverter;
    /**
     * Pair used for the second list; only loadZhi feeds it.
     */
    private Typeinfo1Adapter2 mAdapter2;
    private Typeinfo2Converter2 mDataConverter2;
    /**
     * Kept as a field because the scroll listener asks it for the last visible position on every
     * scroll event.
     */
    private LinearLayoutManager manager;
    private LinearLayoutManager manager2;

    private int mType;
    private LocationHandler mLocationHandler;
    private double mLongitude = 0;
    private double mLatitude = 0;

    private static final int TUDE_NORMAL = 0;

    private String mModelId;
    /**
     * Set to true when the scroll listener starts loadDatapage. Every outcome of that request
     * clears it: success, a stale category, an empty page or an error. onRefresh also clears it.
     * While it is true, further scroll events start no request.
     */
    private boolean isLoading = false;
    /**
     * Paging starts at 2 because loadData always fetches page 1. loadDatapage requests this value
     * and increments it only after a non-empty page. loadData and onRefresh set it back to 2.
     */
    private int page = 2;

    /**
     * Category value for each chip, written by loadType and copied into categoryid by the chip
     * handlers. After a successful loadType, id1 is "" and id2 to id8 hold the matching record's
     * name field. Before that they are null.
     */
    private String id1;
    private String id2;
    private String id3;
    private String id4;
    private String id5;
    private String id6;
    private String id7;
    private String id8;

    /**
     * Record names per chip, written by loadType at the same time as the chip labels. name11 to
     * name88 and name1 to name8 receive the same value for each position.
     */
    private String name11;
    private String name22;
    private String name33;
    private String name44;
    private String name55;
    private String name66;
    private String name77;
    private String name88;

    private String name1;
    private String name2;
    private String name3;
    private String name4;
    private String name5;
    private String name6;
    private String name7;
    private String name8;

    /**
     * Builds the fragment with its arguments. onBindView reads "activityType" into mType and
     * "activityIdOnly" into mModelId, and loadType uses mModelId as the pid.
     */
    public static RecordGiftFragment4 create(int type,String mModelId) {
        Bundle args = new Bundle();
        args.putInt("activityType", type);
        args.putString("activityIdOnly", mModelId);
        RecordGiftFragment4 mFragment = new RecordGiftFragment4();
        mFragment.setArguments(args);
        return mFragment;
    }

    /**
     * Selects the first chip. categoryid is assigned before loadData and loadZhi because both copy
     * it into their request maps when called. With id1 == "" the requests carry an empty
     * categoryname.
     */
    @OnClick(R.id.tv1)
    void OnclickTv1() {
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
        // Reloads page 1 under the new filter. loadData also puts the paging counter back to 2, so
        // the next scroll to the end asks for page 2 of this category.
        loadData();
        loadZhi();
    }
    /**
     * Selects the second chip. After loadType, id2 holds the second record's name, which becomes
     * the categoryname sent by both loads.
     */
    @OnClick(R.id.tv2)
    void OnclickTv2() {
        categoryid=id2;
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
     * Selects the third chip. Here the loads start before the restyling. Both read categoryid
     * synchronously and the restyling does not touch it, so the order changes neither request.
     */
    @OnClick(R.id.tv3)
    void OnclickTv3() {
        categoryid=id3;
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
     * Selects the fourth chip. id4 is set only when loadType saw at least four records, so before
     * that categoryid becomes null.
     */
    @OnClick(R.id.tv4)
    void OnclickTv4() {
        categoryid=id4;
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
     * Selects the fifth chip. The same rule applies: id5 exists only after a categories response
     * with five or more records.
     */
    @OnClick(R.id.tv5)
    void OnclickTv5() {
        categoryid=id5;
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
     * Selects the sixth chip. Every handler resets the other seven chips to the unselected style,
     * so exactly one chip looks selected afterwards.
     */
    @OnClick(R.id.tv6)
    void OnclickTv6() {
        categoryid=id6;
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
     * Selects the seventh chip, which is filled only when loadType saw at least seven records.
     */
    @OnClick(R.id.tv7)
    void OnclickTv7() {
        categoryid=id7;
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
     * The eighth chip has two roles. When its text is the label loadType writes for more than
     * eight records, it opens LuntanTypeActivity as a picker. Otherwise it selects id8 like the
     * other chips.
     */
    @OnClick(R.id.tv8)
    void OnclickTv8() {
        // This compares against the same string loadType sets on tv8 in its overflow branch, so
        // both places must keep that text identical.
        if(tv8.getText().toString().equals("更多")){
            Intent i = new Intent(getActivity(), LuntanTypeActivity.class);
            i.putExtra("type","4");
            // Request code 123 is matched in onActivityResult, which also requires resultCode 123
            // before it reads the chosen id.
            startActivityForResult(i, 123);
        }else{
            // Ordinary selection path, reached when eight or fewer records arrived and tv8 shows
            // the eighth record's name.
            categoryid=id8;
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
     * Opens ZhidingActivity with the current filter under "categoryname" and the type "4" under
     * "ty". If no chip has been chosen, the filter is "".
     */
    @OnClick(R.id.fabu)
    void OnClickZ() {
        Intent i = new Intent(getActivity(), ZhidingActivity.class);
        i.putExtra("categoryname",categoryid);
        i.putExtra("ty","4");
        startActivity(i);
    }

    /**
     * Returns the main paged list, not the second list.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    @Override
    public void emptyLoadData() {

    }
    /**
     * Pull-to-refresh handler. It reloads the main list, the second list and the chips, after the
     * paging state is reset.
     */
    @Override
    public void onRefresh() {
        // Sends a broadcast with a fixed action before reloading. Any receiver registered for that
        // action gets it on every refresh.
        Intent intents = new Intent();
        intents.setAction("com.itheima.fragement.change5");
        getActivity().sendBroadcast(intents);
        // These resets let the next scroll to the end request page 2 again, even if isLoading was
        // left true.
        page = 2;
        isLoading = false;
        loadData();
        loadZhi();
        loadType();

    }

    @Override
    public Object setLayout() {
        return R.layout.include_recycler_view3;
    }
    /**
     * Sets up the views and starts the first loads, but only when arguments exist. A fragment
     * built without create() gets no adapters, no scroll listener and no requests.
     */
    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        final Bundle args = getArguments();
        if (args != null) {
            mType = args.getInt("activityType");
            mModelId = args.getString("activityIdOnly");
            // Order matters here. The adapters and managers must exist before setEvent installs a
            // listener that reads them, and before the loads whose callbacks call setNewData on
            // them.
            initRefreshLayout(mRefresh);
            initRecyclerView();
            initRecyclerView2();
            setEvent();
            loadData();
            loadZhi();
            loadType();

        }
    }

    /**
     * Requests the count summary for type "4". It reads data.page.records[0], writes taolunnum
     * into totle_num and jtaolunnum into totle_num2, and writes 0 when either is missing or empty.
     */
    private void getTitle() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("type", "4");
        String mUrl = "clb/api/ztaolunnum/getZptypeList";
        String jsonStr = JSON.toJSONString(map);
        final RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject obj = JSON.parseObject(response);
                            JSONObject dataObject = obj.getJSONObject("data");
                            JSONObject pageObject=dataObject.getJSONObject("page");
                            // The first record is read back as JSON text and parsed again into an
                            // object. An empty records array throws here, the catch swallows it,
                            // and both labels keep their previous text.
                            String data1=pageObject.getJSONArray("records").getString(0);
                            JSONObject object = JSONObject.parseObject(data1);

                            // TextUtils.isEmpty covers both null and "", so a response without the
                            // field still shows 0.
                            if(TextUtils.isEmpty(object.getString("taolunnum"))){
                                totle_num.setText("讨论数：0");
                            }else {
                                totle_num.setText("讨论数：" + object.getString("taolunnum"));
                            }

                            if(TextUtils.isEmpty(object.getString("jtaolunnum"))){
                                totle_num2.setText("今日：0");
                            }else {
                                totle_num2.setText("今日：" + object.getString("jtaolunnum"));
                            }
                        }catch (Exception e){}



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
     * Requests the image for id "4" and hands data.imageurl to loadImg with top_bg as the target.
     */
    private void getPic(){
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("id", "4");
        String mUrl = "clb/api/ztiezi/getGuanggao";
        String jsonStr = JSON.toJSONString(map);
        final RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Only the loadImg call is inside the try. The response is parsed and data
                        // is looked up before it, so an exception at this point is not caught
                        // here.
                        JSONObject obj = JSON.parseObject(response);
                        JSONObject dataObject = obj.getJSONObject("data");
                        try{
                            loadImg(dataObject.getString("imageurl"),top_bg);
                        }catch (Exception e){}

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
     * Sets up the main list with a vertical LinearLayoutManager, kept in manager for the scroll
     * listener.
     */
    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new Typeinfo2Converter();
        // The adapter is built over the converter's ENTITIES list, so the converter and the
        // adapter start from the same data.
        mAdapter = new ershouAdapter2(R.layout.fragment_gongzuo_item2, mDataConverter.ENTITIES, getContext());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(RecordGiftFragment4.this);
    }
    /**
     * Same setup for the second list, with its own manager, converter and adapter. Its child
     * clicks also go to this fragment.
     */
    private void initRecyclerView2() {
        mRecyclerView2.setNestedScrollingEnabled(false);
        manager2 = new LinearLayoutManager(getContext());
        mRecyclerView2.setLayoutManager(manager2);
        mDataConverter2 = new Typeinfo2Converter2();
        mAdapter2 = new Typeinfo1Adapter2(R.layout.fragment_action_item2, mDataConverter2.ENTITIES);
        mRecyclerView2.setAdapter(mAdapter2);
        mAdapter2.setOnItemChildClickListener(RecordGiftFragment4.this);
    }

    /**
     * Loads page 1 of the main list for the current categoryid, 10 entries per page, and replaces
     * the adapter data with the result.
     */
    private void loadData() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        String url = "clb/api/ztiezi/gongzuoList";
        String limit = "10";
        // This local "page" shadows the field and is always "1". Because page 1 is fetched here,
        // the next-page counter is set back to 2 as well.
        this.page = 2;
        String page = "1";
        // limit 10 is also the page size loadDatapage uses, so pages line up when page 2 follows.
        map.put("limit", limit);
        map.put("page", page);
        map.put("type", "4");
        // The filter is read from categoryid now. Changing categoryid after this call does not
        // affect this request.
        map.put("categoryname", categoryid);
        map.put("title", "");

        String jsonStr = JSON.toJSONString(map);
        RestClient.builder()
                .url(url)
                .params(map)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try{
                            // The spinner stop is wrapped so that an exception from it cannot stop
                            // the list update below.
                            mRefresh.setRefreshing(false);
                        }catch (Exception e){}
                        // The converter is cleared before this response is parsed. loadDatapage
                        // parses its responses without clearing.
                        mDataConverter.clearData();
                        mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // On failure only the spinner is stopped. The list keeps whatever it
                        // showed before.
                        try{
                            mRefresh.setRefreshing(false);
                        }catch (Exception e){}
                    }
                })
                .build()
                .get();
    }

    /**
     * Opens ZiXunInfoActivity for a tapped child view. The view id decides which adapter position
     * indexes into, so the adapter parameter is not used.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // li_gong children belong to the main list, so position is read from mAdapter's data.
            case R.id.li_gong:
                BaseEntity gongEntity = (BaseEntity) mAdapter.getData().get(position);
                Intent gongIntent = new Intent(getActivity(), ZiXunInfoActivity.class);
                gongIntent.putExtra("title", "详情");
                // When the "key" flag is true the detail URL carries only the entry id. Otherwise
                // it also carries the stored user id as memberid. The other extras are the same in
                // both cases.
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    gongIntent.putExtra("url", "http://www.forum-host.example/sc-demo-api/clb/h5/Detail/tiezi?tieziid=" + gongEntity.getField("id"));
                    gongIntent.putExtra("ac_title", gongEntity.getField("title"));
                    gongIntent.putExtra("ac_image", gongEntity.getField("image"));
                    gongIntent.putExtra("ac_introduction", gongEntity.getField("introduction"));
                    gongIntent.putExtra("type", gongEntity.getField("type"));
                } else {
                    gongIntent.putExtra("url", "http://www.forum-host.example/sc-demo-api/clb/h5/Detail/tiezi?" +
                            "memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + gongEntity.getField("id"));
                    gongIntent.putExtra("ac_title", gongEntity.getField("title"));
                    gongIntent.putExtra("ac_image", gongEntity.getField("image"));
                    gongIntent.putExtra("ac_introduction", gongEntity.getField("introduction"));
                    gongIntent.putExtra("type", gongEntity.getField("type"));
                }
                // The title, image, introduction and type extras are copied straight from the
                // entity fields. A missing field is passed as whatever getField returns for it.
                startActivity(gongIntent);
                break;
            // re_zhaopin1 children belong to the second list, so position is read from mAdapter2.
            // The rest mirrors the li_gong case.
            case R.id.re_zhaopin1:
                BaseEntity zhaopinEntity = (BaseEntity) mAdapter2.getData().get(position);
                Intent zhaopinIntent = new Intent(getActivity(), ZiXunInfoActivity.class);
                zhaopinIntent.putExtra("title", "详情");
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    zhaopinIntent.putExtra("url", "http://www.forum-host.example/sc-demo-api/clb/h5/Detail/tiezi?tieziid=" + zhaopinEntity.getField("id"));
                    zhaopinIntent.putExtra("ac_title", zhaopinEntity.getField("title"));
                    zhaopinIntent.putExtra("ac_image", zhaopinEntity.getField("image"));
                    zhaopinIntent.putExtra("ac_introduction", zhaopinEntity.getField("introduction"));
                    zhaopinIntent.putExtra("type", zhaopinEntity.getField("type"));
                } else {
                    zhaopinIntent.putExtra("url", "http://www.forum-host.example/sc-demo-api/clb/h5/Detail/tiezi?" +
                            "memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + zhaopinEntity.getField("id"));
                    zhaopinIntent.putExtra("ac_title", zhaopinEntity.getField("title"));
                    zhaopinIntent.putExtra("ac_image", zhaopinEntity.getField("image"));
                    zhaopinIntent.putExtra("ac_introduction", zhaopinEntity.getField("introduction"));
                    zhaopinIntent.putExtra("type", zhaopinEntity.getField("type"));
                }
                startActivity(zhaopinIntent);
                break;
        }
    }

    private void setEvent() {
        // setEvent is called once from onBindView, so loading more on scroll works from the start
        // with a single scroll listener on the list.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loading starts when the last item is visible. With 10 items the last index is 9,
                // and 9 + 1 == 10 matches. With an empty list findLastVisibleItemPosition gives
                // -1, so -1 + 1 == 0 also matches whenever onScrolled runs.
                int lastPos = manager.findLastVisibleItemPosition();
                if (lastPos + 1 == mAdapter.getItemCount()) {
                    // onScrolled fires many times per gesture. isLoading is set here, before the
                    // request starts, so one gesture sends at most one request, and none is sent
                    // while the spinner shows.
                    if (!mRefresh.isRefreshing() && !isLoading) {
                        isLoading = true;
                        loadDatapage(page);
                    }
                }
            }
        });
    }

    /**
     * Fetches page pages of the main list for the category that is current at call time. Each
     * non-empty page advances the shared page counter.
     */
    private void loadDatapage(int pages) {
        // Captured at request time so the callback can tell whether the filter changed while the
        // request was in flight.
        final String requestCategory = categoryid;
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        String url = "clb/api/ztiezi/gongzuoList";
        String limit = "10";
        // With the counter at its reset value this sends page "2". After one non-empty page it
        // sends "3", and so on.
        String datapage = String.valueOf(pages);
        map.put("limit", limit);
        map.put("page", datapage);
        map.put("type", "4");
        map.put("categoryname", categoryid);

        map.put("title", "");
        RestClient.builder()
                .url(url)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        // Example: a page request for category A is in flight, then a chip
                        // switches categoryid to B and loadData reloads. When A's response arrives
                        // the two values differ, so it is dropped and isLoading is cleared.
                        // TextUtils.equals treats two nulls as equal.
                        if (!TextUtils.equals(requestCategory, categoryid)) {
                            isLoading = false;
                            return;
                        }
                        JSON.parseObject(response);//解析json
                        JSONObject obj = JSON.parseObject(response);
                        JSONObject dataObject = obj.getJSONObject("data");
                        JSONObject object1=dataObject.getJSONObject("page");
                        JSONArray jsonArray1=object1.getJSONArray("records");
                        // An empty records array stops advancing page, so a later scroll to the
                        // end requests the same page again. isLoading is cleared in both branches.
                        // The error callback clears it too, so a later scroll retries the page.
                        if(jsonArray1.size()>0) {
                            isLoading = false;
                            // The converter is not cleared before this parse. Whatever convert
                            // returns becomes the adapter's full data through setNewData.
                            mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                            // Advanced only after a page that had records. Example: page 2 with 10
                            // records moves the counter to 3, while an empty page 3 leaves it at
                            // 3.
                            page++;
                        }else {
                            isLoading = false;
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // The counter is not advanced on error, so a later scroll to the end asks
                        // for the same page.
                        LogUtils.d("error");
                        isLoading = false;
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .get();
    }
    /**
     * Fetches the category records, puts a synthetic first entry in front of them, and then fills
     * up to eight chips. With more than eight records, chip eight turns into the picker entry.
     */
    private void loadType() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        String url = "clb/api/zestype/getZestypeList";
        map.put("pid", mModelId);
        RestClient.builder()
                .url(url)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try{
                            mRefresh.setRefreshing(false);
                            // prepend an "all" category entry to the records array
                            String zhai="{\n" +
                                    "          \"page\": null,\n" +
                                    "          \"limit\": null,\n" +
                                    "          \"sort\": null,\n" +
                                    "          \"order\": null,\n" +
                                    "          \"id\": \"\",\n" +
                                    "          \"name\": \"全部\",\n" +
                                    "          \"creattime\": \"2020-03-06\"\n" +
                                    "        },";
                            // The entry is spliced into the raw text just after the first '[', so
                            // the first '[' in the response must open the records array. Example:
                            // "…\"records\":[{…}]…" becomes "…\"records\":[{synthetic},{…}]…".
                            String part1 = response.substring(0, response.indexOf("[") + 1);
                            String part2 = zhai;
                            String part3 = response.substring(
                                    response.indexOf("[") + 1,
                                    response.length());
                            String end = part1 + part2 + part3;
                            // If the response has no '[', part1 is "" and end is the synthetic
                            // entry followed by the whole response. Either the parse fails or
                            // "data" is missing, the empty catch ends the method, and the chips
                            // stay as they were.
                            JSONObject obj = JSON.parseObject(end);
                            JSONObject dataObject = obj.getJSONObject("data");
                            JSONObject pageObject = dataObject.getJSONObject("page");
                            JSONArray array = pageObject.getJSONArray("records");
                            // The record count, including the synthetic entry, decides how many
                            // chips are filled and shown. Example: three server categories give
                            // size 4, so tv1 shows the synthetic entry and tv2 to tv4 show the
                            // three names.
                            if(array.size()<1){
                                tv1.setVisibility(View.GONE);
                                tv2.setVisibility(View.GONE);
                                tv3.setVisibility(View.GONE);
                                tv4.setVisibility(View.GONE);
                                tv5.setVisibility(View.GONE);
                                tv6.setVisibility(View.GONE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);
                            }else if(array.size()==1){
                                JSONObject text1 = JSONObject.parseObject(array.getString(0));
                                id1="";
                                name11=text1.getString("name");

                                name1=text1.getString("name");
                                tv1.setText(name1);
                                tv1.setVisibility(View.VISIBLE);
                                // INVISIBLE, unlike the GONE chips after it, keeps tv2's space in
                                // the layout while hiding it.
                                tv2.setVisibility(View.INVISIBLE);
                                tv3.setVisibility(View.GONE);
                                tv4.setVisibility(View.GONE);
                                tv5.setVisibility(View.GONE);
                                tv6.setVisibility(View.GONE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);
                            }else if(array.size()==2){
                                JSONObject text1 = JSONObject.parseObject(array.getString(0));
                                JSONObject text2 = JSONObject.parseObject(array.getString(1));

                                id1="";
                                name11=text1.getString("name");

                                name1=text1.getString("name");
                                tv1.setText(name1);

                                // Every chip except the first stores the record's name as its id
                                // value, and that name is what gets sent as categoryname.
                                id2=text2.getString("name");
                                name22=text2.getString("name");

                                name2=text2.getString("name");
                                tv2.setText(name2);

                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.GONE);
                                tv4.setVisibility(View.GONE);
                                tv5.setVisibility(View.GONE);
                                tv6.setVisibility(View.GONE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);
                            }else if(array.size()==3){
                                JSONObject text1 = JSONObject.parseObject(array.getString(0));
                                JSONObject text2 = JSONObject.parseObject(array.getString(1));
                                JSONObject text3 = JSONObject.parseObject(array.getString(2));
                                id1="";
                                name11=text1.getString("name");

                                name1=text1.getString("name");
                                tv1.setText(name1);

                                id2=text2.getString("name");
                                name22=text2.getString("name");

                                name2=text2.getString("name");
                                tv2.setText(name2);

                                id3=text3.getString("name");
                                name33=text3.getString("name");

                                name3=text3.getString("name");
                                tv3.setText(name3);

                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.GONE);
                                tv5.setVisibility(View.GONE);
                                tv6.setVisibility(View.GONE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);
                            }else if(array.size()==4){
                                JSONObject text1 = JSONObject.parseObject(array.getString(0));
                                JSONObject text2 = JSONObject.parseObject(array.getString(1));
                                JSONObject text3 = JSONObject.parseObject(array.getString(2));
                                JSONObject text4 = JSONObject.parseObject(array.getString(3));
                                id1="";
                                name11=text1.getString("name");

                                name1=text1.getString("name");
                                tv1.setText(name1);

                                id2=text2.getString("name");
                                name22=text2.getString("name");

                                name2=text2.getString("name");
                                tv2.setText(name2);

                                id3=text3.getString("name");
                                name33=text3.getString("name");

                                name3=text3.getString("name");
                                tv3.setText(name3);


                                id4=text4.getString("name");
                                name44=text4.getString("name");

                                name4=text4.getString("name");
                                tv4.setText(name4);

                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.GONE);
                                tv6.setVisibility(View.GONE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);
                            }else if(array.size()==5){
                                JSONObject text1 = JSONObject.parseObject(array.getString(0));
                                JSONObject text2 = JSONObject.parseObject(array.getString(1));
                                JSONObject text3 = JSONObject.parseObject(array.getString(2));
                                JSONObject text4 = JSONObject.parseObject(array.getString(3));
                                JSONObject text5 = JSONObject.parseObject(array.getString(4));
                                id1="";
                                name11=text1.getString("name");

                                name1=text1.getString("name");
                                tv1.setText(name1);

                                id2=text2.getString("name");
                                name22=text2.getString("name");

                                name2=text2.getString("name");
                                tv2.setText(name2);

                                id3=text3.getString("name");
                                name33=text3.getString("name");

                                name3=text3.getString("name");
                                tv3.setText(name3);


                                id4=text4.getString("name");
                                name44=text4.getString("name");

                                name4=text4.getString("name");
                                tv4.setText(name4);

                                id5=text5.getString("name");
                                name55=text5.getString("name");

                                name5=text5.getString("name");
                                tv5.setText(name5);

                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.VISIBLE);
                                // Keeps the sixth slot's space, as tv2 does in the single-entry
                                // case.
                                tv6.setVisibility(View.INVISIBLE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);

                            }else if(array.size()==6){
                                JSONObject text1 = JSONObject.parseObject(array.getString(0));
                                JSONObject text2 = JSONObject.parseObject(array.getString(1));
                                JSONObject text3 = JSONObject.parseObject(array.getString(2));
                                JSONObject text4 = JSONObject.parseObject(array.getString(3));
                                JSONObject text5 = JSONObject.parseObject(array.getString(4));
                                JSONObject text6 = JSONObject.parseObject(array.getString(5));
                                id1="";
                                name11=text1.getString("name");

                                name1=text1.getString("name");
                                tv1.setText(name1);

                                id2=text2.getString("name");
                                name22=text2.getString("name");

                                name2=text2.getString("name");
                                tv2.setText(name2);

                                id3=text3.getString("name");
                                name33=text3.getString("name");

                                name3=text3.getString("name");
                                tv3.setText(name3);


                                id4=text4.getString("name");
                                name44=text4.getString("name");

                                name4=text4.getString("name");
                                tv4.setText(name4);

                                id5=text5.getString("name");
                                name55=text5.getString("name");

                                name5=text5.getString("name");
                                tv5.setText(name5);

                                id6=text6.getString("name");
                                name66=text6.getString("name");

                                name6=text6.getString("name");
                                tv6.setText(name6);

                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.VISIBLE);
                                tv6.setVisibility(View.VISIBLE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);

                            }else if(array.size()==7){
                                JSONObject text1 = JSONObject.parseObject(array.getString(0));
                                JSONObject text2 = JSONObject.parseObject(array.getString(1));
                                JSONObject text3 = JSONObject.parseObject(array.getString(2));
                                JSONObject text4 = JSONObject.parseObject(array.getString(3));
                                JSONObject text5 = JSONObject.parseObject(array.getString(4));
                                JSONObject text6 = JSONObject.parseObject(array.getString(5));
                                JSONObject text7 = JSONObject.parseObject(array.getString(6));
                                id1="";
                                name11=text1.getString("name");

                                name1=text1.getString("name");
                                tv1.setText(name1);

                                id2=text2.getString("name");
                                name22=text2.getString("name");

                                name2=text2.getString("name");
                                tv2.setText(name2);

                                id3=text3.getString("name");
                                name33=text3.getString("name");

                                name3=text3.getString("name");
                                tv3.setText(name3);


                                id4=text4.getString("name");
                                name44=text4.getString("name");

                                name4=text4.getString("name");
                                tv4.setText(name4);

                                id5=text5.getString("name");
                                name55=text5.getString("name");

                                name5=text5.getString("name");
                                tv5.setText(name5);

                                id6=text6.getString("name");
                                name66=text6.getString("name");

                                name6=text6.getString("name");
                                tv6.setText(name6);

                                id7=text7.getString("name");
                                name77=text7.getString("name");

                                name7=text7.getString("name");
                                tv7.setText(name7);

                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.VISIBLE);
                                tv6.setVisibility(View.VISIBLE);
                                tv7.setVisibility(View.VISIBLE);
                                tv8.setVisibility(View.GONE);
                            }else if(array.size()==8){
                                JSONObject text1 = JSONObject.parseObject(array.getString(0));
                                JSONObject text2 = JSONObject.parseObject(array.getString(1));
                                JSONObject text3 = JSONObject.parseObject(array.getString(2));
                                JSONObject text4 = JSONObject.parseObject(array.getString(3));
                                JSONObject text5 = JSONObject.parseObject(array.getString(4));
                                JSONObject text6 = JSONObject.parseObject(array.getString(5));
                                JSONObject text7 = JSONObject.parseObject(array.getString(6));
                                JSONObject text8 = JSONObject.parseObject(array.getString(7));
                                id1="";
                                name11=text1.getString("name");

                                name1=text1.getString("name");
                                tv1.setText(name1);

                                id2=text2.getString("name");
                                name22=text2.getString("name");

                                name2=text2.getString("name");
                                tv2.setText(name2);

                                id3=text3.getString("name");
                                name33=text3.getString("name");

                                name3=text3.getString("name");
                                tv3.setText(name3);


                                id4=text4.getString("name");
                                name44=text4.getString("name");

                                name4=text4.getString("name");
                                tv4.setText(name4);

                                id5=text5.getString("name");
                                name55=text5.getString("name");

                                name5=text5.getString("name");
                                tv5.setText(name5);

                                id6=text6.getString("name");
                                name66=text6.getString("name");

                                name6=text6.getString("name");
                                tv6.setText(name6);

                                id7=text7.getString("name");
                                name77=text7.getString("name");

                                name7=text7.getString("name");
                                tv7.setText(name7);

                                id8=text8.getString("name");
                                name88=text8.getString("name");

                                name8=text8.getString("name");
                                tv8.setText(name8);

                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.VISIBLE);
                                tv6.setVisibility(View.VISIBLE);
                                tv7.setVisibility(View.VISIBLE);
                                tv8.setVisibility(View.VISIBLE);

                            }else{
                                JSONObject text1 = JSONObject.parseObject(array.getString(0));
                                JSONObject text2 = JSONObject.parseObject(array.getString(1));
                                JSONObject text3 = JSONObject.parseObject(array.getString(2));
                                JSONObject text4 = JSONObject.parseObject(array.getString(3));
                                JSONObject text5 = JSONObject.parseObject(array.getString(4));
                                JSONObject text6 = JSONObject.parseObject(array.getString(5));
                                JSONObject text7 = JSONObject.parseObject(array.getString(6));
                                JSONObject text8 = JSONObject.parseObject(array.getString(7));

                                id1="";
                                name11=text1.getString("name");

                                name1=text1.getString("name");
                                tv1.setText(name1);

                                id2=text2.getString("name");
                                name22=text2.getString("name");

                                name2=text2.getString("name");
                                tv2.setText(name2);

                                id3=text3.getString("name");
                                name33=text3.getString("name");

                                name3=text3.getString("name");
                                tv3.setText(name3);


                                id4=text4.getString("name");
                                name44=text4.getString("name");

                                name4=text4.getString("name");
                                tv4.setText(name4);

                                id5=text5.getString("name");
                                name55=text5.getString("name");

                                name5=text5.getString("name");
                                tv5.setText(name5);

                                id6=text6.getString("name");
                                name66=text6.getString("name");

                                name6=text6.getString("name");
                                tv6.setText(name6);

                                id7=text7.getString("name");
                                name77=text7.getString("name");

                                name7=text7.getString("name");
                                tv7.setText(name7);

                                id8=text8.getString("name");
                                name8=text8.getString("name");
                                name88=text8.getString("name");

                                // This exact text is what OnclickTv8 compares against to choose
                                // the picker path.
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
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A failed category request only stops the spinner. Chip labels and id
                        // values keep their previous contents.
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .get();

    }
    /**
     * Loads the second list for the current categoryid and type "4", without paging, and replaces
     * its data on each success.
     */
    private void loadZhi() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        String url = "clb/api/ztiezi/zhidingList";
        map.put("type", "4");
        map.put("categoryname", categoryid);
        String jsonStr = JSON.toJSONString(map);
        RestClient.builder()
                .url(url)
                .params(map)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try{
                            mRefresh.setRefreshing(false);
                        }catch (Exception e){}
                        // Cleared before parsing, as in loadData, so each response produces the
                        // second list's contents from scratch.
                        mDataConverter2.clearData();
                        mAdapter2.setNewData(mDataConverter2.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        try{
                            mRefresh.setRefreshing(false);
                        }catch (Exception e){}
                    }
                })
                .build()
                .get();
    }
    /**
     * Receives the picker's choice from the request that OnclickTv8 starts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 123. Any other result leaves the filter and the chip styles
        // unchanged.
        if(resultCode==123&&requestCode==123){
            // The chosen value comes from the "id" extra, not from a chip, so it may match none of
            // id1 to id8.
            categoryid=data.getStringExtra("id");
            // Both loads read categoryid when called, so their order here does not change what
            // either requests.
            loadZhi();
            loadData();
            // All eight chips are reset to the unselected style because the choice came from the
            // picker, not from a chip tap.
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
