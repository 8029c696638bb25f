/*
 * Shows a forum screen titled 找对象 that lists posts requested with type 6 in three lists, along
 * with category tags, a discussion counter, a top banner image and a publish button. Each list is
 * filled by a network request whose JSON response goes through a converter into a
 * BaseQuickAdapter. Tag taps, search and pull-to-refresh change the shared categoryid and title
 * fields and rerun those requests. Two panels, switched by the re buttons and tracked in the type
 * field, decide which list the bottom-of-scroll listener pages through. page and page2 are the
 * paging cursors, and type2 and type3 record whether another page may be asked for. The third
 * list's adapter only exists once loadData has seen more than three records.
 */
package com.sc.clb.base.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.sc.clb.base.fragments.Action1Adapter;
import com.sc.clb.base.fragments.Action1Converter;
import com.sc.clb.base.fragments.ActionFragment3;
import com.sc.clb.base.fragments.AhuzhuAdapter;
import com.sc.clb.base.fragments.HuzhuConverter;
import com.sc.clb.base.fragments.HuzhuConverter2;
import com.sc.clb.base.fragments.KejiaAdapter;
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

/**
 * Hosts the three post lists and handles their item-child clicks itself. Each adapter registers
 * this instance as its OnItemChildClickListener, and onItemChildClick chooses the row's adapter
 * from the clicked view's id rather than from the adapter argument. The screen's layout, refresh
 * callback and main list are supplied to EmptyActivity through the setLayout, onBindView,
 * onRefresh and getRecyclerView overrides.
 */
public class DuiXangActivity extends EmptyActivity implements BaseQuickAdapter.OnItemChildClickListener {



    /**
     * 课交
     */
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    /**
     * 找对象
     */
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * 找对象
     */
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;

