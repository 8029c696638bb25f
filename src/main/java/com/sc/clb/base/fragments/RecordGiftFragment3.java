/*
 * Shows a category-filtered post list with paging, a pinned list, and a row of up to eight
 * category chips. loadType fetches the categories, splices a leading "全部" record with an empty
 * filter into the response, and fills tv1 to tv8 and id1 to id8. A chip tap copies its id into
 * categoryid and reloads both lists through loadData and loadZhi. loadData fetches page 1 and
 * resets page to 2, and after that the scroll listener from setEvent calls loadDatapage, gated by
 * isLoading. With more than eight categories tv8 reads "更多" and opens a picker whose result sets
 * categoryid directly.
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
 * Registered as the child-click listener of both mAdapter and mAdapter2, so onItemChildClick must
 * tell the two lists apart by the clicked view's id. The position it receives belongs to whichever
 * adapter fired.
 */
public class RecordGiftFragment3 extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {
    private static final int TUDE_NORMAL = 0;

    /**
     * The paged post list is bound to rv_base2 and the pinned list to rv_base. getRecyclerView,
     * setEvent, loadData and loadDatapage all work on this field, while loadZhi fills
     * mRecyclerView2.
     */
    @BindView(R.id.rv_base2)
    MaxRecyclerView mRecyclerView;
    @BindView(R.id.rv_base)
    MaxRecyclerView mRecyclerView2;
    /**
     * Pull-to-refresh wrapper, set up by initRefreshLayout in onBindView. Its refreshing state
     * also acts as a gate: the scroll listener will not start a page load while it spins. The
     * callbacks of loadData, loadDatapage, loadZhi and loadType switch it off.
     */
    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * tv1 to tv8 form one chip row. The selected chip gets the bac2_60 background and white text,
     * and the rest get bac_60 and #333333. Every click handler and onActivityResult rewrites all
     * eight by hand, so a new chip or a style change must be made in each of them.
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
    /**
     * Label pair written only by getTitle: the total discussion count and today's count, each
     * falling back to 0.
     */
    @BindView(R.id.totle_num)
    TextView totle_num;
    @BindView(R.id.totle_num2)
    TextView totle_num2;
    /**
     * Header image view that getPic fills from the image address in its response.
     */
    @BindView(R.id.top_bg)
    ImageView top_bg;
    /**
     * Current category filter. loadData, loadDatapage and loadZhi send it as categoryname, and
     * OnClickZ passes it on. It starts as "", which is also what the "全部" chip sets, so the first
     * load and a tap on tv1 request the same unfiltered lists.
     */
    private String categoryid="";

    /**
     * Converter and adapter for the paged list. initRecyclerView hands the converter's ENTITIES to
     * the adapter as its starting data, and later loads replace the adapter data with each
     * convert() result.
     */
    private Typeinfo2Converter mDataConverter;
    private ershouAdapter mAdapter;
    private LinearLayoutManager manager;

    /**
     * Converter and adapter for the pinned list. They are created in initRecyclerView2 and
     * refilled only by loadZhi, which clears the converter first.
     */
    private Typeinfo2Converter2 mDataConverter2;
    private Typeinfo1Adapter2 mAdapter2;
    private LinearLayoutManager manager2;

    private double mLongitude = 0;
    private double mLatitude = 0;
    private LocationHandler mLocationHandler;
    private String type;
    /**
     * The page counter starts at 2 because loadData always fetches page 1 itself. loadData puts
     * it back to 2 each time it runs, so a chip change resets it too.
     */
    private boolean isLoading = false;
    //页码值
    private int page = 2;


    private String mModelId;
    /**
     * id1 to id8 are the categoryname values behind the eight chips. loadType sets id1 to "" and
     * each later one to the matching record's name field, not its id field. A chip's id is set
     * only once loadType has seen enough records to show that chip; otherwise it keeps an older
     * value or null.
     */
    private String id1,name1,name11,name22,name33,name44,name55,name66,name77,name88;
    private String name2;
    private String id2;
    private String name3;
    private String id3;
    private String name5;
    private String id4;
    private String name4;
    private String id5;
    private String name6;
    private String id6;
    private String name7;
    private String id7;
    private String name8;
    private String id8;
    private int mType;

