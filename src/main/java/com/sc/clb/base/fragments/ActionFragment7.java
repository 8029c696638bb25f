/*
 * Runs one discussion-board screen: the category, board-stats and banner requests all send type or
 * id "7", and the screen has two modes switched by header tabs. Mode 1 shows a five-row list and,
 * below it, a longer third list that grows as the user scrolls. Mode 2 shows one list from a
 * second endpoint. Up to eight category buttons, built from a fetched category list, set
 * categoryid, and the search box sets title. Both values feed every list request. The fields type,
 * type2, type3, page, page2 and isLoading are shared by the loaders and the scroll listener, which
 * use them to decide which list to page next and whether paging is still open.
 */
package com.sc.clb.base.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.activitys.LuntanTypeActivity;
import com.sc.clb.base.activitys.ZiXunInfoActivity;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;

import java.util.WeakHashMap;

/**
 * One onItemChildClick handler serves all three adapters, since each init method registers this
 * fragment. It picks the source list by the clicked view's id.
 */
public class ActionFragment7  extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener{
    @BindView(R.id.re_top)
    RelativeLayout re_top;
    /**
     * re1 to re4 work as two pairs. In mode 1, re1 and re4 are visible; in mode 2, re2 and re3 are
     * visible. The click handlers and the search action keep each pair in step.
     */
    @BindView(R.id.re1)
    RelativeLayout re1;
    @BindView(R.id.re2)
    RelativeLayout re2;
    @BindView(R.id.re3)
    RelativeLayout re3;
    @BindView(R.id.re4)
    RelativeLayout re4;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * On the keyboard's search action, the text becomes the title filter for the gongzuoList
     * requests, and the screen switches to mode 1.
     */
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * List 1 is filled by loadData with at most five records. getRecyclerView also returns it to
     * the base class.
     */
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1 = null;
    /**
     * List 2 is filled by loadZhi and paged by loadDatapage2. It is visible only in mode 2.
     */
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2 = null;
    /**
     * List 3 is visible in mode 1. It gets a layout manager and adapter only in initRecyclerView3,
     * which runs from loadData's success callback.
     */
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3 = null;

    /**
     * Each converter's ENTITIES list is given to its adapter as the first data. Later loads pass
     * the converter's convert() output to setNewData.
     */
    private HuzhuConverter mDataConverter = null;
    private Action1Converter mDataConverter2 = null;
    /**
     * mDataConverter3 and mAdapter3 stay null until a loadData response has more than three
     * records. loadDatapage touches them only when type2 is "1", and only loadData2 or
     * loadDatapage set that value, both after initRecyclerView3 has run.
     */
    private HuzhuConverter2 mDataConverter3 = null;
    private KejiaAdapter mAdapter = null;
    private Action1Adapter2 mAdapter2 = null;
    private Action1Adapter3 mAdapter3 = null;
    private LinearLayoutManager manager,manager2,manager3;
    /**
     * One flag guards both paged loaders. The scroll listener sets it, and only the callbacks of
     * loadDatapage and loadDatapage2 clear it. So while a page request for either list is pending,
     * no other page request starts.
     */
    private boolean isLoading = false;
    /**
     * type is the mode: "1" shows lists 1 and 3, "2" shows list 2. type2 gates paging of list 3,
     * and type3 gates paging of list 2; "1" means open and "2" means closed. type2 and type3 start
     * empty, so the scroll listener pages nothing until a first load has succeeded.
     */
    private String type = "1",type2 = "",type3 ="";
    /**
     * getTitle2 fills both counters: the total discussion count and today's count.
     */
    @BindView(R.id.totle_num)
    TextView totle_num;
    @BindView(R.id.totle_num2)
    TextView totle_num2;
    /**
     * page is the next page number to request for list 3, and page2 the next for list 2. Page 1
     * comes from the non-paged loads, so each counter restarts at 2.
     */
    private int page = 2;
    private int page2=2;
    /**
     * title is sent only to the gongzuoList requests. loadZhi and loadDatapage2 never include it.
     */
    private String title="";
    /**
     * categoryid is sent as the "categoryname" parameter. It holds an idN value, which loadType
     * fills from each record's "name" field (id1 is ""), or the "id" extra returned by the picker
     * activity.
     */
    private String categoryid="";
    /**
     * relative is shown only in mode 1, alongside lists 1 and 3.
     */
    @BindView(R.id.relative)
    RelativeLayout relative;

    /**
     * loadType writes each category's name into nameN, nameNN and idN, except that id1 is always
     * "". The button handlers copy idN into categoryid, and nameN becomes the button text.
     */
    private String name11,name22,name33,name44,name55,name66,name77,name88,id1,id2,id3,id4,id5,id6,id7,id8,name1, name2, name3, name4, name5, name6, name7, name8;

    /**
     * tv1 to tv8 are the category buttons. loadType sets their text and visibility from the
     * category count, and each click handler highlights one button and clears the other seven.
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
     * top_bg shows the image whose URL getPic fetches.
     */
    @BindView(R.id.top_bg)
    ImageView top_bg;
    /**
     * mRefresh is handed to initRefreshLayout. Every list and category callback stops its spinner,
     * so a pull shows progress until the first of those replies arrives.
     */
    @BindView(R.id.sw)
    SwipeRefreshLayout mRefresh;
    /**
     * sc is the outer scroller. The listener from setEvent watches it for the bottom position that
     * starts paging.
     */
    @BindView(R.id.sc)
    NestedScrollView sc;