    /**
     * Toolbar container. onBindView makes it visible and sets both title views to 找对象, while
     * re_top is hidden.
     */
    @BindView(R.id.include_toolbar)
    RelativeLayout include_toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.re_top)
    RelativeLayout re_top;

    /**
     * re1 to re4 work as paired panel indicators. re1 and re4 are visible together in panel 1
     * (type "1"), and re2 and re3 are visible together in panel 2 (type "2"). Clicks on re1, re2
     * or re3 swap the pairs.
     */
    @BindView(R.id.re1)
    RelativeLayout re1;
    @BindView(R.id.re2)
    RelativeLayout re2;
    @BindView(R.id.re3)
    RelativeLayout re3;
    @BindView(R.id.re4)
    RelativeLayout re4;

    /**
     * tv1 to tv8 are category tags whose texts and visibility are set by loadType. The selected
     * tag gets bac2_60 with white text and the others get bac_60 with #333333 text. tv8 may
     * instead read 更多 and open the full category list.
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
     * relative is shown only in panel 1, together with recyclerView1 and recyclerView3, and is
     * hidden when panel 2 is chosen.
     */
    @BindView(R.id.relative)
    RelativeLayout relative;


    /**
     * Counters filled by getTitle2: the total discussion count and today's count. Each is shown as
     * 0 when the server value is empty.
     */
    @BindView(R.id.totle_num)
    TextView totle_num;
    @BindView(R.id.totle_num2)
    TextView totle_num2;

    /**
     * Pull-to-refresh container. Every list and category callback calls setRefreshing(false) on
     * success and on error, so whichever of the parallel loads returns first stops the spinner.
     */
    @BindView(R.id.sw)
    SwipeRefreshLayout mRefresh;

    /**
     * adapter
     */
    private KejiaAdapter mAdapter;
    /**
     * mAdapter2 shows jinghuaList results in recyclerView2, which is panel 2. mAdapter3 shows the
     * eight-record gongzuoList page in recyclerView3 and stays null until initRecyclerView3 runs
     * from loadData's success callback.
     */
    private Action1Adapter mAdapter2;
    private AhuzhuAdapter mAdapter3;
    /**
     * Converter
     */
    private HuzhuConverter mDataConverter;
    /**
     * Each adapter is constructed on its converter's ENTITIES list. Callers run
     * setJsonData(response).convert() and pass the result to the adapter's setNewData, and the
     * first-page loads call clearData() before doing so.
     */
    private Action1Converter mDataConverter2;
    private HuzhuConverter2 mDataConverter3;
    /**
     * manger
     */
    private LinearLayoutManager manager;
    private LinearLayoutManager manager2;
    private LinearLayoutManager  manager3;

    /**
     * Outer scroll view. The nested lists have nested scrolling disabled, so this view scrolls all
     * of them, and setEvent watches it for the bottom edge.
     */
    @BindView(R.id.sc)
    NestedScrollView sc;
    /**
     *顶部背景
     */
    @BindView(R.id.top_bg)
    ImageView top_bg;

    /**
     * 是否正在加载更多中
     */
    private boolean isLoading = false;
    /**
     * Visible panel. "1" shows recyclerView1 and recyclerView3, and bottom scrolling pages through
     * recyclerView3. "2" shows recyclerView2, and bottom scrolling pages through that list. It is
     * set by the re buttons, by search and by onBindView.
     */
    private String type = "1";
    /**
     * type2 is "1" while recyclerView3 may have more pages; loadData2 or a non-empty loadDatapage
     * sets it. It becomes "2" after an empty page or an error. It starts empty, so panel 1 does no
     * scroll paging until loadData2 succeeds, which also means mAdapter3 exists before
     * loadDatapage uses it.
     */
    private String type2 = "";
    /**
     * type3 plays the same role for recyclerView2. It is "1" after loadZhi succeeds or
     * loadDatapage2 returns records, and "2" after an empty page or an error. Because it starts
     * empty, panel 2 cannot page before loadZhi succeeds.
     */
    private String type3 = "";
    /**
     * 页数
     */
    private int page = 2;
    /**
     * page (for recyclerView3) and page2 (for recyclerView2) are the next page numbers to request
     * on scroll. Both start at 2 because the initial loads fetch page 1. loadData, loadZhi and
     * onRefresh reset them to 2, and each non-empty page adds one.
     */
    private int page2 = 2;

    /**
     * 标签
     */
    private String id1 ;//ID
    /**
     * id1 to id8 hold the value sent as categoryname for each tag. loadType copies each record's
     * name field into them, and id1 is always the empty string for the 全部 entry. When fewer
     * categories arrive, the higher ids keep their earlier values while their tags are hidden.
     */
    private String id2 ;//ID
    private String id3 ;//ID
    private String id4 ;//ID
    private String id5 ;//ID
    private String id6 ;//ID
    private String id7 ;//ID
    private String id8 ;//ID
    private String name1 ;//NAME
    private String name2 ;//NAME
    private String name3 ;//NAME
    private String name4 ;//NAME
    private String name5 ;//NAME
    private String name6 ;//NAME
    private String name7 ;//NAME
    private String name8 ;//NAME

    private String name11 ;//NAME
    private String name22 ;//NAME
    private String name33 ;//NAME
    private String name44 ;//NAME
    private String name55 ;//NAME
    private String name66 ;//NAME
    private String name77 ;//NAME
    private String name88 ;//NAME

    /**
     * Search text sent with every gongzuoList request. Submitting an empty search box sets it back
     * to the empty string, and tag clicks and refresh keep it unchanged.
     */
    private String title="";
    /**
     * Selected category, sent by every list request as the categoryname parameter. It starts empty
     * and is changed only by the tag clicks and by onActivityResult.
     */
    private String categoryid="";

    /**
     * 标签点击
     */
    @OnClick(R.id.tv1)
    void OnclickTv1(){
        // Selecting a tag stores its id in categoryid, restyles all eight tags so that only this
        // one looks selected, and then reloads both category-filtered lists. loadData and loadZhi
        // read categoryid when they build their parameters, so it must be assigned before they are
        // called.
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
     * 标签点击
     */
    @OnClick(R.id.tv2)
    void OnclickTv2 (){
        // Same as the tv1 handler, for the second tag. id2 holds the second category's name as
        // loadType set it.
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
     * 标签点击
     */
    @OnClick(R.id.tv3)
    void OnclickTv3 (){
        // Third tag. Here the loads are started before the restyling, which is fine because both
        // steps only depend on categoryid, and that is already assigned.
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
     * 标签点击
     */
    @OnClick(R.id.tv4)
    void OnclickTv4 (){
        // Fourth tag. The category filter changes but the search title is kept, so loadData still
        // applies any earlier search together with the new category.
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
     * 标签点击
     */
    @OnClick(R.id.tv5)
    void OnclickTv5 (){
        // Fifth tag. Only the two list loads rerun; the tag texts, the counters and the banner are
        // not requested again.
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
     * 标签点击
     */
    @OnClick(R.id.tv6)
    void OnclickTv6 (){
        // Sixth tag. The paging cursors page and page2 go back to 2 through loadData and loadZhi,
        // so scrolling continues from the new first page.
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
     * 标签点击
     */
    @OnClick(R.id.tv7)
    void OnclickTv7 (){
        // Seventh tag. The visible panel stays as it is, so a tag chosen while panel 2 is shown
        // also refreshes the hidden panel-1 lists.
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
     * 标签点击
     */
    @OnClick(R.id.tv8)
    void OnclickTv8 (){
        // tv8 doubles as a 更多 button. loadType gives it that text when there are more than eight
        // category entries. In that case it does not filter: it opens LuntanTypeActivity with type
        // "5" and request code 123, and the chosen category comes back through onActivityResult.
        if (tv8.getText().toString().equals("更多"))
        {
            Intent intent=new Intent(DuiXangActivity.this, LuntanTypeActivity.class);
            intent.putExtra("type","5");
            startActivityForResult(intent,123);
        }

        else {
            // With eight or fewer entries, tv8 is an ordinary tag holding the eighth category's
            // name, handled like the others.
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
     * 搜索
     */
    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.img_add)
    ImageView img_add;

    /**
     *关闭键盘
     * @param view
     */
    public static void HideKeyboard(View view) {
        // Hides the soft keyboard for the window that holds the given view, but only when the
        // input method manager reports it as active. Any view attached to the window can be
        // passed.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }

    }

    /**
     * 左右按钮点击事件
     */
    @OnClick(R.id.re3)
    void OnClickre3 (){
        // re3 and re2 lead to the same state. Panel 2 shows only recyclerView2, hides relative,
        // and sets type to "2" so that scroll paging goes to loadDatapage2. Switching panels does
        // not reload any data.
        re3.setVisibility(View.VISIBLE);
        re4.setVisibility(View.GONE);
        re2.setVisibility(View.VISIBLE);
        re1.setVisibility(View.GONE);
        recyclerView1.setVisibility(View.GONE);
        recyclerView2.setVisibility(View.VISIBLE);
        recyclerView3.setVisibility(View.GONE);
        relative.setVisibility(View.GONE);
        type="2";
    }

    /**
     * 左右按钮点击事件
     */
    @OnClick(R.id.re1)
    void OnClickre1 (){
        // Returns to panel 1. recyclerView1, recyclerView3 and relative become visible, and type
        // "1" sends bottom-of-scroll paging to loadDatapage for recyclerView3.
        re1.setVisibility(View.VISIBLE);
        re2.setVisibility(View.GONE);
        re4.setVisibility(View.VISIBLE);
        re3.setVisibility(View.GONE);
        recyclerView1.setVisibility(View.VISIBLE);
        recyclerView2.setVisibility(View.GONE);
        recyclerView3.setVisibility(View.VISIBLE);
        relative.setVisibility(View.VISIBLE);
        type="1";
    }

    /**
     * 左右按钮点击事件
     */
    @OnClick(R.id.re2)
    void OnClickre2 (){
        // Identical to OnClickre3, so both right-hand buttons select panel 2.
        re3.setVisibility(View.VISIBLE);
        re4.setVisibility(View.GONE);
        re2.setVisibility(View.VISIBLE);
        re1.setVisibility(View.GONE);
        recyclerView1.setVisibility(View.GONE);
        recyclerView2.setVisibility(View.VISIBLE);
        recyclerView3.setVisibility(View.GONE);
        relative.setVisibility(View.GONE);
        type="2";
    }

    /**
     * 发布
     */
    @OnClick(R.id.img_add)
    void OnClickPublish(){
        // Publishing first checks the member through loadData2(String, String). It passes the
        // publish page address for type 6, built with the stored user id, and the type "6" for the
        // editor screen.
        loadData2("http://www.forum-host.example/sc-demo-api/clb/h5/Detail/ftiezi?memberid="+ SharedPreferenceUtils.getUserId()+"&type="+"6","6");

    }

    /**
     * Static factory that returns a new ActionFragment3 instance.
     */
    public static ActionFragment3 create() {
        return new ActionFragment3();
    }



    @Override
    public Object setLayout() {
        // Layout resource id for this screen, returned to the base class as an Object.
        return R.layout.huzhufragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // The order of setup matters. The first two lists need their adapters before the loadData
        // and loadZhi callbacks call setNewData on them, so they are initialised first.
        // recyclerView3 is initialised later, in loadData's success callback. setEvent installs
        // the scroll pager, and type is set to "1" to match the panel-1 visibility applied below.
        StatusBarUtil.setStatusTextColor(true,this);
        include_toolbar.setVisibility(View.VISIBLE);
        initRefreshLayout(mRefresh);
        tv_toolbar_title.setText("找对象");
        tv_title.setText("找对象");
        re_top.setVisibility(View.GONE);
        initRecyclerView();
        initRecyclerView2();
        loadData();
        loadZhi();
        loadType();
        getTitle2();
        getPic();
        type="1";
        setEvent();
        re1.setVisibility(View.VISIBLE);
        re2.setVisibility(View.GONE);
        re4.setVisibility(View.VISIBLE);
        re3.setVisibility(View.GONE);
        recyclerView1.setVisibility(View.VISIBLE);
        recyclerView2.setVisibility(View.GONE);
        recyclerView3.setVisibility(View.VISIBLE);
        relative.setVisibility(View.VISIBLE);

        // Search runs only on the IME search action. An empty box clears title and a non-empty one
        // sets it; in both cases panel 1 is shown and only loadData reruns, because loadZhi sends
        // no title. loadData also refreshes recyclerView3 through loadData2 when more than three
        // records match. Returning true consumes the action, and other actions return false.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if ( TextUtils.isEmpty(et_search.getText().toString()))
                    {
                        title="";
                        type="1";
                        re1.setVisibility(View.VISIBLE);
                        re2.setVisibility(View.GONE);
                        re4.setVisibility(View.VISIBLE);
                        re3.setVisibility(View.GONE);
                        recyclerView1.setVisibility(View.VISIBLE);
                        recyclerView2.setVisibility(View.GONE);
                        recyclerView3.setVisibility(View.VISIBLE);
                        relative.setVisibility(View.VISIBLE);
                        loadData();
                    }
                    else {
                        type="1";
                        title=et_search.getText().toString();
                        re1.setVisibility(View.VISIBLE);
                        re2.setVisibility(View.GONE);
                        re4.setVisibility(View.VISIBLE);
                        re3.setVisibility(View.GONE);
                        recyclerView1.setVisibility(View.VISIBLE);
                        recyclerView2.setVisibility(View.GONE);
                        recyclerView3.setVisibility(View.VISIBLE);
                        relative.setVisibility(View.VISIBLE);
                        loadData();
                     }
                    return true;
                }
                return false;
            }
        });
        img_add.setVisibility(View.VISIBLE);


    }



    /**
     * 获取统计数量title信息
     */
        private  void getTitle2(){

        // Requests the discussion counters with type "6" and reads the first entry of
        // data.page.records. Its taolunnum goes to totle_num and its jtaolunnum to totle_num2. An
        // empty records array leaves the previous text untouched, and errors are ignored, so the
        // counters keep their last values.
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("type", "6");

        String mUrl= "clb/api/ztaolunnum/getZptypeList";
        JSON.toJSONString(param);
        RestClientBuilder builder=RestClient.builder();
        builder.url(mUrl).params(param).
                success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject json= JSON.parseObject(response);
                        JSONObject obj = json.getJSONObject("data");
                        JSONObject page  = obj.getJSONObject("page");
                        JSONArray zonghe=page.getJSONArray("records");
                        if (zonghe.isEmpty()) {
                            return;
                        }
                        JSONObject obj41= JSON.parseObject(zonghe.getString(0));
                        // A missing or empty count prints as 0. For example, taolunnum "" gives
                        // 讨论数：0, while "12" gives 讨论数：12.
                        if (TextUtils.isEmpty(obj41.getString("taolunnum")))
                        {totle_num.setText("讨论数：0");}
                        else {
                            totle_num.setText("讨论数："+obj41.getString("taolunnum"));}


                        if (TextUtils.isEmpty(obj41.getString("jtaolunnum")))
                        {totle_num2.setText("今日：0");}
                        else {
                            totle_num2.setText("今日："+obj41.getString("jtaolunnum"));}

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
     * 广告
     */
    private void getPic() {

        // Fetches the banner record with id "6" and passes data.imageurl to loadImg for top_bg.
        // The error callback is empty, so a failed request leaves the current image in place.
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("id", "6");
        String mUrl= "clb/api/ztiezi/getGuanggao";
        JSON.toJSONString(param);
        RestClientBuilder builder=RestClient.builder();
        builder.url(mUrl).params(param).
                success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject json = JSON.parseObject(response);
                        JSONObject jsonObj = json.getJSONObject("data");
                        loadImg(jsonObj.getString("imageurl"), top_bg);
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


    @Override
    public RecyclerView getRecyclerView() {
        // Reports recyclerView1 to EmptyActivity as this screen's list.
        return recyclerView1;
    }


    @Override
    public void emptyLoadData() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets both paging cursors and reruns every load: the lists, the
        // category tags, the counters and the banner. categoryid and title are kept, so the
        // refreshed lists keep the current filter, while loadType rewrites the tag texts.
        page=2;
         page2 = 2;
        loadData();
        loadZhi();
        loadType();
        getTitle2();
        getPic();
    }


    /**
     * 初始化RecyclerView
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerView() {
        // Nested scrolling is turned off so that the list lays out inside the NestedScrollView,
        // and the outer view drives scrolling and bottom detection. Clicks on item children come
        // back to onItemChildClick.
        recyclerView1.setNestedScrollingEnabled(false);
        manager = new LinearLayoutManager(this);
        recyclerView1.setLayoutManager(manager);
        mDataConverter = new HuzhuConverter();
        mAdapter = new KejiaAdapter(R.layout.item_kejiao7, mDataConverter.ENTITIES);
        recyclerView1.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 初始化RecyclerView
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerView2() {
        // Same pattern for recyclerView2, using Action1Converter and Action1Adapter with the
        // fragment_action_item row layout.
        recyclerView2.setNestedScrollingEnabled(false);
        manager2 = new LinearLayoutManager(this);
        recyclerView2.setLayoutManager(manager2);
        mDataConverter2 = new Action1Converter();
        mAdapter2 = new Action1Adapter(R.layout.fragment_action_item, mDataConverter2.ENTITIES);
        recyclerView2.setAdapter(mAdapter2);
        mAdapter2.setOnItemChildClickListener(this);
    }
    /**
     * 初始化RecyclerView
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerView3() {
        // Called on every loadData success that has more than three records. Each call replaces
        // manager3, mDataConverter3 and mAdapter3 with new instances before loadData2 fills them,
        // so any rows paged in earlier are dropped.
        recyclerView3.setNestedScrollingEnabled(false);
        manager3 = new LinearLayoutManager(this);
        recyclerView3.setLayoutManager(manager3);
        mDataConverter3 = new HuzhuConverter2();
        mAdapter3 = new AhuzhuAdapter(R.layout.fragment_action_item4, mDataConverter3.ENTITIES);
        recyclerView3.setAdapter(mAdapter3);
        mAdapter3.setOnItemChildClickListener(this);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked child's id decides which adapter's row is read: relatvie_kejiao reads
        // mAdapter, relatvie_zhaoduixiang reads mAdapter2, and relatvie_zhaoduixiang2 reads
        // mAdapter3. Each case opens ZiXunInfoActivity titled 互助详情 and passes the row's title,
        // image, introduction and type.
        switch (view.getId()) {
            case R.id.relatvie_kejiao:
                final BaseEntity entity = mAdapter.getData().get(position);
                Intent intent = new Intent(DuiXangActivity.this, ZiXunInfoActivity.class);
                intent.putExtra("title", "互助详情");
                // When the app flag "key" is true, the detail address (htiezi) carries only the
                // post id. Otherwise the tiezi address also carries the stored member id. For
                // example, a row with id 42 and the flag false gives the tiezi address with
                // memberid set to the user id and tieziid=42.
                if (SharedPreferenceUtils.getAppFlag("key")){
                intent.putExtra("url","http://www.forum-host.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid="+entity.getField("id"));
                intent.putExtra("ac_title",entity.getField("title"));
                intent.putExtra("ac_image",entity.getField("image"));
                intent.putExtra("ac_introduction",entity.getField("introduction"));
                intent.putExtra("type",entity.getField("type"));
               } else
                   {
                intent.putExtra("url","http://www.forum-host.example/sc-demo-api/clb/h5/Detail/tiezi?memberid="+SharedPreferenceUtils.getUserId()+"&tieziid="+entity.getField("id"));
                intent.putExtra("ac_title",entity.getField("title"));
                intent.putExtra("ac_image",entity.getField("image"));
                intent.putExtra("ac_introduction",entity.getField("introduction"));
                intent.putExtra("type",entity.getField("type"));
               }

                startActivity(intent);
                break;
            case R.id.relatvie_zhaoduixiang:
                // Any exception from reading the row or building the intent is caught and dropped.
                // For example, an out-of-range position ends the click without opening a detail
                // screen.
                try {
                    final BaseEntity entity2= mAdapter2.getData().get(position);
                    Intent intent2 = new Intent(DuiXangActivity.this, ZiXunInfoActivity.class);
                    intent2.putExtra("title","互助详情");
                    if (SharedPreferenceUtils.getAppFlag("key")){
                        intent2.putExtra("url","http://www.forum-host.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid="+entity2.getField("id"));
                        intent2.putExtra("ac_title",entity2.getField("title"));
                        intent2.putExtra("ac_image",entity2.getField("image"));
                        intent2.putExtra("ac_introduction",entity2.getField("introduction"));
                        intent2.putExtra("type",entity2.getField("type"));
                    } else
                    {
                        intent2.putExtra("url","http://www.forum-host.example/sc-demo-api/clb/h5/Detail/tiezi?memberid="+SharedPreferenceUtils.getUserId()+"&tieziid="+entity2.getField("id"));
                        intent2.putExtra("ac_title",entity2.getField("title"));
                        intent2.putExtra("ac_image",entity2.getField("image"));
                        intent2.putExtra("ac_introduction",entity2.getField("introduction"));
                        intent2.putExtra("type",entity2.getField("type"));
                    }
                    startActivity(intent2);
                }
                catch (Exception e)
                { }
                  break;

            case R.id.relatvie_zhaoduixiang2:
                try {
                    // Rows of recyclerView3 are read from mAdapter3, which is whichever instance
                    // the latest initRecyclerView3 call created.
                    final BaseEntity entity3= mAdapter3.getData().get(position);
                    Intent intent3 = new Intent(DuiXangActivity.this, ZiXunInfoActivity.class);
                    intent3.putExtra("title","互助详情");
                    if (SharedPreferenceUtils.getAppFlag("key")){
                        intent3.putExtra("url","http://www.forum-host.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid="+entity3.getField("id"));
                        intent3.putExtra("ac_title",entity3.getField("title"));
                        intent3.putExtra("ac_image",entity3.getField("image"));
                        intent3.putExtra("ac_introduction",entity3.getField("introduction"));
                        intent3.putExtra("type",entity3.getField("type"));
                    } else
                    {
                        intent3.putExtra("url","http://www.forum-host.example/sc-demo-api/clb/h5/Detail/tiezi?memberid="+SharedPreferenceUtils.getUserId()+"&tieziid="+entity3.getField("id"));
                        intent3.putExtra("ac_title",entity3.getField("title"));
                        intent3.putExtra("ac_image",entity3.getField("image"));
                        intent3.putExtra("ac_introduction",entity3.getField("introduction"));
                        intent3.putExtra("type",entity3.getField("type"));
                    }
                    startActivity(intent3);
                }
                catch (Exception e)
                { }
                break;
            default:
                break;
        }
    }


    /**
     * 加载数据
     */
    private void loadData() {
        // Any reload fetches page 1 here and in loadData2/loadZhi, so the next bottom-of-scroll
        // fetch must ask for page 2. page is reset before the request starts, whatever its
        // outcome; loadZhi resets page2.
        page = 2;
        // Fetches the first five gongzuoList posts for type "6", filtered by categoryid and title,
        // into recyclerView1. The loader(this) call ties the request to this activity.
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        String mUrl= "clb/api/ztiezi/gongzuoList";
        param.put("limit","5");
        param.put("page","1");
        param.put("type","6");
        param.put("categoryname",categoryid);
        param.put("title",title);
        JSON.toJSONString(param);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).params(param)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject json = JSON.parseObject(response);
                        JSONObject obj = json.getJSONObject("data");
                        JSONObject page  = obj.getJSONObject("page");
                        JSONArray jsonArr = page.getJSONArray("records");
                        // More than three records also brings in the third list: initRecyclerView3
                        // builds fresh objects and loadData2() fetches eight records into them.
                        // With three or fewer, recyclerView3 loses its adapter and shows nothing.
                        // For example, 4 records fill both lists, while 3 fill only recyclerView1.
                        if (jsonArr.size()>3)
                        {
                            initRecyclerView3();
                            loadData2();
                         } else {
                            recyclerView3.setAdapter(null);
                         }
                        mRefresh.setRefreshing(false);
                        // The converter is emptied before parsing, so recyclerView1 holds only
                        // this response's records and not entries from earlier loads.
                        mDataConverter.clearData();
                        mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // On failure recyclerView1 keeps its previous rows, and recyclerView3 is
                        // neither rebuilt nor detached.
                        mRefresh.setRefreshing(false);
                        }
                })
                .build()
                .get();
    }

    /**
     * 加载数据
     */
    private void loadData2() {
        // No-argument overload. It sends the same gongzuoList query as loadData but with limit 8,
        // and its result fills recyclerView3. Success sets type2 to "1", which enables scroll
        // paging in panel 1, and an error sets it to "2", which disables it.
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        String mUrl= "clb/api/ztiezi/gongzuoList";
        param.put("limit","8");
        param.put("page","1");
        param.put("type","6");
        param.put("categoryname",categoryid);
        param.put("title",title);
        JSON.toJSONString(param);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).params(param)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        type2="1";
                        mRefresh.setRefreshing(false);
                        mDataConverter3.clearData();
                        mAdapter3.setNewData(mDataConverter3.setJsonData(response).convert());

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        type2="2";
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .get();
    }




    private void loadType() {
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        String mUrl= "clb/api/ztctype/getZtctypeList";
        RestClientBuilder builder = RestClient.builder();
            builder.url(mUrl).loader(this)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            mRefresh.setRefreshing(false);
                           // The category response is edited as text. A 全部 entry with an empty id
                           // is spliced in right after the first '[', which must open the records
                           // array, so the new entry becomes records[0]. For example, three server
                           // categories give a size of 4: tv1 shows 全部 and tv2 to tv4 show the
                           // three names.
                           int rip= response.indexOf("[");
                           String firstpart = response.substring(0,rip+1);
                            String lastpart = response.substring(rip+1,response.length());
                            // 在列表最前面插入"全部"分类
                            String str="{\n" +
                                    "          \"page\": null,\n" +
                                    "          \"limit\": null,\n" +
                                    "          \"sort\": null,\n" +
                                    "          \"order\": null,\n" +
                                    "          \"id\": \"\",\n" +
                                    "          \"name\": \"全部\",\n" +
                                    "          \"creattime\": \"2020-03-06\"\n" +
                                    "        },";
                            String finalString = firstpart+str+lastpart;
                            JSONObject json = JSON.parseObject(finalString);
                            JSONObject obj = json.getJSONObject("data");
                            JSONObject page = obj.getJSONObject("page");
                            JSONArray duixang  = page.getJSONArray("records");
                            // The branches below map the entry count onto the tags. Each of the
                            // first n tags gets record i's name as its text and, except tv1, as
                            // its id, and the remaining tags are hidden with GONE.
                            if (duixang.size()<1)
                            {
                                tv1.setVisibility(View.GONE);
                                tv2.setVisibility(View.GONE);
                                tv3.setVisibility(View.GONE);
                                tv4.setVisibility(View.GONE);
                                tv5.setVisibility(View.GONE);
                                tv6.setVisibility(View.GONE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);
                            }

                           else if (duixang.size()==1)
                            {
                                JSONObject obj41=JSON.parseObject(duixang.getString(0));
                                id1="";
                                name11=obj41.getString("name");
                                name1=obj41.getString("name");
                                tv1.setText(name1);
                                tv1.setVisibility(View.VISIBLE);
                                // With a single entry, tv2 is INVISIBLE rather than GONE, so it
                                // keeps its space in the layout beside tv1.
                                tv2.setVisibility(View.INVISIBLE);
                                tv3.setVisibility(View.GONE);
                                tv4.setVisibility(View.GONE);
                                tv5.setVisibility(View.GONE);
                                tv6.setVisibility(View.GONE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);

                            }
                           else  if (duixang.size()==2)
                            {
                                JSONObject obj41=JSON.parseObject(duixang.getString(0));
                                JSONObject obj42=JSON.parseObject(duixang.getString(1));
                                id1="";
                                name11=obj41.getString("name");
                                name1=obj41.getString("name");
                                tv1.setText(name1);
                                id2=obj42.getString("name");
                                name22=obj42.getString("name");
                                name2=obj42.getString("name");
                                tv2.setText(name2);
                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.GONE);
                                tv4.setVisibility(View.GONE);
                                tv5.setVisibility(View.GONE);
                                tv6.setVisibility(View.GONE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);

                            }
                           else  if (duixang.size()==3)
                            {
                                JSONObject obj41=JSON.parseObject(duixang.getString(0));
                                JSONObject obj42=JSON.parseObject(duixang.getString(1));
                                JSONObject obj43=JSON.parseObject(duixang.getString(2));

                                id1="";
                                name11=obj41.getString("name");
                                name1=obj41.getString("name");
                                tv1.setText(name1);

                                id2=obj42.getString("name");
                                name22=obj42.getString("name");
                                name2=obj42.getString("name");
                                tv2.setText(name2);

                                id3=obj43.getString("name");
                                name33=obj43.getString("name");
                                name3=obj43.getString("name");
                                tv3.setText(name3);

                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.GONE);
                                tv5.setVisibility(View.GONE);
                                tv6.setVisibility(View.GONE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);

                            }
                           else  if (duixang.size()==4)
                            {
                                JSONObject obj41=JSON.parseObject(duixang.getString(0));
                                JSONObject obj42=JSON.parseObject(duixang.getString(1));
                                JSONObject obj43=JSON.parseObject(duixang.getString(2));
                                JSONObject obj44=JSON.parseObject(duixang.getString(3));

                                id1="";
                                name11=obj41.getString("name");
                                name1=obj41.getString("name");
                                tv1.setText(name1);

                                id2=obj42.getString("name");
                                name22=obj42.getString("name");
                                name2=obj42.getString("name");
                                tv2.setText(name2);

                                id3=obj43.getString("name");
                                name33=obj43.getString("name");
                                name3=obj43.getString("name");
                                tv3.setText(name3);

                                id4=obj44.getString("name");
                                name44=obj44.getString("name");
                                name4=obj44.getString("name");
                                tv4.setText(name4);

                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.GONE);
                                tv6.setVisibility(View.GONE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);

                            }
                           else  if (duixang.size()==5)
                            {
                                JSONObject obj41=JSON.parseObject(duixang.getString(0));
                                JSONObject obj42=JSON.parseObject(duixang.getString(1));
                                JSONObject obj43=JSON.parseObject(duixang.getString(2));
                                JSONObject obj44=JSON.parseObject(duixang.getString(3));
                                JSONObject obj45=JSON.parseObject(duixang.getString(4));

                                id1="";
                                name11=obj41.getString("name");
                                name1=obj41.getString("name");
                                tv1.setText(name1);

                                id2=obj42.getString("name");
                                name22=obj42.getString("name");
                                name2=obj42.getString("name");
                                tv2.setText(name2);

                                id3=obj43.getString("name");
                                name33=obj43.getString("name");
                                name3=obj43.getString("name");
                                tv3.setText(name3);

                                id4=obj44.getString("name");
                                name44=obj44.getString("name");
                                name4=obj44.getString("name");
                                  tv4.setText(name4);

                                id5=obj45.getString("name");
                                name55=obj45.getString("name");
                                name5=obj45.getString("name");
                                tv5.setText(name5);


                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.VISIBLE);
                                // With five entries, tv6 is INVISIBLE rather than GONE, so it
                                // keeps its space in the layout.
                                tv6.setVisibility(View.INVISIBLE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);

                            }
                           else  if (duixang.size()==6)
                            {
                                JSONObject obj41=JSON.parseObject(duixang.getString(0));
                                JSONObject obj42=JSON.parseObject(duixang.getString(1));
                                JSONObject obj43=JSON.parseObject(duixang.getString(2));
                                JSONObject obj44=JSON.parseObject(duixang.getString(3));
                                JSONObject obj45=JSON.parseObject(duixang.getString(4));
                                JSONObject obj46=JSON.parseObject(duixang.getString(5));

                                id1="";
                                name11=obj41.getString("name");
                                name1=obj41.getString("name");
                                tv1.setText(name1);

                                id2=obj42.getString("name");
                                name22=obj42.getString("name");
                                name2=obj42.getString("name");
                                tv2.setText(name2);

                                id3=obj43.getString("name");
                                name33=obj43.getString("name");
                                name3=obj43.getString("name");
                                tv3.setText(name3);

                                id4=obj44.getString("name");
                                name44=obj44.getString("name");
                                name4=obj44.getString("name");
                                tv4.setText(name4);

                                id5=obj45.getString("name");
                                name55=obj45.getString("name");
                                name5=obj45.getString("name");
                                tv5.setText(name5);

                                id6=obj46.getString("name");
                                name66=obj46.getString("name");
                                name6=obj46.getString("name");
                                tv6.setText(name6);

                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.VISIBLE);
                                tv6.setVisibility(View.VISIBLE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);

                            }
                           else  if (duixang.size()==7)
                            {
                                JSONObject obj41=JSON.parseObject(duixang.getString(0));
                                JSONObject obj42=JSON.parseObject(duixang.getString(1));
                                JSONObject obj43=JSON.parseObject(duixang.getString(2));
                                JSONObject obj44=JSON.parseObject(duixang.getString(3));
                                JSONObject obj45=JSON.parseObject(duixang.getString(4));
                                JSONObject obj46=JSON.parseObject(duixang.getString(5));
                                JSONObject obj47=JSON.parseObject(duixang.getString(6));

                                id1="";
                                name11=obj41.getString("name");
                                name1=obj41.getString("name");
                                tv1.setText(name1);

                                id2=obj42.getString("name");
                                name22=obj42.getString("name");
                                name2=obj42.getString("name");
                                tv2.setText(name2);

                                id3=obj43.getString("name");
                                name33=obj43.getString("name");
                                name3=obj43.getString("name");
                                tv3.setText(name3);

                                id4=obj44.getString("name");
                                name44=obj44.getString("name");
                                name4=obj44.getString("name");
                                tv4.setText(name4);

                                id5=obj45.getString("name");
                                name55=obj45.getString("name");
                                name5=obj45.getString("name");
                                tv5.setText(name5);

                                id6=obj46.getString("name");
                                name66=obj46.getString("name");
                                name6=obj46.getString("name");
                                tv6.setText(name6);

                                id7=obj47.getString("name");
                                name77=obj47.getString("name");
                                name7=obj47.getString("name");
                                tv7.setText(name7);

                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.VISIBLE);
                                tv6.setVisibility(View.VISIBLE);
                                tv7.setVisibility(View.VISIBLE);
                                tv8.setVisibility(View.GONE);

                            }
                           else if (duixang.size()==8)
                            {
                                JSONObject obj41=JSON.parseObject(duixang.getString(0));
                                JSONObject obj42=JSON.parseObject(duixang.getString(1));
                                JSONObject obj43=JSON.parseObject(duixang.getString(2));
                                JSONObject obj44=JSON.parseObject(duixang.getString(3));
                                JSONObject obj45=JSON.parseObject(duixang.getString(4));
                                JSONObject obj46=JSON.parseObject(duixang.getString(5));
                                JSONObject obj47=JSON.parseObject(duixang.getString(6));
                                JSONObject obj48=JSON.parseObject(duixang.getString(7));

                                id1="";
                                name11=obj41.getString("name");
                                name1=obj41.getString("name");
                                tv1.setText(name1);

                                id2=obj42.getString("name");
                                name22=obj42.getString("name");
                                name2=obj42.getString("name");
                                tv2.setText(name2);

                                id3=obj43.getString("name");
                                name33=obj43.getString("name");
                                name3=obj43.getString("name");
                                tv3.setText(name3);

                                id4=obj44.getString("name");
                                name44=obj44.getString("name");
                                name4=obj44.getString("name");
                                tv4.setText(name4);

                                id5=obj45.getString("name");
                                name55=obj45.getString("name");
                                name5=obj45.getString("name");
                                tv5.setText(name5);

                                id6=obj46.getString("name");
                                name66=obj46.getString("name");
                                name6=obj46.getString("name");
                                tv6.setText(name6);

                                id7=obj47.getString("name");
                                name77=obj47.getString("name");
                                name7=obj47.getString("name");
                                tv7.setText(name7);

                                id8=obj48.getString("name");
                                name88=obj48.getString("name");
                                name8=obj48.getString("name");
                                tv8.setText(name8);


                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.VISIBLE);
                                tv6.setVisibility(View.VISIBLE);
                                tv7.setVisibility(View.VISIBLE);
                                tv8.setVisibility(View.VISIBLE);
                            }
                           else {
                                // More than eight entries: only the first eight are read. tv8
                                // shows 更多 instead of the eighth name, which makes it the button
                                // that opens the full list, although id8 still holds the eighth
                                // name.
                                JSONObject obj41=JSON.parseObject(duixang.getString(0));
                                JSONObject obj42=JSON.parseObject(duixang.getString(1));
                                JSONObject obj43=JSON.parseObject(duixang.getString(2));
                                JSONObject obj44=JSON.parseObject(duixang.getString(3));
                                JSONObject obj45=JSON.parseObject(duixang.getString(4));
                                JSONObject obj46=JSON.parseObject(duixang.getString(5));
                                JSONObject obj47=JSON.parseObject(duixang.getString(6));
                                JSONObject obj48=JSON.parseObject(duixang.getString(7));

                                id1="";
                                name11=obj41.getString("name");
                                name1=obj41.getString("name");
                                tv1.setText(name1);

                                id2=obj42.getString("name");
                                name22=obj42.getString("name");
                                name2=obj42.getString("name");
                                tv2.setText(name2);

                                id3=obj43.getString("name");
                                name33=obj43.getString("name");
                                name3=obj43.getString("name");
                                tv3.setText(name3);

                                id4=obj44.getString("name");
                                name44=obj44.getString("name");
                                name4=obj44.getString("name");
                                tv4.setText(name4);

                                id5=obj45.getString("name");
                                name55=obj45.getString("name");
                                name5=obj45.getString("name");
                                tv5.setText(name5);

                                id6=obj46.getString("name");
                                name66=obj46.getString("name");
                                name6=obj46.getString("name");
                                tv6.setText(name6);

                                id7=obj47.getString("name");
                                name77=obj47.getString("name");
                                name7=obj47.getString("name");
                                tv7.setText(name7);

                                id8=obj48.getString("name");
                                name8=obj48.getString("name");
                                name88=obj48.getString("name");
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
                        }})
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            // On error the tags keep their previous texts, visibility and ids.
                            mRefresh.setRefreshing(false);
                               }
                    })
                    .build()
                    .get();
        }



    /**
     * 加载数据
     */
    private void loadZhi() {
        // Resets page2, then fetches the first eight jinghuaList posts for type "6" in the current
        // category into recyclerView2. No title is sent. Success sets type3 to "1" and an error
        // sets it to "2".
        page2=2;
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        String mUrl= "clb/api/ztiezi/jinghuaList";
        param.put("limit","8");
        param.put("page","1");
        param.put("type","6");
        param.put("categoryname",categoryid);
        JSON.toJSONString(param);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).params(param)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        type3="1";
                        mRefresh.setRefreshing(false);
                        mDataConverter2.clearData();
                        mAdapter2.setNewData(mDataConverter2.setJsonData(response).convert());

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        type3="2";
                        mRefresh.setRefreshing(false);
                     }
                })
                .build()
                .get();
    }

    /**
     * 校验账号是否被禁用，未禁用时进入发布页
     */

    private void loadData2(String history8,String type ) {
        // Looks up the current member and opens InvitationActivity with the given address and type
        // only when data.forbidden is not "1". A forbidden account gets a toast instead. The
        // parameter type shadows the type field inside this method, so the intent carries the
        // argument, for example "6", and not the panel state.
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        String mUrl= "clb/api/renzheng/getMemberInfo";
        param.put("memberid", SharedPreferenceUtils.getUserId());
        JSON.toJSONString(param);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(param)
                .loader(this)
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonobj = JSON.parseObject(response);
                        JSONObject objdata = jsonobj.getJSONObject("data");
                        if (objdata.getString("forbidden").equals("1"))
                        {
                            ToastUtils.showText(DuiXangActivity.this,"该账号已被禁用，暂不能发布帖子");
                        }else {
                            Intent intent = new Intent(DuiXangActivity.this, InvitationActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("url", history8);
                            startActivity(intent);
                        }
                    }})
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                       }
                })
                .build()
                .get();


    }
    /**
     * 滑动到底部时加载下一页
     */
    private void setEvent() {
        // Paging fires only when the scroll position equals the content height minus the viewport
        // height. For example, 3000 px of content in an 1800 px view triggers at scrollY 1200.
        // isLoading blocks a second request until the current one returns, and the type flags
        // choose which list, if any, may load more.
        sc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (!isLoading && type.equals("1")&&type2.equals("1")) {
                        isLoading = true;
                        // Panel 1 passes the page cursor for recyclerView3; panel 2, below, passes
                        // page2 for recyclerView2.
                        loadDatapage(page);

                    }
                    else if (!isLoading && type.equals("2")&&type3.equals("1")) {
                        isLoading = true;
                        loadDatapage2(page2);

                    }
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadDatapage(int pages) {
        // Requests page pages of gongzuoList with limit 8 and the same filters as loadData2.
        // Unlike the first-page loads, no loader(this) is attached to this request.
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        String mUrl= "clb/api/ztiezi/gongzuoList";
        param.put("limit","8");
        param.put("page",String.valueOf(pages));
        param.put("type","6");
        param.put("categoryname",categoryid);
        param.put("title",title);
        JSON.toJSONString(param);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).params(param)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        JSONObject json= JSON.parseObject(response);
                        JSONObject data = json.getJSONObject("data");
                        JSONObject pageObject  = data.getJSONObject("page");
                        JSONArray records = pageObject.getJSONArray("records");
                        // A non-empty page goes to mAdapter3 through setNewData, and
                        // mDataConverter3 is not cleared first here, unlike in loadData2. page
                        // then rises by one and type2 stays "1". For example, page 2 with records
                        // moves the cursor to 3. An empty page sets type2 to "2", which stops
                        // scroll requests until loadData2 succeeds again. isLoading is cleared on
                        // every path so that later scrolls are not blocked.
                        if (records.size()>0)
                        {
                            isLoading = false;
                            mAdapter3.setNewData(mDataConverter3.setJsonData(response).convert());
                            page++;
                            type2="1";
                        }
                        else  {
                            isLoading = false;
                            type2="2";
                            }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // An error ends paging for panel 1 in the same way an empty page does, and
                        // it also clears isLoading.
                        LogUtils.d("error");
                        mRefresh.setRefreshing(false);
                        isLoading = false;
                        type2="2";

                    }
                })
                .build()
                .get();
    }

    /**
     * 加载数据
     */
    private void loadDatapage2(int pages) {
        // Same paging for recyclerView2, using jinghuaList, page2 and type3, with no title. Once
        // type3 is "2" the listener stops calling this method, so only a successful loadZhi turns
        // it back to "1". mDataConverter2 is not cleared before setJsonData here.
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        String mUrl= "clb/api/ztiezi/jinghuaList";
        param.put("limit","8");
        param.put("page",String.valueOf(pages));
        param.put("type","6");
        param.put("categoryname",categoryid);
        JSON.toJSONString(param);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).params(param)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        JSONObject json= JSON.parseObject(response);
                        JSONObject data = json.getJSONObject("data");
                        JSONObject page  = data.getJSONObject("page");
                        JSONArray records = page.getJSONArray("records");
                        // For example, page2 of 2 with records updates the list and moves page2 to
                        // 3. An empty result sets type3 to "2", and panel 2 makes no further
                        // scroll loads.
                        if (records.size()>0)
                        {
                            isLoading = false;
                            mAdapter2.setNewData(mDataConverter2.setJsonData(response).convert());
                            page2++;
                            type3="1";

                        }
                        else  {
                            isLoading = false;
                            type3="2";

                         }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.d("error");
                        mRefresh.setRefreshing(false);
                        isLoading = false;
                        type3="2";

                    }
                })
                .build()
                .get();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the 更多 flow is handled, and both the request code and the result code must be 123.
        // The returned id becomes categoryid, both lists reload, and all eight tags are styled as
        // unselected because the chosen category need not be one of the visible tags.
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==123&&requestCode==123){
            categoryid = data.getStringExtra("id");
            loadZhi();
            loadData();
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
