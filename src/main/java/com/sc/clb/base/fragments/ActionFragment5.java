/*
 * Shows three record lists from one backend. List 1 is a short first page and list 3 a longer one,
 * both from gongzuoList; list 2 comes from jinghuaList. All three lists are filtered by a shared
 * categoryid, and lists 1 and 3 also by a search title. loadType fills up to eight category chips,
 * and tapping a chip or returning from the category picker stores categoryid and reruns loadData
 * and loadZhi. Header buttons switch the type state between lists 1 and 3 and list 2, and reaching
 * the scroll bottom pages the visible list, guarded by isLoading, type2 and type3. Tapping a row
 * opens a detail screen.
 */
package com.sc.clb.base.fragments;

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
 * One listener serves item child clicks from all three adapters; each adapter registers this
 * fragment in its init method.
 */
public class ActionFragment5 extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Pull-to-refresh container passed to initRefreshLayout in onBindView. Every load's success
     * and error handler calls setRefreshing(false) on it, mostly inside try blocks that discard
     * any exception.
     */
    @BindView(R.id.sw)
    SwipeRefreshLayout mRefresh;
    /**
     * Adapter for list 1 (recyclerView1). Only loadData fills it, with the rows its converter
     * builds from a five-row first page.
     */
    private KejiaAdapter mAdapter;
    /**
     * Adapter for list 2 (recyclerView2). loadZhi fills it with the first page, and loadDatapage2
     * fills it during scroll paging.
     */
    private Action1Adapter mAdapter2;
    /**
     * Adapter for list 3 (recyclerView3). It stays null until initRecyclerView3 runs inside
     * loadData's success handler, and each later run replaces it with a new instance. Paging into
     * it happens only while type2 is "1", and only loadData2 and loadDatapage set that value, both
     * after the adapter exists.
     */
    private AhuzhuAdapter mAdapter3;

    /**
     * Visible only on the type "1" view, together with recyclerView3 and relative.
     */
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    /**
     * Shown with lists 1 and 3 and hidden whenever the screen switches to list 2.
     */
    @BindView(R.id.relative)
    RelativeLayout relative;
    /**
     * Visible only on the type "2" view.
     */
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * Holds list 3. loadData detaches its adapter when the first five-row page has three records
     * or fewer.
     */
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;

    /**
     * Each adapter is built over its converter's ENTITIES collection. Every first-page load calls
     * clearData on its converter before converting the new response; the paging loads do not.
     */
    private HuzhuConverter mDataConverter;
    private Action1Converter mDataConverter2;
    private HuzhuConverter2 mDataConverter3;
    /**
     * One LinearLayoutManager per list. manager3 is recreated each time initRecyclerView3 runs.
     */
    private LinearLayoutManager manager;
    private LinearLayoutManager manager2;
    private LinearLayoutManager manager3;
    /**
     * Outer scroll view that setEvent watches for the bottom edge. The three inner lists have
     * nested scrolling switched off in their init methods.
     */
    @BindView(R.id.sc)
    NestedScrollView sc;
    /**
     * Banner image; getPic loads it from the data.imageurl field of its response.
     */
    @BindView(R.id.top_bg)
    ImageView top_bg;
    /**
     * Written only by getTitle2: totle_num from taolunnum and totle_num2 from jtaolunnum. Each
     * falls back to 0 when its field is missing or empty.
     */
    @BindView(R.id.totle_num)
    TextView totle_num;
    @BindView(R.id.totle_num2)
    TextView totle_num2;
    /**
     * Hidden once in onBindView; no other code here changes its visibility.
     */
    @BindView(R.id.re_top)
    RelativeLayout re_top;
    /**
     * Eight category chips. loadType sets their text and visibility from the category records; tv1
     * always carries the entry loadType splices in front. With more than eight entries, tv8
     * becomes the overflow button that opens the category picker.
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
     * Set once to a fixed title in onBindView.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Header toggles. re1 and re4 are visible together on the type "1" view, re2 and re3 together
     * on the type "2" view. re1, re2 and re3 have click handlers that switch the view; re4 has
     * none here.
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
     * Search box. Its IME search action stores the text in title and reloads list 1, and through
     * loadData list 3 as well.
     */
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Set before each scroll-page request and cleared when that page returns, successfully (with or
     * without records) or with an error.
     */
    private boolean isLoading=false;
    /**
     * Selects the visible view: "1" for lists 1 and 3, "2" for list 2. The scroll listener reads
     * it to decide which list to page.
     */
    private String type = "1";
    /**
     * Paging flag for list 3. It is empty until loadData2 answers, "1" after a successful first
     * page or a non-empty next page, and "2" after an error or an empty next page. Scroll paging
     * of list 3 runs only while it is "1".
     */
    private String type2 = "";
    /**
     * Paging flag for list 2, with the same meaning as type2. loadZhi and loadDatapage2 set it.
     */
    private String type3 = "";
    /**
     * These are the next pages to request for list 3 (page) and list 2 (page2). They start at 2
     * because the first-page loads always ask for page 1. loadData resets page, loadZhi resets
     * page2, and onRefresh resets both to 2.
     */
    private int page = 2;
    private int page2 = 2;
    /**
     * Search text sent as the title parameter by loadData, loadData2 and loadDatapage. The
     * jinghuaList requests for list 2 do not send it.
     */
    private String title = "";
    /**
     * loadType writes the same record name into both nameN and nameNN for chip N; no other code
     * here reads them.
     */
    private String name1;
    private String name2;
    private String name3;
    private String name4;
    private String name5;
    private String name6;
    private String name7;
    private String name8;
    private String name11;
    private String name22;
    private String name33;
    private String name44;
    private String name55;
    private String name66;
    private String name77;
    private String name88;

    /**
     * Current category filter, sent as categoryname by every list request. It starts empty; a chip
     * handler or the picker result in onActivityResult replaces it.
     */
    private String categoryid = "";
    /**
     * Per-chip filter values. loadType sets id1 to an empty string and fills id2 to id8 from each
     * record's name field, so categoryname receives a name for chips 2 to 8. Slots past the
     * current record count keep values from an earlier loadType run, but their chips are GONE and
     * cannot be tapped.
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
     * Each chip handler sets categoryid from its own slot and restyles the chips so only the
     * tapped one uses bac2_60 with white text. It then reloads both category-filtered lists.
     * loadData and loadZhi also reset the paging counters.
     */
    @OnClick(R.id.tv1)
    void OnclickTv1() {
        // categoryid has to change before the loads, because loadData and loadZhi read it when
        // they build their request parameters.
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
        // Both first-page loads run even though only one view is visible, so the hidden list is
        // refreshed for the new category as well. The view type itself is left unchanged.
        loadData();
        loadZhi();
    }

    /**
     * Slot 2 version of the tv1 handler; only the highlighted chip and the id slot differ.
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
     * Here the loads start before the restyle. The order does not change the requests, because
     * categoryid is already assigned when loadData and loadZhi read it.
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
     * Slot 4 version of the same pattern: assign the filter, reload both lists, then highlight tv4
     * and reset the other seven chips.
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
     * Slot 5 version; the loads see id5, and only tv5 keeps the highlighted style.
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
     * Slot 6 version; the loads see id6, and only tv6 keeps the highlighted style.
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
     * Slot 7 version; the loads see id7, and only tv7 keeps the highlighted style.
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
     * tv8 acts either as the eighth chip or as the overflow button, depending on the label
     * loadType gave it.
     */
    @OnClick(R.id.tv8)
    void OnclickTv8() {
        // loadType writes this literal label only when there are more than eight category entries.
        // Otherwise tv8 shows the eighth name and behaves like the other chips.
        if (tv8.getText().toString().equals("更多")) {
            Intent intent = new Intent(getActivity(), LuntanTypeActivity.class);
            intent.putExtra("type", "5");
            // onActivityResult matches this request code 123 and also requires result code 123
            // before it applies the picked id. The extra type "5" is passed to the picker
            // unchanged.
            startActivityForResult(intent, 123);
        } else {
            // Reached only when tv8 shows a real category name, so id8 matches the visible label.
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

    @OnClick(R.id.re3)
    void OnClickre3() {
        // Switches to the type "2" view: list 2 is shown, lists 1 and 3 and relative are hidden,
        // and re2 and re3 replace re1 and re4. No request is made, so list 2 keeps whatever
        // loadZhi or paging last loaded.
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

    @OnClick(R.id.re1)
    void OnClickre1() {
        // Switches back to the type "1" view, the mirror of OnClickre3. Nothing reloads; lists 1
        // and 3 show their last loaded rows.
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

    @OnClick(R.id.re2)
    void OnClickre2() {
        // Same visibility changes and type value as OnClickre3.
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
     * Factory with no arguments. All state comes from field initialisers and onBindView.
     */
    public static ActionFragment5 create() {
        return new ActionFragment5();
    }

    @Override
    public Object setLayout() {
        return R.layout.huzhufragment2;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        // Order matters here. Lists 1 and 2 get their adapters before loadData and loadZhi send
        // requests, while list 3's adapter is created later in loadData's success handler. The
        // scroll listener from setEvent cannot page yet, because type2 and type3 stay empty until
        // the first-page handlers set them.
        initRefreshLayout(mRefresh);
        tv_title.setText("找对象");
        // re_top stays hidden for this screen; nothing below shows it again.
        re_top.setVisibility(View.GONE);
        initRecyclerView();
        initRecyclerView2();
        loadData();
        loadZhi();
        // loadType fills the chips independently of the list loads, so the first list requests go
        // out with the empty initial categoryid.
        loadType();
        getTitle2();
        getPic();
        setEvent();
        // The initial view is type "1": lists 1 and 3 are visible and list 2 is hidden.
        type = "1";
        re1.setVisibility(View.VISIBLE);
        re2.setVisibility(View.GONE);
        re4.setVisibility(View.VISIBLE);
        re3.setVisibility(View.GONE);
        recyclerView1.setVisibility(View.VISIBLE);
        recyclerView2.setVisibility(View.GONE);
        recyclerView3.setVisibility(View.VISIBLE);
        relative.setVisibility(View.VISIBLE);
        // Only the IME search action is handled. It returns true to consume the action; any other
        // action returns false so the default handling applies.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box clears title, so the next gongzuoList requests carry no search
                    // text. Both branches reload list 1 and force the type "1" view, where search
                    // results appear. loadZhi is not called because the jinghuaList request has no
                    // title parameter.
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        title = "";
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
                        return true;
                    } else {
                        // Non-empty text becomes the title parameter of loadData. When that first
                        // page has more than three rows, loadData2 also sends it, and later pages
                        // of list 3 from loadDatapage do too.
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
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void setEvent() {
        // Bottom-of-scroll paging. The check matches only when scrollY equals the content height
        // minus the viewport height. For example, with 2400 px of content in a 1600 px view it
        // matches at scrollY 800.
        sc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // isLoading blocks a second page request while one is in flight. type picks
                    // the visible list, and type2 must be "1", meaning list 3's last answer was
                    // not empty or failed.
                    if (!isLoading && type.equals("1")&& type2.equals("1")) {
                        isLoading = true;
                        // page holds the next page number; loadDatapage advances it only after a
                        // non-empty answer.
                        loadDatapage(page);

                    }
                    else if (!isLoading && type.equals("2")&& type3.equals("1")) {
                        // Same guard for list 2, using type3 and the separate counter page2.
                        isLoading = true;

                        loadDatapage2(page2);
                    }
                }
            }
        });
    }

    /**
     * Fetches counters with type 6 and shows the first record's taolunnum and jtaolunnum. An empty
     * records array returns early and leaves both labels unchanged; the error handler does
     * nothing.
     */
    private void getTitle2() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("type", "6");
        String mUrl = "clb/api/ztaolunnum/getZptypeList";
        JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject parseObject = JSON.parseObject(response);
                        JSONObject object = parseObject.getJSONObject("data");
                        JSONObject object2 = object.getJSONObject("page");
                        JSONArray array = object2.getJSONArray("records");
                        // Only record 0 is read, so additional records have no effect on the
                        // labels.
                        if (array.isEmpty()) {
                            return;
                        }
                        String string = array.getString(0);
                        JSONObject parseObject2 = JSONObject.parseObject(string);
                        // TextUtils.isEmpty is true for both null and an empty string, so a
                        // missing field also shows 0.
                        if (TextUtils.isEmpty(parseObject2.getString("taolunnum"))) {
                            totle_num.setText("讨论数：" + "0");
                        } else {
                            totle_num.setText("讨论数：" + parseObject2.getString("taolunnum"));
                        }

                        if (TextUtils.isEmpty(parseObject2.getString("jtaolunnum"))) {
                            totle_num2.setText("今日：" + "0");
                        } else {
                            totle_num2.setText("今日：" + parseObject2.getString("jtaolunnum"));
                        }
                    }
                })
                .error(new IError() {

                    @Override
                    public void onError(int code, String msg) {
                    }

                }).build().get();

    }


    /**
     * Loads the banner for id 6. The data.imageurl field of the response goes to loadImg with
     * top_bg as the target; the error handler does nothing, so the current image stays.
     */
    private void getPic() {

        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("id", "6");
        String mUrl = "clb/api/ztiezi/getGuanggao";
        JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = JSON.parseObject(response);
                        JSONObject obj = object.getJSONObject("data");
                        loadImg(obj.getString("imageurl"), top_bg);
                    }
                })
                .error(new IError() {

                    @Override
                    public void onError(int code, String msg) {
                    }

                }).build().get();

    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView1;
    }


    @Override
    public void emptyLoadData() {
    }

    @Override
    public void onRefresh() {
        page = 2;
        page2 = 2;
        getTitle2();
        getPic();
        loadData();
        loadZhi();
        loadType();
    }

    /**
     * Sets up list 1. With nested scrolling off, the list scrolls as part of the outer
     * NestedScrollView; the try discards any exception from that call. Child clicks are reported
     * to onItemChildClick.
     */
    private void initRecyclerView() {
        try{
            recyclerView1.setNestedScrollingEnabled(false);
        }catch (Exception e){

        }
        manager = new LinearLayoutManager(getActivity());
        recyclerView1.setLayoutManager(manager);
        mDataConverter = new HuzhuConverter();
        mAdapter = new KejiaAdapter(R.layout.item_kejiao7, mDataConverter.ENTITIES);
        recyclerView1.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);

    }

    /**
     * Same setup for list 2, using Action1Converter and the fragment_action_item row layout.
     */
    private void initRecyclerView2() {
        try{
            recyclerView2.setNestedScrollingEnabled(false);
        }catch (Exception e){

        }
        manager2 = new LinearLayoutManager(getActivity());
        recyclerView2.setLayoutManager(manager2);
        mDataConverter2 = new Action1Converter();
        mAdapter2 = new Action1Adapter(R.layout.fragment_action_item, mDataConverter2.ENTITIES);
        recyclerView2.setAdapter(mAdapter2);
        mAdapter2.setOnItemChildClickListener(this);

    }

    /**
     * Called from loadData's success handler each time the first page has more than three rows.
     * Every call replaces list 3's layout manager, converter and adapter with new instances, so
     * rows held by the previous converter are not carried over.
     */
    private void initRecyclerView3() {
        try{
            recyclerView3.setNestedScrollingEnabled(false);
        }catch (Exception e){

        }
        manager3 = new LinearLayoutManager(getActivity());
        recyclerView3.setLayoutManager(manager3);
        mDataConverter3 = new HuzhuConverter2();
        mAdapter3 = new AhuzhuAdapter(R.layout.fragment_action_item4, mDataConverter3.ENTITIES);
        recyclerView3.setAdapter(mAdapter3);
        mAdapter3.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.relatvie_kejiao:
                // This case has no try block, unlike the other two, so any exception raised here
                // propagates.
                BaseEntity entity = (BaseEntity) mAdapter.getData().get(position);
                final Intent mintent1 = new Intent(getActivity(), ZiXunInfoActivity.class);
                mintent1.putExtra("title", "互助详情");
                // The stored app flag chooses between two detail URLs. When it is set, only the
                // row id is appended; otherwise the user id from SharedPreferenceUtils is appended
                // as memberid as well.
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    mintent1.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity.getField("id"));
                    mintent1.putExtra("ac_title", entity.getField("title"));
                    mintent1.putExtra("ac_image", entity.getField("image"));
                    mintent1.putExtra("ac_introduction", entity.getField("introduction"));
                    mintent1.putExtra("type", entity.getField("type"));
                } else {
                    mintent1.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity.getField("id"));
                    mintent1.putExtra("ac_title", entity.getField("title"));
                    mintent1.putExtra("ac_image", entity.getField("image"));
                    mintent1.putExtra("ac_introduction", entity.getField("introduction"));
                    mintent1.putExtra("type", entity.getField("type"));
                }
                startActivity(mintent1);
                break;
            case R.id.relatvie_zhaoduixiang:
                // Any exception in this case, such as a position outside mAdapter2's data, is
                // caught, and the tap opens nothing.
                try{
                    BaseEntity entity2 = (BaseEntity) mAdapter2.getData().get(position);
                    final Intent mintent2 = new Intent(getActivity(), ZiXunInfoActivity.class);
                    mintent2.putExtra("title", "互助详情");
                    if (SharedPreferenceUtils.getAppFlag("key")) {
                        mintent2.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity2.getField("id"));
                        mintent2.putExtra("ac_title", entity2.getField("title"));
                        mintent2.putExtra("ac_image", entity2.getField("image"));
                        mintent2.putExtra("ac_introduction", entity2.getField("introduction"));
                        mintent2.putExtra("type", entity2.getField("type"));
                    } else {
                        mintent2.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity2.getField("id"));
                        mintent2.putExtra("ac_title", entity2.getField("title"));
                        mintent2.putExtra("ac_image", entity2.getField("image"));
                        mintent2.putExtra("ac_introduction", entity2.getField("introduction"));
                        mintent2.putExtra("type", entity2.getField("type"));
                    }
                    startActivity(mintent2);
                }catch (Exception e){

                }

                break;
            case R.id.relatvie_zhaoduixiang2:
              // Same as the list 2 case for list 3. If mAdapter3 was never created, the call fails
              // inside the try and nothing opens.
              try{
                  BaseEntity entity3 = (BaseEntity) mAdapter3.getData().get(position);
                  final Intent mintent3 = new Intent(getActivity(), ZiXunInfoActivity.class);
                  mintent3.putExtra("title", "互助详情");
                  if (SharedPreferenceUtils.getAppFlag("key")) {
                      mintent3.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity3.getField("id"));
                      mintent3.putExtra("ac_title", entity3.getField("title"));
                      mintent3.putExtra("ac_image", entity3.getField("image"));
                      mintent3.putExtra("ac_introduction", entity3.getField("introduction"));
                      mintent3.putExtra("type", entity3.getField("type"));
                  } else {
                      mintent3.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity3.getField("id"));
                      mintent3.putExtra("ac_title", entity3.getField("title"));
                      mintent3.putExtra("ac_image", entity3.getField("image"));
                      mintent3.putExtra("ac_introduction", entity3.getField("introduction"));
                      mintent3.putExtra("type", entity3.getField("type"));
                  }
                  startActivity(mintent3);
              }catch (Exception e){
              }


                break;
            default:
                break;
        }
    }

    /**
     * Static helper. It gets the input method service from the view's context and, when isActive
     * reports true, hides the soft keyboard for the view's application window token with no flags.
     */
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(v.getContext().INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Loads the first five gongzuoList rows for the current category and title into list 1. The
     * success handler also decides list 3: with more than three rows it rebuilds list 3 and asks
     * loadData2 for eight rows; with three or fewer it detaches list 3's adapter.
     */
    private void loadData() {
        // The list 3 counter returns to 2 because any change of category or search title restarts
        // that list from page 1.
        page = 2;
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        String url = "clb/api/ztiezi/gongzuoList";
        // The limit of 5 applies only to list 1. loadData2 and loadDatapage use a limit of 8 with
        // the same type, category and title filters.
        map.put("limit", "5");
        map.put("page", "1");
        map.put("type", "6");
        map.put("categoryname", categoryid);
        map.put("title", title);
        JSON.toJSONString(map);
        RestClient.builder()
                .url(url)
                .params(map)
                .loader(getActivity())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject parseObject = JSON.parseObject(response);
                        JSONObject object = parseObject.getJSONObject("data");
                        JSONObject object2 = object.getJSONObject("page");
                        JSONArray array = object2.getJSONArray("records");
                        try {
                            // For example, four records lead to initRecyclerView3 and then
                            // loadData2, while three records leave recyclerView3 without an
                            // adapter. The try discards any exception here, including one thrown
                            // before setRefreshing(false) is reached.
                            if (array.size() > 3) {
                                initRecyclerView3();
                                loadData2();
                            } else {
                                recyclerView3.setAdapter(null);
                            }
                            mRefresh.setRefreshing(false);
                        } catch (Exception e) {

                        }
                        // This runs after the try, so list 1 gets the new rows even if the list 3
                        // step failed.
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
                }).build().get();

    }

    /**
     * First page of the same gongzuoList query for list 3, with a limit of 8. It runs only from
     * loadData's success handler, after initRecyclerView3 has created the mAdapter3 and
     * mDataConverter3 used here. Success sets type2 to "1" and enables scroll paging of list 3; an
     * error sets it to "2".
     */
    private void loadData2() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        String url = "clb/api/ztiezi/gongzuoList";
        map.put("limit", "8");
        map.put("page", "1");
        map.put("type", "6");
        map.put("categoryname", categoryid);
        map.put("title", title);
        JSON.toJSONString(map);
        RestClient.builder()
                .url(url)
                .params(map)
                .loader(getActivity())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        type2 = "1";
                        try {
                            mRefresh.setRefreshing(false);
                        } catch (Exception e) {

                        }
                        mDataConverter3.clearData();
                        mAdapter3.setNewData(mDataConverter3.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        type2 = "2";
                        try {
                            mRefresh.setRefreshing(false);
                        } catch (Exception e) {

                        }
                    }
                }).build().get();

    }

    /**
     * Fetches category records, inserts an extra entry into the response text and maps up to eight
     * entries onto tv1 to tv8. Any exception inside the success handler is discarded by the catch,
     * which leaves later chips unchanged; a failed request only stops the refresh spinner.
     */
    private void loadType() {

        String url = "clb/api/ztctype/getZtctypeList";
        RestClient.builder()
                .url(url)
                .loader(getActivity())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(final String response2) {
                        try {
                            mRefresh.setRefreshing(false);
                            // an "all" entry is spliced in front of the returned categories
                            final String str = "{\n" +
                                    "          \"page\": null,\n" +
                                    "          \"limit\": null,\n" +
                                    "          \"sort\": null,\n" +
                                    "          \"order\": null,\n" +
                                    "          \"id\": \"\",\n" +
                                    "          \"name\": \"全部\",\n" +
                                    "          \"creattime\": \"2020-03-06\"\n" +
                                    "        },";
                            // The entry is inserted right after the first '[' in the raw text. For
                            // example, {"data":{"page":{"records":[{"name":"A"}]}}} becomes
                            // ...records":[{entry},{"name":"A"}].... The chips read
                            // data.page.records, so they include the entry only when that array
                            // holds the first '['. If the text has no '[', c is -1, s is empty,
                            // and the entry is prepended to the whole text.
                            int c = response2.indexOf("[");
                            int d = response2.length();
                            String s = response2.substring(0, c + 1);
                            String s2 = response2.substring(c + 1, d);
                            final String response =
                                    s + str +
                                            s2;
                            JSONObject parseObject = JSON.parseObject(response);
                            JSONObject object = parseObject.getJSONObject("data");
                            JSONObject object2 = object.getJSONObject("page");
                            JSONArray array = object2.getJSONArray("records");
                            // array.size() counts the inserted entry along with the server's
                            // records. The zero case hides all eight chips.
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
                                JSONObject jsonobject = JSON.parseObject(array.getString(0));
                                JSONObject jsonobject1 = JSON.parseObject(array.getString(1));
                                id1 = "";
                                name11 = jsonobject.getString("name");
                                name1 = jsonobject.getString("name");
                                tv1.setText(name1);
                                id2 = jsonobject1.getString("name");
                                name22 = jsonobject1.getString("name");
                                name2 = jsonobject1.getString("name");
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
                                JSONObject jsonobject = JSON.parseObject(array.getString(0));
                                JSONObject jsonobject1 = JSON.parseObject(array.getString(1));
                                JSONObject jsonobject2 = JSON.parseObject(array.getString(2));
                                id1 = "";
                                name11 = jsonobject.getString("name");
                                name1 = jsonobject.getString("name");
                                tv1.setText(name1);
                                id2 = jsonobject1.getString("name");
                                name22 = jsonobject1.getString("name");
                                name2 = jsonobject1.getString("name");
                                tv2.setText(name2);
                                id3 = jsonobject2.getString("name");
                                name33 = jsonobject2.getString("name");
                                name3 = jsonobject2.getString("name");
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
                                JSONObject jsonobject = JSON.parseObject(array.getString(0));
                                JSONObject jsonobject1 = JSON.parseObject(array.getString(1));
                                JSONObject jsonobject2 = JSON.parseObject(array.getString(2));
                                JSONObject jsonobject3 = JSON.parseObject(array.getString(3));
                                id1 = "";
                                name11 = jsonobject.getString("name");
                                name1 = jsonobject.getString("name");
                                tv1.setText(name1);
                                id2 = jsonobject1.getString("name");
                                name22 = jsonobject1.getString("name");

                                name2 = jsonobject1.getString("name");
                                tv2.setText(name2);
                                id3 = jsonobject2.getString("name");
                                name33 = jsonobject2.getString("name");
                                name3 = jsonobject2.getString("name");
                                tv3.setText(name3);
                                id4 = jsonobject3.getString("name");
                                name44 = jsonobject3.getString("name");
                                name4 = jsonobject3.getString("name");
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
                                JSONObject jsonobject = JSON.parseObject(array.getString(0));
                                JSONObject jsonobject1 = JSON.parseObject(array.getString(1));
                                JSONObject jsonobject2 = JSON.parseObject(array.getString(2));
                                JSONObject jsonobject3 = JSON.parseObject(array.getString(3));
                                JSONObject jsonobject4 = JSON.parseObject(array.getString(4));
                                id1 = "";
                                name11 = jsonobject.getString("name");
                                name1 = jsonobject.getString("name");
                                tv1.setText(name1);
                                id2 = jsonobject1.getString("name");
                                name22 = jsonobject1.getString("name");

                                name2 = jsonobject1.getString("name");
                                tv2.setText(name2);
                                id3 = jsonobject2.getString("name");
                                name33 = jsonobject2.getString("name");
                                name3 = jsonobject2.getString("name");
                                tv3.setText(name3);
                                id4 = jsonobject3.getString("name");
                                name44 = jsonobject3.getString("name");
                                name4 = jsonobject3.getString("name");
                                tv4.setText(name4);
                                id5 = jsonobject4.getString("name");
                                name55 = jsonobject4.getString("name");
                                name5 = jsonobject4.getString("name");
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
                                JSONObject jsonobject = JSON.parseObject(array.getString(0));
                                JSONObject jsonobject1 = JSON.parseObject(array.getString(1));
                                JSONObject jsonobject2 = JSON.parseObject(array.getString(2));
                                JSONObject jsonobject3 = JSON.parseObject(array.getString(3));
                                JSONObject jsonobject4 = JSON.parseObject(array.getString(4));
                                JSONObject jsonobject5 = JSON.parseObject(array.getString(5));
                                id1 = "";
                                name11 = jsonobject.getString("name");
                                name1 = jsonobject.getString("name");
                                tv1.setText(name1);
                                id2 = jsonobject1.getString("name");
                                name22 = jsonobject1.getString("name");

                                name2 = jsonobject1.getString("name");
                                tv2.setText(name2);
                                id3 = jsonobject2.getString("name");
                                name33 = jsonobject2.getString("name");
                                name3 = jsonobject2.getString("name");
                                tv3.setText(name3);
                                id4 = jsonobject3.getString("name");
                                name44 = jsonobject3.getString("name");
                                name4 = jsonobject3.getString("name");
                                tv4.setText(name4);
                                id5 = jsonobject4.getString("name");
                                name55 = jsonobject4.getString("name");
                                name5 = jsonobject4.getString("name");
                                tv5.setText(name5);
                                id6 = jsonobject5.getString("name");
                                name66 = jsonobject5.getString("name");
                                name6 = jsonobject5.getString("name");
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
                                JSONObject jsonobject = JSON.parseObject(array.getString(0));
                                JSONObject jsonobject1 = JSON.parseObject(array.getString(1));
                                JSONObject jsonobject2 = JSON.parseObject(array.getString(2));
                                JSONObject jsonobject3 = JSON.parseObject(array.getString(3));
                                JSONObject jsonobject4 = JSON.parseObject(array.getString(4));
                                JSONObject jsonobject5 = JSON.parseObject(array.getString(5));
                                JSONObject jsonobject6 = JSON.parseObject(array.getString(6));
                                id1 = "";
                                name11 = jsonobject.getString("name");
                                name1 = jsonobject.getString("name");
                                tv1.setText(name1);
                                id2 = jsonobject1.getString("name");
                                name22 = jsonobject1.getString("name");

                                name2 = jsonobject1.getString("name");
                                tv2.setText(name2);
                                id3 = jsonobject2.getString("name");
                                name33 = jsonobject2.getString("name");
                                name3 = jsonobject2.getString("name");
                                tv3.setText(name3);
                                id4 = jsonobject3.getString("name");
                                name44 = jsonobject3.getString("name");
                                name4 = jsonobject3.getString("name");
                                tv4.setText(name4);
                                id5 = jsonobject4.getString("name");
                                name55 = jsonobject4.getString("name");
                                name5 = jsonobject4.getString("name");
                                tv5.setText(name5);
                                id6 = jsonobject5.getString("name");
                                name66 = jsonobject5.getString("name");
                                name6 = jsonobject5.getString("name");
                                tv6.setText(name6);
                                id7 = jsonobject6.getString("name");
                                name77 = jsonobject6.getString("name");
                                name7 = jsonobject6.getString("name");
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
                                JSONObject jsonobject = JSON.parseObject(array.getString(0));
                                JSONObject jsonobject1 = JSON.parseObject(array.getString(1));
                                JSONObject jsonobject2 = JSON.parseObject(array.getString(2));
                                JSONObject jsonobject3 = JSON.parseObject(array.getString(3));
                                JSONObject jsonobject4 = JSON.parseObject(array.getString(4));
                                JSONObject jsonobject5 = JSON.parseObject(array.getString(5));
                                JSONObject jsonobject6 = JSON.parseObject(array.getString(6));
                                JSONObject jsonobject7 = JSON.parseObject(array.getString(7));
                                id1 = "";
                                name11 = jsonobject.getString("name");
                                name1 = jsonobject.getString("name");
                                tv1.setText(name1);
                                id2 = jsonobject1.getString("name");
                                name22 = jsonobject1.getString("name");

                                name2 = jsonobject1.getString("name");
                                tv2.setText(name2);
                                id3 = jsonobject2.getString("name");
                                name33 = jsonobject2.getString("name");
                                name3 = jsonobject2.getString("name");
                                tv3.setText(name3);
                                id4 = jsonobject3.getString("name");
                                name44 = jsonobject3.getString("name");
                                name4 = jsonobject3.getString("name");
                                tv4.setText(name4);
                                id5 = jsonobject4.getString("name");
                                name55 = jsonobject4.getString("name");
                                name5 = jsonobject4.getString("name");
                                tv5.setText(name5);
                                id6 = jsonobject5.getString("name");
                                name66 = jsonobject5.getString("name");
                                name6 = jsonobject5.getString("name");
                                tv6.setText(name6);
                                id7 = jsonobject6.getString("name");
                                name77 = jsonobject6.getString("name");
                                name7 = jsonobject6.getString("name");
                                tv7.setText(name7);
                                id8 = jsonobject7.getString("name");
                                name88 = jsonobject7.getString("name");
                                name8 = jsonobject7.getString("name");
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
                                // Nine or more entries store the first eight names as for size 8,
                                // but tv8 shows the overflow label that OnclickTv8 checks, so
                                // tapping it opens the picker instead of filtering by id8. For
                                // example, twelve entries show names 1 to 7 on tv1 to tv7 and the
                                // label on tv8.
                                JSONObject jsonobject = JSON.parseObject(array.getString(0));
                                JSONObject jsonobject1 = JSON.parseObject(array.getString(1));
                                JSONObject jsonobject2 = JSON.parseObject(array.getString(2));
                                JSONObject jsonobject3 = JSON.parseObject(array.getString(3));
                                JSONObject jsonobject4 = JSON.parseObject(array.getString(4));
                                JSONObject jsonobject5 = JSON.parseObject(array.getString(5));
                                JSONObject jsonobject6 = JSON.parseObject(array.getString(6));
                                JSONObject jsonobject7 = JSON.parseObject(array.getString(7));
                                id1 = "";
                                name11 = jsonobject.getString("name");
                                name1 = jsonobject.getString("name");
                                tv1.setText(name1);
                                id2 = jsonobject1.getString("name");
                                name22 = jsonobject1.getString("name");

                                name2 = jsonobject1.getString("name");
                                tv2.setText(name2);
                                id3 = jsonobject2.getString("name");
                                name33 = jsonobject2.getString("name");
                                name3 = jsonobject2.getString("name");
                                tv3.setText(name3);
                                id4 = jsonobject3.getString("name");
                                name44 = jsonobject3.getString("name");
                                name4 = jsonobject3.getString("name");
                                tv4.setText(name4);
                                id5 = jsonobject4.getString("name");
                                name55 = jsonobject4.getString("name");
                                name5 = jsonobject4.getString("name");
                                tv5.setText(name5);
                                id6 = jsonobject5.getString("name");
                                name66 = jsonobject5.getString("name");
                                name6 = jsonobject5.getString("name");
                                tv6.setText(name6);
                                id7 = jsonobject6.getString("name");
                                name77 = jsonobject6.getString("name");
                                name7 = jsonobject6.getString("name");
                                tv7.setText(name7);
                                id8 = jsonobject7.getString("name");
                                name8 = jsonobject7.getString("name");
                                name88 = jsonobject7.getString("name");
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
                }).build().get();
    }


    /**
     * First page of jinghuaList for the current category into list 2, with a limit of 8 and no
     * title parameter. Success sets type3 to "1" and enables scroll paging of list 2; an error
     * sets it to "2".
     */
    private void loadZhi() {
        page2 = 2;
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        String url = "clb/api/ztiezi/jinghuaList";
        map.put("limit", "8");
        map.put("page", "1");
        map.put("type", "6");
        map.put("categoryname", categoryid);
        JSON.toJSONString(map);
        RestClient.builder()
                .url(url)
                .params(map)
                .loader(getActivity())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        type3 = "1";
                        try {
                            mRefresh.setRefreshing(false);
                        } catch (Exception e) {

                        }
                        mDataConverter2.clearData();
                        mAdapter2.setNewData(mDataConverter2.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        type3 = "2";
                        try {
                            mRefresh.setRefreshing(false);
                        } catch (Exception e) {

                        }
                    }
                }).build().get();

    }



    /**
     * Fetches page number pages of the list 3 query, with a limit of 8. A non-empty answer is
     * converted and passed to mAdapter3.setNewData without a clearData call, page advances and
     * type2 stays "1". An empty answer or an error sets type2 to "2", which stops list 3 paging
     * until loadData2 succeeds again. Example: page 2 is requested, eight rows arrive, and page
     * becomes 3.
     */
    private void loadDatapage(int pages) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        String url = "clb/api/ztiezi/gongzuoList";
        map.put("limit", "8");
        map.put("page", String.valueOf(pages));
        map.put("type", "6");
        map.put("categoryname", categoryid);
        map.put("title", title);
        JSON.toJSONString(map);
        // Unlike the first-page loads, this request passes no loader.
        RestClient.builder()
                .url(url)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Here setRefreshing is called outside any try block, before the response
                        // is parsed.
                        mRefresh.setRefreshing(false);
                        JSONObject parseObject = JSON.parseObject(response);
                        JSONObject object = parseObject.getJSONObject("data");
                        JSONObject object2 = object.getJSONObject("page");
                        JSONArray array = object2.getJSONArray("records");
                        if (array.size() > 0) {
                            isLoading = false;
                            mAdapter3.setNewData(mDataConverter3.setJsonData(response).convert());
                            // page advances only on a non-empty answer, so an empty or failed page
                            // is not skipped by a later request.
                            page++;
                            type2="1";
                        } else {
                            isLoading = false;
                            type2="2";
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // An error also ends the loading state and marks list 3 as having no
                        // further pages.
                        LogUtils.d("error");
                        isLoading = false;
                        mRefresh.setRefreshing(false);
                        type2="2";
                    }
                }).build().get();

    }


    /**
     * Same paging for list 2 on jinghuaList, using page2, mAdapter2, mDataConverter2 and type3.
     * Like loadZhi, it sends no title.
     */
    private void loadDatapage2(int pages) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        String url = "clb/api/ztiezi/jinghuaList";
        map.put("limit", "8");
        map.put("page", String.valueOf(pages));
        map.put("type", "6");
        map.put("categoryname", categoryid);
        JSON.toJSONString(map);
        RestClient.builder()
                .url(url)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        JSONObject parseObject = JSON.parseObject(response);
                        JSONObject object = parseObject.getJSONObject("data");
                        JSONObject object2 = object.getJSONObject("page");
                        JSONArray array = object2.getJSONArray("records");
                        if (array.size() > 0) {
                            isLoading = false;
                            mAdapter2.setNewData(mDataConverter2.setJsonData(response).convert());
                            // page2 advances only after a non-empty answer. Example: page2 is 2,
                            // the request returns rows, and the next bottom-of-scroll asks for
                            // page 3.
                            page2++;
                            type3="1";
                        } else {
                            isLoading = false;
                            type3="2";
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.d("error");
                        isLoading = false;
                        mRefresh.setRefreshing(false);
                        type3="2";
                    }
                }).build().get();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==123&&requestCode==123){
            categoryid = data.getStringExtra("id");
            // loadZhi is sent before loadData here, the reverse of the chip handlers. Both
            // requests read the categoryid already assigned, so only their send order differs.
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