    /**
     * Selects the first category slot. Until loadType has succeeded, id1 is still null; after that
     * it is always "", the id given to the record loadType inserts at the front.
     */
    @OnClick(R.id.tv1)
    void OnclickTv1() {
        categoryid=id1;
        // The selected style is the bac2_60 background with white text, and every other button
        // gets bac_60 with dark grey text. The same pair of styles is used by all eight handlers
        // and by onActivityResult.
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
       // Both lists reload with the new categoryid. loadData and loadZhi each reset their own page
       // counter, and loadData may also rebuild and refetch list 3 through loadData2.
       loadData();
        loadZhi();
    }
    /**
     * Selects the second slot. categoryid becomes the second category's name, as stored in id2 by
     * loadType.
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
     * Selects the third slot. Unlike tv1 and tv2, this handler starts both loads before restyling
     * the buttons, but all of it runs within one click.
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
     * Selects the fourth slot and follows the same steps as the tv3 handler, using id4.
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
     * Selects the fifth slot with id5, in the same order as the tv3 handler.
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
     * Selects the sixth slot with id6. This button exists only when loadType saw at least five
     * category records.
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
     * Selects the seventh slot with id7, in the same order as the tv3 handler.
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
     * tv8 has two roles. When loadType saw more than eight records, it opens a category picker;
     * otherwise it selects the eighth category.
     */
    @OnClick(R.id.tv8)
    void OnclickTv8() {
        // The label checked here is the exact literal that loadType writes when there are more
        // than eight records. If that text changes in loadType, this comparison must change with
        // it, or the picker will never open.
        if (tv8.getText().toString().equals("更多")){
            Intent intent = new Intent(getActivity(), LuntanTypeActivity.class);
            // The request code 123 is matched in onActivityResult, which also requires the result
            // code to be 123.
            intent.putExtra("type","5");
            startActivityForResult(intent,123);
        }else{
            // With eight or fewer records, tv8 shows the eighth name, and id8 holds that same
            // name.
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
     * Switches to mode 2. Only type and visibility change: no request is sent, so list 2 shows
     * whatever loadZhi or the pager last put in it.
     */
    @OnClick(R.id.re3)
    void OnClickre3() {
        re3.setVisibility(View.VISIBLE);
        re4.setVisibility(View.GONE);
        re2.setVisibility(View.VISIBLE);
        re1.setVisibility(View.GONE);
        recyclerView1.setVisibility(View.GONE);
        recyclerView2.setVisibility(View.VISIBLE);
        recyclerView3.setVisibility(View.GONE);
        relative.setVisibility(View.GONE);
        // With type "2", the scroll listener pages list 2, and only while type3 is "1".
        type = "2";
    }

    /**
     * Switches back to mode 1, showing lists 1 and 3 and the relative block. The lists are not
     * reloaded.
     */
    @OnClick(R.id.re1)
    void OnClickre1() {
        re1.setVisibility(View.VISIBLE);
        re2.setVisibility(View.GONE);
        re4.setVisibility(View.VISIBLE);
        re3.setVisibility(View.GONE);
        recyclerView1.setVisibility(View.VISIBLE);
        recyclerView2.setVisibility(View.GONE);
        recyclerView3.setVisibility(View.VISIBLE);
        relative.setVisibility(View.VISIBLE);
        type = "1";
    }

    /**
     * Does exactly what the re3 handler does, so either tab of the pair enters mode 2.
     */
    @OnClick(R.id.re2)
    void OnClickre2() {
        re3.setVisibility(View.VISIBLE);
        re4.setVisibility(View.GONE);
        re2.setVisibility(View.VISIBLE);
        re1.setVisibility(View.GONE);
        recyclerView1.setVisibility(View.GONE);
        recyclerView2.setVisibility(View.VISIBLE);
        recyclerView3.setVisibility(View.GONE);
        relative.setVisibility(View.GONE);
        type = "2";
    }

    /**
     * Factory used to get a new instance. It takes no arguments and sets no state.
     */
    public static ActionFragment7 create() {
        return new ActionFragment7();
    }

    @Override
    public Object setLayout() {
        return R.layout.huzhufragment2;
    }

    /**
     * Sets up the screen once the views are bound: both eager lists, all five first requests, the
     * scroll listener, mode 1 and the search handler.
     */
    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        initRefreshLayout(mRefresh);
        tv_title.setText("畅说长乐");
        re_top.setVisibility(View.GONE);
        // List 3 is not set up here. loadData's success callback creates it when the first
        // response is long enough.
        initRecyclerView();
        initRecyclerView2();
        // These requests start before setEvent adds the scroll listener. That is harmless because
        // paging waits for type2 or type3 to become "1", which only a successful reply does.
        loadData();
        loadZhi();
        loadType();
        getTitle2();
        getPic();
        setEvent();
        // Starts in mode 1, using the same visibility pattern as the re1 handler and the search
        // action.
        type = "1";
        re1.setVisibility(View.VISIBLE);
        re2.setVisibility(View.GONE);
        re4.setVisibility(View.VISIBLE);
        re3.setVisibility(View.GONE);
        recyclerView1.setVisibility(View.VISIBLE);
        recyclerView2.setVisibility(View.GONE);
        recyclerView3.setVisibility(View.VISIBLE);
        relative.setVisibility(View.VISIBLE);




        // Handles the keyboard's search action on the input field. Both branches reload list 1 and
        // return to mode 1, so results are visible even if the user was in mode 2.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = true;
                // Only the search action is handled here. Any other action returns false, leaving
                // its default handling to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    //判断输入框内容是否为空
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        // Empty input clears the title, so the next gongzuoList requests send an
                        // empty title and the search filter is dropped.
                        title = "";
                       // Only loadData runs: jinghuaList takes no title, so a search leaves list 2
                       // as it was.
                       loadData();
                        type = "1";
                        re1.setVisibility(View.VISIBLE);
                        re2.setVisibility(View.GONE);
                        re4.setVisibility(View.VISIBLE);
                        re3.setVisibility(View.GONE);
                        recyclerView1.setVisibility(View.VISIBLE);
                        recyclerView2.setVisibility(View.GONE);
                        recyclerView3.setVisibility(View.VISIBLE);
                        relative.setVisibility(View.VISIBLE);
                    }else{
                      // The typed text is sent as-is as the title parameter of loadData, and later
                      // of loadData2 and loadDatapage.
                      title = et_search.getText().toString();
                      loadData();
                        type = "1";
                        re1.setVisibility(View.VISIBLE);
                        re2.setVisibility(View.GONE);
                        re4.setVisibility(View.VISIBLE);
                        re3.setVisibility(View.GONE);
                        recyclerView1.setVisibility(View.VISIBLE);
                        recyclerView2.setVisibility(View.GONE);
                        recyclerView3.setVisibility(View.VISIBLE);
                        relative.setVisibility(View.VISIBLE);
                    }

                    // Returning true tells the editor the search action was consumed.
                    flag=true;
                }else{
                    flag=false;
                }
                return flag;
            }
        });



    }


    /**
     * Adds infinite scrolling for whichever list the current mode shows, driven by the outer
     * scroller rather than by the lists themselves.
     */
    private void setEvent(){
        sc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom test is exact equality between scrollY and the child's measured
                // height minus the scroller's own height. For example, with a 3000 px child in a
                // 1800 px scroller, it fires only at scrollY 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight()){
                    // In mode 1, list 3 is paged only if no page request is pending and the last
                    // list 3 load returned data. isLoading is set before the request so repeated
                    // bottom events do not stack requests.
                    if (!isLoading && type.equals("1") && type2.equals("1")) {
                        isLoading=true;
                        loadDatapage(page);
                    } else if (!isLoading && type.equals("2") && type3.equals("1")) {
                        isLoading=true;
                        loadDatapage2(page2);
                    }
                }
            }
        });
    }

    /**
     * Fetches the board's discussion counters and shows them in totle_num and totle_num2. Only the
     * first record in the reply is read.
     */
    private void getTitle2() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        String url = "clb/api/ztaolunnum/getZptypeList";
        params.put("type", "7");
        final String json = JSON.toJSONString(params);
        RestClientBuilder builder = RestClient.builder();
        builder.url(url).params(params).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONObject dataObject = JSON.parseObject(response).getJSONObject("data");
                JSONArray arr = dataObject.getJSONObject("page").getJSONArray("records");
                // An empty records array returns early, so both counters keep their previous text.
                if (arr.isEmpty()) {
                    return;
                }
                // The first record is re-parsed from its JSON string form before its fields are
                // read.
                JSONObject	jsonObject=JSONObject.parseObject(arr.getString(0));
                // A missing or empty value shows as 0. For example, taolunnum "12" with no
                // jtaolunnum shows 12 after the total label and 0 after the today label.
                if (TextUtils.isEmpty(jsonObject.getString("taolunnum"))){
                    totle_num.setText("讨论数："+"0");
                }else{
                    totle_num.setText("讨论数："+jsonObject.getString("taolunnum"));
                }

                if (TextUtils.isEmpty(jsonObject.getString("jtaolunnum"))){
                    totle_num2.setText("今日："+"0");
                }else{
                    totle_num2.setText("今日："+jsonObject.getString("jtaolunnum"));
                }
            }
        }).error(new IError() {
            // Errors are ignored: both counters keep their previous text, and the refresh spinner
            // is not touched.
            @Override
            public void onError(int code, String msg) {
            }
        }).build().get();
    }
    /**
     * Fetches the board's banner record and shows its image above the lists.
     */
    private void getPic() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        String url = "clb/api/ztiezi/getGuanggao";
        params.put("id", "7");
        final String json = JSON.toJSONString(params);
        RestClientBuilder builder = RestClient.builder();
        builder.url(url).params(params).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONObject dataObject = JSON.parseObject(response).getJSONObject("data");
                // loadImg, inherited from the base class, loads the imageurl value into top_bg.
                loadImg(dataObject.getString("imageurl"), top_bg);
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }).build().get();
    }


    /**
     * Gives the base class list 1 as the screen's recycler view.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView1;
    }

    @Override
    public void emptyLoadData() {

    }

    /**
     * Pull-to-refresh handler. It resets both page counters and repeats every first request from
     * onBindView, apart from the view setup.
     */
    @Override
    public void onRefresh() {
        page=2;
        page2=2;
        getTitle2();
        getPic();
        loadData();
        loadZhi();
        loadType();
    }

    /**
     * Sets up list 1 with a vertical layout and an adapter whose rows use item_kejiao7.
     */
    private void initRecyclerView() {
        // Turning off nested scrolling lets the outer scroller do all the scrolling, and
        // setEvent's bottom test depends on that scroller. Any exception from the call is
        // swallowed.
        try {
            recyclerView1.setNestedScrollingEnabled(false);
        }catch (Exception e) {

        }
        manager = new LinearLayoutManager(getActivity());
        recyclerView1.setLayoutManager(manager);
        mDataConverter = new HuzhuConverter();
        mAdapter = new KejiaAdapter(R.layout.item_kejiao7, mDataConverter.ENTITIES);
        recyclerView1.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }
    /**
     * Sets up list 2 the same way, with rows from fragment_action_item5 and its own converter.
     */
    private void initRecyclerView2() {
        try {
            recyclerView2.setNestedScrollingEnabled(false);
        }catch (Exception e) {

        }
        manager2 = new LinearLayoutManager(getActivity());
        recyclerView2.setLayoutManager(manager2);
        mDataConverter2 = new Action1Converter();
        mAdapter2 = new Action1Adapter2(R.layout.fragment_action_item5, mDataConverter2.ENTITIES);
        recyclerView2.setAdapter(mAdapter2);
        mAdapter2.setOnItemChildClickListener(this);
    }
    /**
     * Sets up list 3. It runs again on every loadData reply with more than three records, so each
     * run replaces the converter, adapter and layout manager. Rows added by earlier paging are
     * dropped until loadData2 refills the list.
     */
    private void initRecyclerView3() {
        try {
            recyclerView3.setNestedScrollingEnabled(false);
        }catch (Exception e) {

        }
        manager3 = new LinearLayoutManager(getActivity());
        recyclerView3.setLayoutManager(manager3);
        mDataConverter3 = new HuzhuConverter2();
        mAdapter3 = new Action1Adapter3(R.layout.fragment_action_item6, mDataConverter3.ENTITIES);
        recyclerView3.setAdapter(mAdapter3);
        mAdapter3.setOnItemChildClickListener(this);
    }


    /**
     * Opens the detail screen for a tapped row. The adapter parameter is not used: the case chosen
     * by the view id decides which adapter the position indexes.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.relatvie_kejiao:
                final BaseEntity entity1 = (BaseEntity) mAdapter.getData().get(position);
                final Intent intent1 = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent1.putExtra("title", "畅说长乐详情");
                // The app flag "key" picks one of two detail URL forms. When it is true, the URL
                // carries only the post id. Otherwise it also carries the member id from
                // getUserId.
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    intent1.putExtra("url", "http://www.forum-portal.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity1.getField("id"));
                    // The title, image, introduction and type of the row are passed along as
                    // extras, identical in both branches.
                    intent1.putExtra("ac_title",entity1.getField("title"));
                    intent1.putExtra("ac_image",entity1.getField("image"));
                    intent1.putExtra("ac_introduction",entity1.getField("introduction"));

                    intent1.putExtra("type",entity1.getField("type"));
                } else {
                    intent1.putExtra("url", "http://www.forum-portal.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity1.getField("id"));
                    intent1.putExtra("ac_title",entity1.getField("title"));
                    intent1.putExtra("ac_image",entity1.getField("image"));
                    intent1.putExtra("ac_introduction",entity1.getField("introduction"));

                    intent1.putExtra("type",entity1.getField("type"));
                }
                startActivity(intent1);
                break;
            case R.id.relatvie_zhaoduixiang:
                // An out-of-range position, a missing entity or any other exception is caught
                // here, so the tap does nothing. Case one has no such guard.
                try {

                    final BaseEntity entity2 = (BaseEntity) mAdapter2.getData().get(position);
                    final Intent intent2 = new Intent(getActivity(), ZiXunInfoActivity.class);
                    intent2.putExtra("title", "详情");
                    if (SharedPreferenceUtils.getAppFlag("key")) {
                        intent2.putExtra("url", "http://www.forum-portal.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity2.getField("id"));
                        intent2.putExtra("ac_title",entity2.getField("title"));
                        intent2.putExtra("ac_image",entity2.getField("image"));
                        intent2.putExtra("ac_introduction",entity2.getField("introduction"));
                        intent2.putExtra("type",entity2.getField("type"));
                    } else {
                        intent2.putExtra("url", "http://www.forum-portal.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity2.getField("id"));
                        intent2.putExtra("ac_title",entity2.getField("title"));
                        intent2.putExtra("ac_image",entity2.getField("image"));
                        intent2.putExtra("ac_introduction",entity2.getField("introduction"));

                        intent2.putExtra("type",entity2.getField("type"));
                    }
                    startActivity(intent2);
                } catch (Exception e) {

                }
                break;
            case R.id.relatvie_zhaoduixiang2:
                try {

                    // For list 3 rows, mAdapter3 is read inside the try, so a tap that arrives
                    // while the adapter is still null is swallowed as well.
                    final BaseEntity entity3 = (BaseEntity) mAdapter3.getData().get(position);
                    final Intent intent3 = new Intent(getActivity(), ZiXunInfoActivity.class);
                    intent3.putExtra("title", "详情");
                    if (SharedPreferenceUtils.getAppFlag("key")) {
                        intent3.putExtra("url", "http://www.forum-portal.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity3.getField("id"));
                        intent3.putExtra("ac_title",entity3.getField("title"));
                        intent3.putExtra("ac_image",entity3.getField("image"));
                        intent3.putExtra("ac_introduction",entity3.getField("introduction"));

                        intent3.putExtra("type",entity3.getField("type"));
                    } else {
                        intent3.putExtra("url", "http://www.forum-portal.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity3.getField("id"));
                        intent3.putExtra("ac_title",entity3.getField("title"));
                        intent3.putExtra("ac_image",entity3.getField("image"));
                        intent3.putExtra("ac_introduction",entity3.getField("introduction"));

                        intent3.putExtra("type",entity3.getField("type"));
                    }
                    startActivity(intent3);
                } catch (Exception e) {

                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides the soft keyboard for the window of the given view.
     */
    public static void HideKeyboard(View v)
    {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no argument is true when any view is currently active in the input
        // method. When it is false, no hide request is sent.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }
    /**
     * 加载数据，搜索
     */
    private void loadData() {
       // The third list's page counter goes back to 2 whenever the filter or search changes. Page 1
       // is fetched by the non-paged loads, so the next scroll request must ask for page 2.
       page=2;
        // Requests page 1 of gongzuoList with a limit of 5, the current category name and the
        // search title. The reply fills list 1 and decides whether list 3 is built.
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        final String url = "clb/api/ztiezi/gongzuoList";
        params.put("limit", "5");
        params.put("page", "1");
        params.put("type","7");
        params.put("categoryname",categoryid);
        params.put("title",title);
        final String json = JSON.toJSONString(params);
        RestClient.builder().url(url).params(params)
                .loader(getActivity()).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONObject dataObject = JSON.parseObject(response).getJSONObject("data");
                JSONArray arr = dataObject.getJSONObject("page").getJSONArray("records");
                try {
                    // limit is 5, so arr holds 0 to 5 records. Only 4 or 5 records set up the
                    // third list and fetch its first page with loadData2. With 3 or fewer,
                    // recyclerView3 is emptied and type2 keeps its previous value,
                    // and type2 is what gates scroll paging in mode 1.
                    if (arr.size() > 3) {
                        initRecyclerView3();
                        loadData2();
                    } else {
                        recyclerView3.setAdapter(null);
                    }
                    // The spinner stops here only when the reply has records. If arr is null, the
                    // exception is caught before this line and the spinner keeps running.
                    mRefresh.setRefreshing(false);
                }catch (Exception ex){

                }
                // clearData runs before setJsonData and convert, the same order loadData2 and
                // loadZhi use, so list 1 gets rows from this reply only.
                mDataConverter.clearData();
                mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
            }
        }).error(new IError() {
               @Override
            public void onError(int code, String msg) {
                // On error, only the spinner stops. List 1 keeps its old rows, and type2 keeps its
                // value.
                try {
                    mRefresh.setRefreshing(false);
                }catch (Exception ex){

                }
            }
            }).build().get();
    }

    /**
     * Fetches list 3's first page. It uses the same query as loadData, but with a limit of 8, so
     * the reply starts with the same records list 1 shows.
     */
    private void loadData2() {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        final String url = "clb/api/ztiezi/gongzuoList";
        params.put("limit", "8");
        params.put("page", "1");
        params.put("type","7");
        params.put("categoryname",categoryid);
        params.put("title",title);
        final String json = JSON.toJSONString(params);
        RestClient.builder().url(url).params(params)
                .loader(getActivity()).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // A successful reply opens list 3 paging. The next bottom scroll in mode 1 asks
                // for page 2, because loadData has just reset page.
                type2="1";
                try {
                    mRefresh.setRefreshing(false);
                }catch (Exception ex){

                }
                // The list 3 converter is cleared first, so this refetch replaces any rows that
                // earlier paging added.
                mDataConverter3.clearData();
                mAdapter3.setNewData(mDataConverter3.setJsonData(response).convert());
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                // A failed first page closes list 3 paging until a later loadData2 succeeds.
                type2="2";
                try {
                    mRefresh.setRefreshing(false);
                }catch (Exception ex){

                }

            }
        }).build().get();
    }


    /**
     * Fetches the category list with no parameters and maps up to eight entries onto tv1 to tv8.
     */
    private void loadType() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        String url = "clb/api/ztctype/getZtctypeList";

        RestClient.builder().url(url)
                .loader(getActivity()).success(new ISuccess() {
            @Override
            public void onSuccess(String response1) {
                try {
                    mRefresh.setRefreshing(false);
                    // A synthetic record with an empty id is spliced in as text, right after the
                    // first "[" in the reply. It becomes the first entry of that array. For
                    // example, a reply whose records are [A, B] parses as [inserted, A, B]. If the
                    // reply has no "[", indexOf returns -1, so the record lands at the front of
                    // the text. The parse then fails and the catch leaves the buttons unchanged.
                    String response =response1.substring(0,response1.indexOf("[")+1)+"{\n" +
                            "          \"page\": null,\n" +
                            "          \"limit\": null,\n" +
                            "          \"sort\": null,\n" +
                            "          \"order\": null,\n" +
                            "          \"id\": \"\",\n" +
                            "          \"name\": \"全部\",\n" +
                            "          \"creattime\": \"2020-03-06\"\n" +
                            "        },"+  response1.substring(response1.indexOf("[")+1,response1.length())
                            ;
                    JSONObject data = JSON.parseObject(response).getJSONObject("data");
                    JSONArray arr = data.getJSONObject("page").getJSONArray("records");
                    // No records: all eight buttons are hidden.
                    if (arr.size()<1){
                        tv1.setVisibility(View.GONE);
                        tv2.setVisibility(View.GONE);
                        tv3.setVisibility(View.GONE);
                        tv4.setVisibility(View.GONE);
                        tv5.setVisibility(View.GONE);
                        tv6.setVisibility(View.GONE);
                        tv7.setVisibility(View.GONE);
                        tv8.setVisibility(View.GONE);
                    }else if (arr.size()==1){
                        JSONObject jsonObj1 = JSON.parseObject(arr.getString(0));
                        // Every branch sets id1 to "" instead of reading the record. For the other
                        // slots, idN takes the record's "name", so the record's own id is never
                        // sent.
                        id1 = "";
                        name11 = jsonObj1.getString("name");
                        name1 = jsonObj1.getString("name");
                        tv1.setText(name1);
                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.INVISIBLE);
                        tv3.setVisibility(View.GONE);
                        tv4.setVisibility(View.GONE);
                        tv5.setVisibility(View.GONE);
                        tv6.setVisibility(View.GONE);
                        tv7.setVisibility(View.GONE);
                        tv8.setVisibility(View.GONE);
                    }else if (arr.size()==2){
                        JSONObject jsonObj1 = JSON.parseObject(arr.getString(0));
                        JSONObject jsonObj2 = JSON.parseObject(arr.getString(1));
                        id1 = "";
                        name11 = jsonObj1.getString("name");
                        name1 = jsonObj1.getString("name");
                        tv1.setText(name1);
                        id2 = jsonObj2.getString("name");
                        name22 = jsonObj2.getString("name");
                        name2 = jsonObj2.getString("name");
                        tv2.setText(name2);
                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        tv3.setVisibility(View.GONE);
                        tv4.setVisibility(View.GONE);
                        tv5.setVisibility(View.GONE);
                        tv6.setVisibility(View.GONE);
                        tv7.setVisibility(View.GONE);
                        tv8.setVisibility(View.GONE);
                    }else if (arr.size() ==3){
                        JSONObject jsonObj1 = JSON.parseObject(arr.getString(0));
                        JSONObject jsonObj2 = JSON.parseObject(arr.getString(1));
                        JSONObject jsonObj3 = JSON.parseObject(arr.getString(2));
                        id1 = "";
                        name11 = jsonObj1.getString("name");
                        name1 = jsonObj1.getString("name");
                        tv1.setText(name1);
                        id2 = jsonObj2.getString("name");
                        name22 = jsonObj2.getString("name");
                        name2 = jsonObj2.getString("name");
                        tv2.setText(name2);
                        id3 = jsonObj3.getString("name");
                        name33 = jsonObj3.getString("name");
                        name3 = jsonObj3.getString("name");
                        tv3.setText(name3);
                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        tv3.setVisibility(View.VISIBLE);
                        tv4.setVisibility(View.GONE);
                        tv5.setVisibility(View.GONE);
                        tv6.setVisibility(View.GONE);
                        tv7.setVisibility(View.GONE);
                        tv8.setVisibility(View.GONE);
                    }else if (arr.size() ==4){
                        JSONObject jsonObj1 = JSON.parseObject(arr.getString(0));
                        JSONObject jsonObj2 = JSON.parseObject(arr.getString(1));
                        JSONObject jsonObj3 = JSON.parseObject(arr.getString(2));
                        JSONObject jsonObj4 = JSON.parseObject(arr.getString(3));
                        id1 = "";
                        name11 = jsonObj1.getString("name");
                        name1 = jsonObj1.getString("name");
                        tv1.setText(name1);
                        id2 = jsonObj2.getString("name");
                        name22 = jsonObj2.getString("name");
                        name2 = jsonObj2.getString("name");
                        tv2.setText(name2);
                        id3 = jsonObj3.getString("name");
                        name33 = jsonObj3.getString("name");
                        name3 = jsonObj3.getString("name");
                        tv3.setText(name3);
                        id4 = jsonObj4.getString("name");
                        name44 = jsonObj4.getString("name");
                        name4 = jsonObj4.getString("name");
                        tv4.setText(name4);
                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        tv3.setVisibility(View.VISIBLE);
                        tv4.setVisibility(View.VISIBLE);
                        tv5.setVisibility(View.GONE);
                        tv6.setVisibility(View.GONE);
                        tv7.setVisibility(View.GONE);
                        tv8.setVisibility(View.GONE);
                    }else if (arr.size()==5){
                        JSONObject jsonObj1 = JSON.parseObject(arr.getString(0));
                        JSONObject jsonObj2 = JSON.parseObject(arr.getString(1));
                        JSONObject jsonObj3 = JSON.parseObject(arr.getString(2));
                        JSONObject jsonObj4 = JSON.parseObject(arr.getString(3));
                        JSONObject jsonObj5 = JSON.parseObject(arr.getString(4));
                        id1 = "";
                        name11 = jsonObj1.getString("name");
                        name1 = jsonObj1.getString("name");
                        tv1.setText(name1);
                        id2 = jsonObj2.getString("name");
                        name22 = jsonObj2.getString("name");
                        name2 = jsonObj2.getString("name");
                        tv2.setText(name2);
                        id3 = jsonObj3.getString("name");
                        name33 = jsonObj3.getString("name");
                        name3 = jsonObj3.getString("name");
                        tv3.setText(name3);
                        id4 = jsonObj4.getString("name");
                        name44 = jsonObj4.getString("name");
                        name4 = jsonObj4.getString("name");
                        tv4.setText(name4);
                        id5 = jsonObj5.getString("name");
                        name55= jsonObj5.getString("name");
                        name5 = jsonObj5.getString("name");
                        tv5.setText(name5);

                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        tv3.setVisibility(View.VISIBLE);
                        tv4.setVisibility(View.VISIBLE);
                        tv5.setVisibility(View.VISIBLE);
                        tv6.setVisibility(View.INVISIBLE);
                        tv7.setVisibility(View.GONE);
                        tv8.setVisibility(View.GONE);
                    }else if (arr.size()==6){
                        JSONObject jsonObj1 = JSON.parseObject(arr.getString(0));
                        JSONObject jsonObj2 = JSON.parseObject(arr.getString(1));
                        JSONObject jsonObj3 = JSON.parseObject(arr.getString(2));
                        JSONObject jsonObj4 = JSON.parseObject(arr.getString(3));
                        JSONObject jsonObj5 = JSON.parseObject(arr.getString(4));
                        JSONObject jsonObj6 = JSON.parseObject(arr.getString(5));
                        id1 = "";
                        name11 = jsonObj1.getString("name");
                        name1 = jsonObj1.getString("name");
                        tv1.setText(name1);
                        id2 = jsonObj2.getString("name");
                        name22 = jsonObj2.getString("name");
                        name2 = jsonObj2.getString("name");
                        tv2.setText(name2);
                        id3 = jsonObj3.getString("name");
                        name33 = jsonObj3.getString("name");
                        name3 = jsonObj3.getString("name");
                        tv3.setText(name3);
                        id4 = jsonObj4.getString("name");
                        name44 = jsonObj4.getString("name");
                        name4 = jsonObj4.getString("name");
                        tv4.setText(name4);
                        id5 = jsonObj5.getString("name");
                        name55= jsonObj5.getString("name");
                        name5 = jsonObj5.getString("name");
                        tv5.setText(name5);
                        id6 = jsonObj6.getString("name");
                        name66= jsonObj6.getString("name");
                        name6 = jsonObj6.getString("name");
                        tv6.setText(name6);

                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        tv3.setVisibility(View.VISIBLE);
                        tv4.setVisibility(View.VISIBLE);
                        tv5.setVisibility(View.VISIBLE);
                        tv6.setVisibility(View.VISIBLE);
                        tv7.setVisibility(View.GONE);
                        tv8.setVisibility(View.GONE);
                    }else if (arr.size()==7){
                        JSONObject jsonObj1 = JSON.parseObject(arr.getString(0));
                        JSONObject jsonObj2 = JSON.parseObject(arr.getString(1));
                        JSONObject jsonObj3 = JSON.parseObject(arr.getString(2));
                        JSONObject jsonObj4 = JSON.parseObject(arr.getString(3));
                        JSONObject jsonObj5 = JSON.parseObject(arr.getString(4));
                        JSONObject jsonObj6 = JSON.parseObject(arr.getString(5));
                        JSONObject jsonObj7 = JSON.parseObject(arr.getString(6));
                        id1 = "";
                        name11 = jsonObj1.getString("name");
                        name1 = jsonObj1.getString("name");
                        tv1.setText(name1);
                        id2 = jsonObj2.getString("name");
                        name22 = jsonObj2.getString("name");
                        name2 = jsonObj2.getString("name");
                        tv2.setText(name2);
                        id3 = jsonObj3.getString("name");
                        name33 = jsonObj3.getString("name");
                        name3 = jsonObj3.getString("name");
                        tv3.setText(name3);
                        id4 = jsonObj4.getString("name");
                        name44 = jsonObj4.getString("name");
                        name4 = jsonObj4.getString("name");
                        tv4.setText(name4);
                        id5 = jsonObj5.getString("name");
                        name55= jsonObj5.getString("name");
                        name5 = jsonObj5.getString("name");
                        tv5.setText(name5);
                        id6 = jsonObj6.getString("name");
                        name66= jsonObj6.getString("name");
                        name6 = jsonObj6.getString("name");
                        tv6.setText(name6);
                        id7 = jsonObj7.getString("name");
                        name77= jsonObj7.getString("name");
                        name7 = jsonObj7.getString("name");
                        tv7.setText(name7);

                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        tv3.setVisibility(View.VISIBLE);
                        tv4.setVisibility(View.VISIBLE);
                        tv5.setVisibility(View.VISIBLE);
                        tv6.setVisibility(View.VISIBLE);
                        tv7.setVisibility(View.VISIBLE);
                        tv8.setVisibility(View.GONE);
                    }else if (arr.size()==8){
                        JSONObject jsonObj1 = JSON.parseObject(arr.getString(0));
                        JSONObject jsonObj2 = JSON.parseObject(arr.getString(1));
                        JSONObject jsonObj3 = JSON.parseObject(arr.getString(2));
                        JSONObject jsonObj4 = JSON.parseObject(arr.getString(3));
                        JSONObject jsonObj5 = JSON.parseObject(arr.getString(4));
                        JSONObject jsonObj6 = JSON.parseObject(arr.getString(5));
                        JSONObject jsonObj7 = JSON.parseObject(arr.getString(6));
                        JSONObject jsonObj8 = JSON.parseObject(arr.getString(7));
                        id1 = "";
                        name11 = jsonObj1.getString("name");
                        name1 = jsonObj1.getString("name");
                        tv1.setText(name1);
                        id2 = jsonObj2.getString("name");
                        name22 = jsonObj2.getString("name");
                        name2 = jsonObj2.getString("name");
                        tv2.setText(name2);
                        id3 = jsonObj3.getString("name");
                        name33 = jsonObj3.getString("name");
                        name3 = jsonObj3.getString("name");
                        tv3.setText(name3);
                        id4 = jsonObj4.getString("name");
                        name44 = jsonObj4.getString("name");
                        name4 = jsonObj4.getString("name");
                        tv4.setText(name4);
                        id5 = jsonObj5.getString("name");
                        name55= jsonObj5.getString("name");
                        name5 = jsonObj5.getString("name");
                        tv5.setText(name5);
                        id6 = jsonObj6.getString("name");
                        name66= jsonObj6.getString("name");
                        name6 = jsonObj6.getString("name");
                        tv6.setText(name6);
                        id7 = jsonObj7.getString("name");
                        name77= jsonObj7.getString("name");
                        name7 = jsonObj7.getString("name");
                        tv7.setText(name7);
                        id8 = jsonObj8.getString("name");
                        name88= jsonObj8.getString("name");
                        name8 = jsonObj8.getString("name");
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
                        JSONObject jsonObj1 = JSON.parseObject(arr.getString(0));
                        JSONObject jsonObj2 = JSON.parseObject(arr.getString(1));
                        JSONObject jsonObj3 = JSON.parseObject(arr.getString(2));
                        JSONObject jsonObj4 = JSON.parseObject(arr.getString(3));
                        JSONObject jsonObj5 = JSON.parseObject(arr.getString(4));
                        JSONObject jsonObj6 = JSON.parseObject(arr.getString(5));
                        JSONObject jsonObj7 = JSON.parseObject(arr.getString(6));
                        JSONObject jsonObj8 = JSON.parseObject(arr.getString(7));
                        id1 = "";
                        name11 = jsonObj1.getString("name");
                        name1 = jsonObj1.getString("name");
                        tv1.setText(name1);
                        id2 = jsonObj2.getString("name");
                        name22 = jsonObj2.getString("name");
                        name2 = jsonObj2.getString("name");
                        tv2.setText(name2);
                        id3 = jsonObj3.getString("name");
                        name33 = jsonObj3.getString("name");
                        name3 = jsonObj3.getString("name");
                        tv3.setText(name3);
                        id4 = jsonObj4.getString("name");
                        name44 = jsonObj4.getString("name");
                        name4 = jsonObj4.getString("name");
                        tv4.setText(name4);
                        id5 = jsonObj5.getString("name");
                        name55= jsonObj5.getString("name");
                        name5 = jsonObj5.getString("name");
                        tv5.setText(name5);
                        id6 = jsonObj6.getString("name");
                        name66= jsonObj6.getString("name");
                        name6 = jsonObj6.getString("name");
                        tv6.setText(name6);
                        id7 = jsonObj7.getString("name");
                        name77= jsonObj7.getString("name");
                        name7 = jsonObj7.getString("name");
                        tv7.setText(name7);
                        id8 = jsonObj8.getString("name");
                        name8= jsonObj8.getString("name");
                        name88 = jsonObj8.getString("name");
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
            // On error, only the spinner stops, and the buttons keep whatever the last successful
            // reply set.
            @Override
            public void onError(int code, String msg) {
                try {
                    mRefresh.setRefreshing(false);
                }catch (Exception ex){

                }
            }
        }).build().get();
    }




    /**
     * 加载数据
     */
    private void loadZhi() {
        // Fetches page 1 of jinghuaList with a limit of 8 for list 2, filtered by category only.
        // It first resets page2 so later scroll paging starts at page 2.
        page2=2;
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        final String url = "clb/api/ztiezi/jinghuaList";
        params.put("limit", "8");
        params.put("page", "1");
        params.put("type","7");
        params.put("categoryname",categoryid);
        final String json = JSON.toJSONString(params);
        RestClient.builder().url(url).params(params)
                .loader(getActivity()).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // A successful reply opens list 2 paging for mode 2's bottom scroll.
                type3="1";
                try {
                    mRefresh.setRefreshing(false);
                }catch (Exception ex){

                }
               // Clearing the converter first makes this reply replace any rows that earlier
               // paging added.
               mDataConverter2.clearData();
                mAdapter2.setNewData(mDataConverter2.setJsonData(response).convert());
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                // An error closes list 2 paging until a later loadZhi succeeds.
                type3="2";
                try {
                    mRefresh.setRefreshing(false);
                }catch (Exception ex){

                }
            }
        }).build().get();
    }




    /**
     * Fetches one more page of list 3 from gongzuoList with a limit of 8. The caller passes the
     * page field.
     */
    private void loadDatapage(int pages) {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        final String url = "clb/api/ztiezi/gongzuoList";
        params.put("limit", "8");
        params.put("page", String.valueOf(pages));
        params.put("type","7");
        params.put("categoryname",categoryid);
        params.put("title",title);
        final String json = JSON.toJSONString(params);
        RestClient.builder().url(url).params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Every successful reply, with or without records, stops the spinner and
                        // frees isLoading.
                        mRefresh.setRefreshing(false);
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray arr = dataObject.getJSONObject("page").getJSONArray("records");
                        // A non-empty reply updates list 3 and advances page, for example from 2
                        // to 3. An empty reply closes list 3 paging until loadData2 opens it
                        // again.
                        if (arr.size() > 0) {
                            isLoading=false;
                            // Unlike loadData2, this call does not clear the converter first. The
                            // list becomes whatever convert() returns after this reply is set.
                            mAdapter3.setNewData(mDataConverter3.setJsonData(response).convert());
                                page++;
                            type2="1";
                        } else {
                            isLoading=false;
                            type2="2";
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                // On error, the spinner stops, list 3 paging closes and isLoading is freed, so
                // mode 2 paging can still run.
                LogUtils.d("error");
                mRefresh.setRefreshing(false);
                type2="2";
                isLoading=false;
            }
        }).build().get();
    }
    /**
     * Mirrors loadDatapage for list 2. It uses jinghuaList without a title and advances page2,
     * with type3 as its gate.
     */
    private void loadDatapage2(int pages) {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        final String url = "clb/api/ztiezi/jinghuaList";
        params.put("limit", "8");
        params.put("page", String.valueOf(pages));
        params.put("type","7");
        params.put("categoryname",categoryid);
        final String json = JSON.toJSONString(params);
        RestClient.builder().url(url).params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray arr = dataObject.getJSONObject("page").getJSONArray("records");
                        if (arr.size() > 0) {
                            isLoading=false;
                            mAdapter2.setNewData(mDataConverter2.setJsonData(response).convert());
                                page2++;
                            type3="1";
                        } else {
                            isLoading=false;
                            type3="2";
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.d("error");
                mRefresh.setRefreshing(false);
                type3="2";
                isLoading=false;
            }
        }).build().get();
    }

    /**
     * Handles the category chosen in the picker that tv8 opens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 123; any other result leaves the
        // category unchanged.
        if(resultCode==123&&requestCode==123){
            // data is used without a null check, so this branch relies on the picker returning an
            // intent. The "id" extra becomes categoryid as-is.
            categoryid = data.getStringExtra("id");
            // Both lists reload with the picked category. Each loader resets its own page counter,
            // so the order of these two calls does not affect paging.
            loadZhi();
            loadData();
            // The picked category need not match any button, so all eight are set to the
            // unselected style and none is highlighted.
            tv1.setBackgroundResource(R.drawable.bac_60);
            tv1.setTextColor(Color.parseColor("#333333"));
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
        }
    }
}