    /**
     * Builds the fragment with its inputs in the arguments Bundle instead of constructor
     * parameters, so Android can recreate it with the same values. onBindView reads them back
     * under the same two keys and runs no set-up at all when the Bundle is missing.
     */
    public static RecordGiftFragment3 create(int type, String modelId) {
        final Bundle args = new Bundle();
        args.putInt("activityType", type);
        args.putString("activityIdOnly", modelId);

        final RecordGiftFragment3 fragment = new RecordGiftFragment3();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Selects the first chip. After loadType this is the injected "全部" entry with id1 set to "",
     * so both lists are requested with an empty categoryname.
     */
    @OnClick(R.id.tv1)
    void OnclickTv1(){
        // categoryid is assigned before loadData and loadZhi because both read it while building
        // their request parameters. Swapping the order would send the previous chip's filter.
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
        // loadData also sets page back to 2, so load-more for the new category starts from its
        // second page instead of where the old category stopped.
        loadData();
        loadZhi();
    }
    /**
     * Selects the second chip. id2 holds the name of the first record returned by the server,
     * because the record at index 0 is the injected "全部" entry.
     */
    @OnClick(R.id.tv2)
    void OnclickTv2(){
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
     * Selects the third chip. Here the reloads run before the restyling. loadData and loadZhi have
     * already read categoryid by then, so the order of the two blocks does not change what is
     * requested.
     */
    @OnClick(R.id.tv3)
    void OnclickTv3(){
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
     * Selects the fourth chip in the same way as OnclickTv3. loadType shows tv4 only when it saw
     * at least four records, which is also the case in which it sets id4.
     */
    @OnClick(R.id.tv4)
    void OnclickTv4(){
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
     * Selects the fifth chip. loadType shows tv5 from five records upwards and sets id5 in those
     * same cases.
     */
    @OnClick(R.id.tv5)
    void OnclickTv5(){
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
     * Selects the sixth chip. With exactly five records loadType leaves tv6 INVISIBLE rather than
     * GONE, so it keeps its slot in the row but receives no taps. id6 is set from six records
     * upwards.
     */
    @OnClick(R.id.tv6)
    void OnclickTv6(){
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
     * Selects the seventh chip. id7 is set, and tv7 shown, only from seven records upwards.
     */
    @OnClick(R.id.tv7)
    void OnclickTv7(){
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
     * tv8 does two jobs. With exactly eight records it is an ordinary chip for id8. With more,
     * loadType labels it "更多" and a tap opens the full category picker instead of filtering.
     */
    @OnClick(R.id.tv8)
    void OnclickTv8(){
        // The branch is chosen by the visible label. For example, 9 records (the injected entry
        // plus 8 from the server) give "更多" and this path, while 8 records give the eighth name
        // and the else branch. id8 is still written in the "更多" case but is not read on this path.
        if (tv8.getText().toString().equals("更多")){
            Intent intent=new Intent(getActivity(), LuntanTypeActivity.class);
            // type "3" matches the fixed type value that the list requests in this class send.
            intent.putExtra("type","3");
            // Request code 123 is checked in onActivityResult together with a result code of 123.
            // The picker must finish with that exact result code, not RESULT_OK, for the choice to
            // apply.
            startActivityForResult(intent,123);
        }else {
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
    @OnClick(R.id.zhiding)
    void OnClickZ(){
        // Opens ZhidingActivity for the current filter. It passes whatever categoryid holds (""
        // for the 全部 chip) under the "categoryname" extra, and "ty" carries the same type 3 the
        // requests use.
        Intent intent=new Intent(getActivity(), ZhidingActivity.class);
        intent.putExtra("categoryname",categoryid);
        intent.putExtra("ty","3");
        startActivity(intent);
    }
    /**
     * Returns the paged list to the base class, not the pinned mRecyclerView2.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return  mRecyclerView;
    }

    @Override
    public void emptyLoadData() {

    }

    /**
     * Pull-to-refresh handler. It re-runs the three startup requests but not setEvent, so no
     * second scroll listener is added. categoryid is left as it is, so a refresh keeps the
     * selected filter.
     */
    @Override
    public void onRefresh() {
        // Announces the refresh through a broadcast with a fixed action string before reloading.
        // It calls getActivity() without a null check, so the fragment must be attached when this
        // runs.
        Intent intents = new Intent();
        intents.setAction("com.itheima.fragement.change5");
        getActivity().sendBroadcast(intents);

        // isLoading is cleared here, unlike in loadData, so a load-more that was still waiting
        // does not keep blocking the scroll listener after the refresh.
        page = 2;
        isLoading = false;

        // Each of the three requests' success and error callbacks turns the spinner off, so it
        // stops when the first of the three answers, not the last.
        loadData();
        loadZhi();
        loadType();
    }

    @Override
    public Object setLayout() {
        // Layout that must contain both lists, the chip row, the refresh wrapper and every other
        // view bound above.
        return R.layout.include_recycler_view3;
    }

    /**
     * Set-up entry, called with the inflated root view. Without an arguments Bundle none of the
     * set-up below runs, so the lists get no adapters and the chips get no labels.
     */
    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        //获取创建fragement时，传的参数
        final Bundle args = getArguments();

        if (args!=null){

            mType = args.getInt("activityType");
            mModelId = args.getString("activityIdOnly");

            // The order matters. initRecyclerView and initRecyclerView2 create the converters and
            // adapters that the load callbacks write into, and setEvent needs manager from
            // initRecyclerView, so all three come before the first requests.
            initRefreshLayout(mRefresh);
            initRecyclerView();
            initRecyclerView2();
            setEvent();
            // At bind time categoryid is still "", so the first loadData and loadZhi fetch the
            // unfiltered lists before loadType has filled the chips.
            loadData();
            loadZhi();
            loadType();



        }

    }
    /**
     * Fetches the discussion counters for type 3 and writes them to totle_num and totle_num2. It
     * reads data.page.records[0], so an empty records array, or a missing data or page object,
     * throws inside the try and leaves both labels as they were. The error callback does nothing.
     */
    private void getTitle(){
        WeakHashMap<String,Object> map=new WeakHashMap<>();
        map.put("type","3");
        String mUrl="clb/api/ztaolunnum/getZptypeList";
        String json = JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                //请求所需要的的数据
                .params(map)

                //请求成功后,json,data就是服务器返回的数据
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = JSON.parseObject(response);
                            JSONObject data = object.getJSONObject("data");
                            JSONObject taolunnum =data.getJSONObject("page");
                            JSONArray jsonObject1=taolunnum.getJSONArray("records");
                            // The first record is taken back out as a JSON string and parsed again
                            // into its own object before the two counters are read.
                            JSONObject js=JSONObject.parseObject(jsonObject1.getString(0));
                            // A missing or empty taolunnum prints 0. For example,
                            // {"taolunnum":"15","jtaolunnum":""} shows 讨论数：15 and 今日：0.
                            if (TextUtils.isEmpty(js.getString("taolunnum"))){
                                totle_num.setText("讨论数："+"0");
                            }else {
                                totle_num.setText("讨论数："+js.getString("taolunnum"));
                            }
                            if (TextUtils.isEmpty(js.getString("jtaolunnum"))){
                                totle_num2.setText("今日："+"0");
                            }else {
                                totle_num2.setText("今日："+js.getString("jtaolunnum"));
                            }
                        }catch (Exception e){
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {


            }
        })

                //返回自身实现类
                .build()

                .get();
    }
    /**
     * Fetches the header image for id 3 and passes data.imageurl with top_bg to loadImg. Only that
     * call sits inside the try. The parsing lines above it are outside it, so an exception thrown
     * while parsing the response is not caught here.
     */
    private void getPic(){
        WeakHashMap<String,Object> map=new WeakHashMap<>();
        map.put("id","3");
        String mUrl="clb/api/ztiezi/getGuanggao";
        String json = JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                //请求所需要的的数据
                .params(map)

                //请求成功后,json,data就是服务器返回的数据
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = JSON.parseObject(response);
                        JSONObject data = object.getJSONObject("data");
                        try {
                            loadImg(data.getString("imageurl"),top_bg);
                        }catch (Exception e){
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {


            }
        })

                //返回自身实现类
                .build()

                .get();
    }
    /**
     * Sets up the paged list with a vertical LinearLayoutManager kept in manager, which the scroll
     * listener later queries for the last visible row.
     */
    private void initRecyclerView() {

        //禁止嵌套滑动
        mRecyclerView.setNestedScrollingEnabled(false);

        manager = new LinearLayoutManager(getContext());

        mRecyclerView.setLayoutManager(manager);


        mDataConverter = new Typeinfo2Converter();
        // Rows use fragment_gongzuo_item2, and the adapter starts on the converter's ENTITIES
        // list.
        mAdapter = new ershouAdapter(R.layout.fragment_gongzuo_item2,
                mDataConverter.ENTITIES,
                getContext());

        mRecyclerView.setAdapter(mAdapter);

        // This fragment is the listener for both adapters. onItemChildClick maps li_gong to this
        // adapter, so that view id belongs only in this row layout; otherwise a position from one
        // list would be read from the other.
        mAdapter.setOnItemChildClickListener(this);
    }
    private void initRecyclerView2() {

        //禁止嵌套滑动
        mRecyclerView2.setNestedScrollingEnabled(false);

        manager2 = new LinearLayoutManager(getContext());

        mRecyclerView2.setLayoutManager(manager2);


        mDataConverter2 = new Typeinfo2Converter2();
        // Pinned rows use fragment_action_item2, and the adapter starts on the second converter's
        // ENTITIES list.
        mAdapter2 = new Typeinfo1Adapter2(R.layout.fragment_action_item2,
                mDataConverter2.ENTITIES
               );

        mRecyclerView2.setAdapter(mAdapter2);

        // onItemChildClick maps re_zhaopin1 to mAdapter2, so that view id belongs only in the
        // pinned row layout.
        mAdapter2.setOnItemChildClickListener(this);
    }

    /**
     * 下载数据
     */
    private void loadData() {
         // Reloads the first page of the filtered list: 10 rows, type 3, the current categoryid as
         // categoryname and an empty title. It does not touch isLoading, so a load-more still in
         // flight keeps the scroll listener blocked until that request answers.
         String url = "clb/api/ztiezi/gongzuoList";
         page = 2;

         WeakHashMap<String, Object> params = new WeakHashMap<>();

         params.put("limit", "10");
         params.put("page", "1");
         params.put("type", "3");

         params.put("categoryname",categoryid);
         params.put("title", "");
         String json = JSON.toJSONString(params);
         RestClient
                 .builder()
                 .url(url)
                 .params(params)
                 .loader(getContext())

                 .success(new ISuccess() {
                     @Override
                     public void onSuccess(String response) {

                         try {
                             // Wrapped in a try so that an exception from the refresh view cannot
                             // stop the list update below. The other callbacks that clear the
                             // spinner use the same guard.
                             mRefresh.setRefreshing(false);
                         } catch (Exception e) {

                         }
                         // The converter is emptied before converting so the result holds only
                         // page 1. setNewData then replaces the adapter's data with that list,
                         // which also drops rows from earlier pages.
                         mDataConverter.clearData();
                         mAdapter.setNewData(mDataConverter.setJsonData(response).convert());

                     }
                 })

                 .error(new IError() {
                     @Override
                     public void onError(int code, String msg) {

                         try {
                             mRefresh.setRefreshing(false);
                         } catch (Exception e) {

                         }
                     }
                 })
                 .build()
                 .get();

     }

    /**
     * 子条目中子控件的处理事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches on the clicked child view, not on the adapter argument, because both lists
        // report here.
        switch (view.getId()) {
            case R.id.li_gong:
                //当点击某一个子view时,获取被点击的实体类数据
                //拿到实体类数据，就可以做任何想要做的事

                final BaseEntity entity2 = (BaseEntity) mAdapter.getData().get(position);


                Intent intent2 = new Intent(getActivity(), ZiXunInfoActivity.class);

                intent2.putExtra("title", "详情");
                // The app flag "key" picks which detail page is opened. When set, the address
                // carries only the post id. When unset, it also carries the user id from
                // SharedPreferenceUtils. Both branches pass the same title, image, introduction
                // and type extras taken from the row.
                if(SharedPreferenceUtils.getAppFlag("key")) {
                    intent2.putExtra("url", "http://www.forum-host.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity2.getField("id"));
                    intent2.putExtra("ac_title",entity2.getField("title"));
                    intent2.putExtra("ac_image",entity2.getField("image"));
                    intent2.putExtra("ac_introduction",entity2.getField("introduction"));
                    intent2.putExtra("type",entity2.getField("type"));
                }else{
                    intent2.putExtra("url", "http://www.forum-host.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity2.getField("id"));
                    intent2.putExtra("ac_title",entity2.getField("title"));
                    intent2.putExtra("ac_image",entity2.getField("image"));
                    intent2.putExtra("ac_introduction",entity2.getField("introduction"));
                    intent2.putExtra("type",entity2.getField("type"));
                }
                startActivity(intent2);

                break;

            case R.id.re_zhaopin1://置顶

                //当点击某一个子view时,获取被点击的实体类数据
                //拿到实体类数据，就可以做任何想要做的事

                final BaseEntity entity = (BaseEntity) mAdapter2.getData().get(position);


                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);

                intent.putExtra("title", "详情");
                if(SharedPreferenceUtils.getAppFlag("key")) {
                    intent.putExtra("url", "http://www.forum-host.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity.getField("id"));
                    intent.putExtra("ac_title",entity.getField("title"));
                    intent.putExtra("ac_image",entity.getField("image"));
                    intent.putExtra("ac_introduction",entity.getField("introduction"));
                    intent.putExtra("type",entity.getField("type"));
                }else{
                    intent.putExtra("url", "http://www.forum-host.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity.getField("id"));
                    intent.putExtra("ac_title",entity.getField("title"));
                    intent.putExtra("ac_image",entity.getField("image"));
                    intent.putExtra("ac_introduction",entity.getField("introduction"));
                    intent.putExtra("type",entity.getField("type"));
                }
                startActivity(intent);

                break;

            default:
                break;
        }
    }


    //设置事件
    private void setEvent() {
        // Uses the manager field, so this must run after initRecyclerView. It is called once,
        // from onBindView, so the list has a single listener.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Fires when the last row is on screen. For example, with 10 rows loaded the last
                // index is 9, and 9 + 1 equals the item count of 10. onScrolled runs for every
                // small scroll step, so the checks below stop this from turning into repeated
                // requests.
                int lastPos = manager.findLastVisibleItemPosition();
                if (lastPos+1 == mAdapter.getItemCount()) {
                    // The isRefreshing check keeps load-more from racing a pull-to-refresh.
                    // isLoading is set before the request and cleared when it answers, so only one
                    // page request runs at a time.
                    if (!mRefresh.isRefreshing()&&!isLoading) {
                        isLoading = true;
                        //加载数据
                        loadDatapage(page);
                    }
                }
            }

        });
    }


    /**
     * 上拉加载的请求数据
     */
    private void loadDatapage(int pages) {
        // Fetches one further page of the filtered list for load-more. It sends the same
        // parameters as loadData except the page number.
        String url = "clb/api/ztiezi/gongzuoList";

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("limit", "10");
        params.put("page", String.valueOf(pages));
        // The filter is captured at request time so the answer can be compared with categoryid
        // when it arrives. A chip tap in between changes categoryid.
        final String requestCategory = categoryid;
        params.put("type", "3");

        params.put("categoryname",categoryid);
        params.put("title", "");
        RestClient
                .builder()
                .url(url)
                .params(params)

                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        try {
                            mRefresh.setRefreshing(false);
                        } catch (Exception e) {

                        }
                        // Inside this callback the local JSONObject named page hides the int field
                        // of the same name. That is why the increment below names
                        // RecordGiftFragment3.this.page.
                        JSONObject object = JSON.parseObject(response);
                        JSONObject data = object.getJSONObject("data");
                        JSONObject page = data.getJSONObject("page");
                        JSONArray records = page.getJSONArray("records");

                        // An answer for a category that is no longer selected is dropped without
                        // touching the list or page, and only isLoading is cleared. For example,
                        // page 2 of category A arriving after a tap on B is ignored.
                        if (!TextUtils.equals(requestCategory, categoryid)) {
                            isLoading = false;
                            return;
                        }
                        // A non-empty page is shown and page moves on, for example from 2 to 3, so
                        // the next scroll to the end asks for page 3.
                        if (records.size() > 0) {

                            isLoading = false;
                            // setNewData replaces the adapter's whole list with convert()'s
                            // result. clearData is not called here, as it is in loadData.
                            mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                            RecordGiftFragment3.this.page++;
                        } else {
                            // An empty page leaves page unchanged, so the next scroll to the end
                            // requests the same page number again.
                            isLoading = false;

                        }

                    }
                })

                .error(new IError() {
                    // isLoading is reset on error so scrolling can ask for the same page again.
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.d("error");
                        isLoading = false;
                        try {
                            mRefresh.setRefreshing(false);
                        } catch (Exception e) {

                        }
                    }
                })

                .build()
                .get();

    }
    /**
     * Fetches the category list, builds the chip row from it and sets the id fields the chip
     * handlers use. It runs at bind time and on refresh, not on chip taps.
     */
    private void loadType(){
        String url = "clb/api/zestype/getZestypeList";

        WeakHashMap<String, Object> params = new WeakHashMap<>();

        params.put("pid",mModelId);


        RestClient
                .builder()
                .url(url)
                .loader(getContext())

                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            mRefresh.setRefreshing(false);
                            // A synthetic first record named "全部" with an empty id is spliced into
                            // the raw text just after the first '[', so records starts with it and
                            // tv1 becomes the unfiltered chip. For example,
                            // records":[{"name":"A"}] becomes
                            // records":[{..."全部"...},{"name":"A"}]. The splice relies on records
                            // being the first array in the text. With no '[' at all, indexOf gives
                            // -1 and the object text is placed in front of the whole response.
                            response=response.substring(0,response.indexOf("[")+1)
                                    + "{\n" +
                                    "          \"page\": null,\n" +
                                    "          \"limit\": null,\n" +
                                    "          \"sort\": null,\n" +
                                    "          \"order\": null,\n" +
                                    "          \"id\": \"\",\n" +
                                    "          \"name\": \"全部\",\n" +
                                    "          \"creattime\": \"2020-03-06\"\n" +
                                    "        },"
                                    +response.substring(response.indexOf("[")+1,response.length());
                            JSONObject object = JSON.parseObject(response);
                            JSONObject data = object.getJSONObject("data");
                            JSONObject page = data.getJSONObject("page");
                            JSONArray records = page.getJSONArray("records");
                            // The branches map the record count, including the injected entry, to
                            // chips. A count n of up to 8 fills tv1 to tvn and hides the rest.
                            // More than 8 fills seven chips and turns tv8 into "更多". Any parse or
                            // access exception in this try is swallowed, which ends the update
                            // wherever it happened.
                            if (records.size() < 1) {
                                tv1.setVisibility(View.GONE);
                                tv2.setVisibility(View.GONE);
                                tv3.setVisibility(View.GONE);
                                tv4.setVisibility(View.GONE);
                                tv5.setVisibility(View.GONE);
                                tv6.setVisibility(View.GONE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);

                            } else if (records.size()==1){
                                // One record means only the injected entry, so tv1 shows its name
                                // and id1 stays empty.
                                JSONObject j=JSONObject.parseObject(records.getString(0));
                                id1=""  ;
                                name11=j.getString("name");
                                name1=j.getString("name");
                                tv1.setText(name1);
                                tv1.setVisibility(View.VISIBLE);
                                // tv2 is INVISIBLE rather than GONE, so it still takes its space
                                // in the row beside the single chip.
                                tv2.setVisibility(View.INVISIBLE);
                                tv3.setVisibility(View.GONE);
                                tv4.setVisibility(View.GONE);
                                tv5.setVisibility(View.GONE);
                                tv6.setVisibility(View.GONE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);
                            } else if (records.size()==2){
                                JSONObject j=JSONObject.parseObject(records.getString(0));
                                JSONObject j2=JSONObject.parseObject(records.getString(1));
                                id1=""  ;
                                name11=j.getString("name");
                                name1=j.getString("name");
                                tv1.setText(name1);
                                // From the second chip on, the id field gets the record's name,
                                // matching the categoryname key under which the list requests send
                                // it.
                                id2=j2.getString("name")  ;
                                name22=j2.getString("name");
                                name2=j2.getString("name");
                                tv2.setText(name2);
                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.GONE);
                                tv4.setVisibility(View.GONE);
                                tv5.setVisibility(View.GONE);
                                tv6.setVisibility(View.GONE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);
                            }else if (records.size()==3){
                                JSONObject j=JSONObject.parseObject(records.getString(0));
                                JSONObject j2=JSONObject.parseObject(records.getString(1));
                                JSONObject j3=JSONObject.parseObject(records.getString(2));
                                id1=""  ;
                                name11=j.getString("name");
                                name1=j.getString("name");
                                tv1.setText(name1);
                                id2=j2.getString("name")  ;
                                name22=j2.getString("name");
                                name2=j2.getString("name");
                                tv2.setText(name2);
                                id3=j3.getString("name");
                                name33=j3.getString("name");
                                name3=j3.getString("name");
                                tv3.setText(name3);

                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.GONE);
                                tv5.setVisibility(View.GONE);
                                tv6.setVisibility(View.GONE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);
                            }else if (records.size()==4){
                                JSONObject j=JSONObject.parseObject(records.getString(0));
                                JSONObject j2=JSONObject.parseObject(records.getString(1));
                                JSONObject j3=JSONObject.parseObject(records.getString(2));
                                JSONObject j4=JSONObject.parseObject(records.getString(3));
                                id1=""  ;
                                name11=j.getString("name");
                                name1=j.getString("name");
                                tv1.setText(name1);
                                id2=j2.getString("name")  ;
                                name22=j2.getString("name");
                                name2=j2.getString("name");
                                tv2.setText(name2);
                                id3=j3.getString("name");
                                name33=j3.getString("name");
                                name3=j3.getString("name");
                                tv3.setText(name3);
                                id4=j4.getString("name");
                                name44=j4.getString("name");
                                name4=j4.getString("name");
                                tv4.setText(name4);

                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.GONE);
                                tv6.setVisibility(View.GONE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);
                            }else if (records.size()==5){
                                JSONObject j=JSONObject.parseObject(records.getString(0));
                                JSONObject j2=JSONObject.parseObject(records.getString(1));
                                JSONObject j3=JSONObject.parseObject(records.getString(2));
                                JSONObject j4=JSONObject.parseObject(records.getString(3));
                                JSONObject j5=JSONObject.parseObject(records.getString(4));
                                id1=""  ;
                                name11=j.getString("name");
                                name1=j.getString("name");
                                tv1.setText(name1);
                                id2=j2.getString("name")  ;
                                name22=j2.getString("name");
                                name2=j2.getString("name");
                                tv2.setText(name2);
                                id3=j3.getString("name");
                                name33=j3.getString("name");
                                name3=j3.getString("name");
                                tv3.setText(name3);
                                id4=j4.getString("name");
                                name44=j4.getString("name");
                                name4=j4.getString("name");
                                tv4.setText(name4);
                                id5=j5.getString("name");
                                name55=j5.getString("name");
                                name5=j5.getString("name");
                                tv5.setText(name5);
                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.VISIBLE);
                                // Five records leave tv6 INVISIBLE, holding its space, while tv7
                                // and tv8 are GONE.
                                tv6.setVisibility(View.INVISIBLE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);
                            }else if (records.size()==6){
                                JSONObject j=JSONObject.parseObject(records.getString(0));
                                JSONObject j2=JSONObject.parseObject(records.getString(1));
                                JSONObject j3=JSONObject.parseObject(records.getString(2));
                                JSONObject j4=JSONObject.parseObject(records.getString(3));
                                JSONObject j5=JSONObject.parseObject(records.getString(4));
                                JSONObject j6=JSONObject.parseObject(records.getString(5));
                                id1=""  ;
                                name11=j.getString("name");
                                name1=j.getString("name");
                                tv1.setText(name1);
                                id2=j2.getString("name")  ;
                                name22=j2.getString("name");
                                name2=j2.getString("name");
                                tv2.setText(name2);
                                id3=j3.getString("name");
                                name33=j3.getString("name");
                                name3=j3.getString("name");
                                tv3.setText(name3);
                                id4=j4.getString("name");
                                name44=j4.getString("name");
                                name4=j4.getString("name");
                                tv4.setText(name4);
                                id5=j5.getString("name");
                                name55=j5.getString("name");
                                name5=j5.getString("name");
                                tv5.setText(name5);
                                id6=j6.getString("name");
                                name66=j6.getString("name");
                                name6=j6.getString("name");
                                tv6.setText(name6);
                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.VISIBLE);
                                tv6.setVisibility(View.VISIBLE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);
                            }else if (records.size()==7){
                                JSONObject j=JSONObject.parseObject(records.getString(0));
                                JSONObject j2=JSONObject.parseObject(records.getString(1));
                                JSONObject j3=JSONObject.parseObject(records.getString(2));
                                JSONObject j4=JSONObject.parseObject(records.getString(3));
                                JSONObject j5=JSONObject.parseObject(records.getString(4));
                                JSONObject j6=JSONObject.parseObject(records.getString(5));
                                JSONObject j7=JSONObject.parseObject(records.getString(6));
                                id1=""  ;
                                name11=j.getString("name");
                                name1=j.getString("name");
                                tv1.setText(name1);
                                id2=j2.getString("name")  ;
                                name22=j2.getString("name");
                                name2=j2.getString("name");
                                tv2.setText(name2);
                                id3=j3.getString("name");
                                name33=j3.getString("name");
                                name3=j3.getString("name");
                                tv3.setText(name3);
                                id4=j4.getString("name");
                                name44=j4.getString("name");
                                name4=j4.getString("name");
                                tv4.setText(name4);
                                id5=j5.getString("name");
                                name55=j5.getString("name");
                                name5=j5.getString("name");
                                tv5.setText(name5);
                                id6=j6.getString("name");
                                name66=j6.getString("name");
                                name6=j6.getString("name");
                                tv6.setText(name6);
                                id7=j7.getString("name");
                                name77=j7.getString("name");
                                name7=j7.getString("name");
                                tv7.setText(name7);
                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.VISIBLE);
                                tv6.setVisibility(View.VISIBLE);
                                tv7.setVisibility(View.VISIBLE);
                                tv8.setVisibility(View.GONE);
                            }else if (records.size()==8){
                                JSONObject j=JSONObject.parseObject(records.getString(0));
                                JSONObject j2=JSONObject.parseObject(records.getString(1));
                                JSONObject j3=JSONObject.parseObject(records.getString(2));
                                JSONObject j4=JSONObject.parseObject(records.getString(3));
                                JSONObject j5=JSONObject.parseObject(records.getString(4));
                                JSONObject j6=JSONObject.parseObject(records.getString(5));
                                JSONObject j7=JSONObject.parseObject(records.getString(6));
                                JSONObject j8=JSONObject.parseObject(records.getString(7));
                                id1=""  ;
                                name11=j.getString("name");
                                name1=j.getString("name");
                                tv1.setText(name1);
                                id2=j2.getString("name")  ;
                                name22=j2.getString("name");
                                name2=j2.getString("name");
                                tv2.setText(name2);
                                id3=j3.getString("name");
                                name33=j3.getString("name");
                                name3=j3.getString("name");
                                tv3.setText(name3);
                                id4=j4.getString("name");
                                name44=j4.getString("name");
                                name4=j4.getString("name");
                                tv4.setText(name4);
                                id5=j5.getString("name");
                                name55=j5.getString("name");
                                name5=j5.getString("name");
                                tv5.setText(name5);
                                id6=j6.getString("name");
                                name66=j6.getString("name");
                                name6=j6.getString("name");
                                tv6.setText(name6);
                                id7=j7.getString("name");
                                name77=j7.getString("name");
                                name7=j7.getString("name");
                                tv7.setText(name7);
                                id8=j8.getString("name");
                                name88=j8.getString("name");
                                name8=j8.getString("name");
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
                                JSONObject j=JSONObject.parseObject(records.getString(0));
                                JSONObject j2=JSONObject.parseObject(records.getString(1));
                                JSONObject j3=JSONObject.parseObject(records.getString(2));
                                JSONObject j4=JSONObject.parseObject(records.getString(3));
                                JSONObject j5=JSONObject.parseObject(records.getString(4));
                                JSONObject j6=JSONObject.parseObject(records.getString(5));
                                JSONObject j7=JSONObject.parseObject(records.getString(6));
                                JSONObject j8=JSONObject.parseObject(records.getString(7));
                                id1=""  ;
                                name11=j.getString("name");
                                name1=j.getString("name");
                                tv1.setText(name1);
                                id2=j2.getString("name")  ;
                                name22=j2.getString("name");
                                name2=j2.getString("name");
                                tv2.setText(name2);
                                id3=j3.getString("name");
                                name33=j3.getString("name");
                                name3=j3.getString("name");
                                tv3.setText(name3);
                                id4=j4.getString("name");
                                name44=j4.getString("name");
                                name4=j4.getString("name");
                                tv4.setText(name4);
                                id5=j5.getString("name");
                                name55=j5.getString("name");
                                name5=j5.getString("name");
                                tv5.setText(name5);
                                id6=j6.getString("name");
                                name66=j6.getString("name");
                                name6=j6.getString("name");
                                tv6.setText(name6);
                                id7=j7.getString("name");
                                name77=j7.getString("name");
                                name7=j7.getString("name");
                                tv7.setText(name7);
                                id8=j8.getString("name");
                                name8=j8.getString("name");
                                name88=j8.getString("name");
                                // The label, not id8, decides tv8's behaviour in OnclickTv8, so
                                // this text must match the string checked there.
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
                    @Override
                    public void onError(int code, String msg) {
                        try {
                            mRefresh.setRefreshing(false);
                        } catch (Exception e) {

                        }
                    }
                })
                .build()
                .get();
    }
    /**
     * Fetches the pinned posts for type 3 and the current categoryid, with no paging. Every chip
     * change and refresh reloads it together with loadData.
     */
    private void loadZhi(){
        String url = "clb/api/ztiezi/zhidingList";

        WeakHashMap<String, Object> params = new WeakHashMap<>();

        params.put("type","3");
        params.put("categoryname",categoryid);
        String json = JSON.toJSONString(params);
        RestClient
                .builder()
                .url(url)
                .params(params)
                .loader(getContext())

                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        try {
                            mRefresh.setRefreshing(false);
                        } catch (Exception e) {

                        }
                        // Cleared before converting so the pinned list shows only this answer.
                        mDataConverter2.clearData();
                        mAdapter2.setNewData(mDataConverter2.setJsonData(response).convert());

                    }
                })

                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                        try {
                            mRefresh.setRefreshing(false);
                        } catch (Exception e) {

                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Receives the choice from the "更多" picker. Both codes must be 123. The chosen id replaces
     * categoryid, both lists reload, and all eight chips, tv8 included, are drawn unselected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==123&&requestCode==123){
            // The picker's "id" extra is used as it is. data must be non-null here, which holds
            // when the picker sets a result Intent.
            categoryid=data.getStringExtra("id");
            // Here loadZhi runs before loadData, the reverse of the chip handlers. Each reads
            // categoryid on its own, so both see the new value.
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
}
