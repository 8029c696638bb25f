/*
 * Fetches lists of records from a server and shows them on two switchable pages, filtered by a row
 * of category tabs and a search box. onBindView sets up two of the three adapters, starts the
 * requests for categories, counts, banner image and both lists, and wires bottom-of-scroll paging.
 * Each request goes through RestClient, and its success callback parses the fastjson response and
 * fills views. The list page shows five records in recyclerView1 and, when that first page has
 * more than three, an eight-record copy of page one in recyclerView3 that paging then advances;
 * the essence page pages through recyclerView2. The shared fields categoryid and title feed the
 * requests, while page, page2, type, type2, type3 and isLoading decide which page load a scroll
 * may start.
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
 * A fragment with two pages switched by the re1 to re4 header views. It is the item-child click
 * listener for all three adapters, so onItemChildClick tells taps apart by the clicked view's id,
 * not by which adapter raised them.
 */
public class ActionFragment4 extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * True while a scroll-triggered page request is in flight, and setEvent starts a new page load
     * only when it is false. Both paging methods clear it in every branch of success and error,
     * and loadData and loadData2 clear it too, so a failed page request does not block later
     * scrolling.
     */
    private boolean isLoading = false;
    /**
     * Total and today's discussion counts, written by getTitle2 with a 0 fallback.
     */
    @BindView(R.id.totle_num)
    TextView totle_num;
    @BindView(R.id.totle_num2)
    TextView totle_num2;
    /**
     * Manager, converter and adapter for recyclerView1, the five first-page list records. They are
     * created once in initRecyclerView, and each loadData success replaces the adapter's data.
     */
    private LinearLayoutManager manager;
    private HuzhuConverter mDataConverter;
    private KejiaAdapter mAdapter;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.sw)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Same trio for recyclerView2, the essence list, built in initRecyclerView2. loadZhi replaces
     * its content from page one and loadDatapage2 moves it on page by page.
     */
    private LinearLayoutManager manager2;
    private Action1Converter mDataConverter2;
    private Action1Adapter mAdapter2;
    /**
     * Eight category tabs. loadType sets their labels and visibility from the server. A click
     * stores the matching idN in categoryid, highlights that tab and reloads both lists.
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
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * Header views for the two pages: re1 and re4 are shown on the list page, re2 and re3 on the
     * essence page, as set by the OnClickre handlers and onBindView.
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
     * Banner image that getPic passes to loadImg.
     */
    @BindView(R.id.top_bg)
    ImageView top_bg;
    //当前页面：1 列表页面，2 精华页面
    private String type = "1";
    //列表页面还能加载下一页时为 "1"
    private String type2 = "";
    //精华页面还能加载下一页时为 "1"
    private String type3 = "";
    /**
     * Search text sent as the title parameter by loadData, loadData2 and loadDatapage. It is set
     * only from the search box, and the essence requests never send it.
     */
    private String title = "";
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Next list page for scroll paging, passed to loadDatapage and incremented only when that page
     * returns records. Example: loadData2 shows page 1 with eight records, so the first bottom
     * scroll asks for page 2, records nine to sixteen at limit 8. If page 2 has records, page
     * becomes 3; if page 3 then comes back empty, page stays 3 and type2 becomes "2", so no
     * further list requests follow.
     */
    private int page = 2;
    /**
     * Next essence page for scroll paging. Page 1 comes from loadZhi, so this also starts at 2 and
     * is reset in loadZhi and onRefresh.
     */
    private int page2 = 2;
    /**
     * Category filter sent as categoryname with every list and essence request. It starts empty,
     * tab 1 sets it empty, the other tabs copy their idN into it, and onActivityResult sets it to
     * the id returned by the picker.
     */
    private String categoryid ="";
    /**
     * Selects tab 1. id1 is the empty string once loadType has run, so both reloads then request
     * with no category. The selected tab gets bac2_60 with white text and every other tab gets
     * bac_60 with dark text. The other tab handlers follow the same pattern for their own index.
     */
    @OnClick(R.id.tv1)
    void OnclickTv1(){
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



        // Both reloads fetch page one and reset their own page counters, so scroll paging starts
        // over for the new category.
        loadData();
        loadZhi();
    }
    /**
     * Selects tab 2, whose id2 is the second record's name as stored by loadType.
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
     * Same as tab 2 but for id3. Here the requests are started before the tabs are restyled, while
     * tabs 1 and 2 restyle first.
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
     * Tab 4, the same pattern for id4.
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
     * Tab 5, the same pattern for id5.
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
     * Tab 6, the same pattern for id6.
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
     * Tab 7, the same pattern for id7.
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
     * Tab 8 doubles as an overflow button. When loadType got more than eight categories it labels
     * this tab "更多", and a click then opens LuntanTypeActivity with type "5" under request code
     * 123 instead of filtering; onActivityResult applies whatever is chosen. With eight or fewer
     * categories the tab acts like the others and uses id8.
     */
    @OnClick(R.id.tv8)
    void OnclickTv8(){
        // The check is on the tab's current text, so it depends only on what loadType last wrote
        // into tv8.
        if (tv8.getText().toString().equals("更多")){
            Intent intent =new Intent(getActivity(), LuntanTypeActivity.class);
            intent.putExtra("type","5");
            startActivityForResult(intent,123);

        }else {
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
     * Switches to the essence page: re2 and re3 and recyclerView2 are shown, while recyclerView1,
     * recyclerView3 and relative are hidden. Setting type to "2" makes setEvent page the essence
     * list on the next bottom scroll. Nothing is reloaded here.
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
        type = "2";

    }
    /**
     * Switches back to the list page. type "1" points scroll paging at loadDatapage again, and the
     * lists keep the data they last showed because no request is made.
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
     * The same switch to the essence page as OnClickre3, reached from the other header view.
     */
    @OnClick(R.id.re2)
    void OnClickre2() {
        type = "2";

        re3.setVisibility(View.VISIBLE);
        re4.setVisibility(View.GONE);
        re2.setVisibility(View.VISIBLE);
        re1.setVisibility(View.GONE);
        recyclerView1.setVisibility(View.GONE);
        recyclerView2.setVisibility(View.VISIBLE);
        recyclerView3.setVisibility(View.GONE);
        relative.setVisibility(View.GONE);


    }

    /**
     * Factory that takes no arguments. All the data comes from the requests made in onBindView.
     */
    public static ActionFragment4 create() {
        return new ActionFragment4();
    }


    @Override
    public Object setLayout() {
        return R.layout.huzhufragment2;
    }

    /**
     * Runs with the views bound. Both recycler setups come before loadData and loadZhi because
     * their success callbacks write into mAdapter and mAdapter2. recyclerView3 is set up later by
     * loadData instead. The fragment then starts on the list page with type "1".
     */
    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        initRefreshLayout(mRefresh);
        tv_title.setText("同城互助");
        initRecyclerView();
        initRecyclerView2();
        loadData();
        loadZhi();
        loadType();
        getTitle2();
        getPic();
        setEvent();
        type = "1";
        re1.setVisibility(View.VISIBLE);
        re2.setVisibility(View.GONE);
        re4.setVisibility(View.VISIBLE);
        re3.setVisibility(View.GONE);
        recyclerView1.setVisibility(View.VISIBLE);
        recyclerView2.setVisibility(View.GONE);
        recyclerView3.setVisibility(View.VISIBLE);
        relative.setVisibility(View.VISIBLE);
        // A search runs only on the keyboard's search action. It stores the text as title, where
        // empty text clears the filter. It then reloads only the first list page, because the
        // essence requests do not send title, and switches to the list page. Returning true
        // consumes the action; any other action returns false and falls through to default
        // handling.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
                    } else {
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


                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Wires bottom-of-scroll paging on the NestedScrollView sc. Each recycler view has nested
     * scrolling turned off, so sc does the scrolling and this listener sees it.
     */
    private void setEvent() {
        //滑动到底部时加载当前页面的下一页
        sc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滑动到顶部也会触发，此时的scrollY为0
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // A page is requested only when no request is in flight, the matching page is
                    // showing, and the last request for that list allowed more. isLoading is set
                    // before the call, so scroll events that arrive during the request are
                    // ignored.
                    if (!isLoading && type.equals("1") && type2.equals("1")) {
                        isLoading = true;
                        loadDatapage(page);
                    } else if (!isLoading && type.equals("2") && type3.equals("1")) {
                        isLoading = true;
                        loadDatapage2(page2);
                    }

                }
            }
        });
    }

    /**
     * Requests the count list for type "5" and shows the first record's taolunnum and jtaolunnum.
     * A value that is missing or empty shows as 0, because getString returns null for an absent
     * key and TextUtils.isEmpty treats null as empty.
     */
    private void getTitle2() {

        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("type", "5");

        String mUrl = "clb/api/ztaolunnum/getZptypeList";
        String jsonData = JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder
                .url(mUrl)
                .params(map).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject object1 = JSON.parseObject(response);
                    JSONObject objectData = object1.getJSONObject("data");
                    JSONObject objectPage = objectData.getJSONObject("page");
                    JSONArray array = objectPage.getJSONArray("records");
                    // Only the first record is read. An empty records array throws here and the
                    // catch leaves both labels unchanged; request errors are ignored too.
                    JSONObject object = JSONObject.parseObject(array.getString(0));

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
     * Fetches the banner for id "5" and passes data.imageurl with top_bg to loadImg. Parse
     * exceptions are swallowed and request errors are ignored.
     */
    private void getPic() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("id","5");
        String mUrl = "clb/api/ztiezi/getGuanggao";
        String jsonData = JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder
                .url(mUrl)
                .params(map).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject object1 = JSON.parseObject(response);
                    JSONObject objectData = object1.getJSONObject("data");
                    loadImg(objectData.getString("imageurl"),top_bg);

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
     * The base class is given recyclerView1, the first list, and not recyclerView2 or
     * recyclerView3.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView1;
    }

    @Override
    public void emptyLoadData() {

    }

    /**
     * Pull-to-refresh reloads everything onBindView loaded. The page counters go back to 2 first
     * because page one is fetched again. The spinner stops in whichever callback calls
     * setRefreshing(false) first, which can come before the other requests finish.
     */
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
     * Scroll container watched by setEvent. Its child height decides when the bottom is reached.
     */
    @BindView(R.id.sc)
    NestedScrollView sc;


    /**
     * relative and recyclerView3 belong to the list page and are shown and hidden together with
     * recyclerView1.
     */
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    /**
     * Adapter, converter and manager for recyclerView3. They are null until loadData first gets
     * more than three records and calls initRecyclerView3, and a new set replaces them on each
     * such call.
     */
    private AhuzhuAdapter mAdapter3;
    private HuzhuConverter2 mDataConverter3;
    private LinearLayoutManager manager3;


    /**
     * Category names saved by loadType next to the tab labels. Each nameN and nameNN pair gets the
     * same record name.
     */
    private String name11;
    private String name22;
    private String name33;
    private String name44;
    private String name55;
    private String name66;
    private String name77;
    private String name88;
    /**
     * Per-tab category values copied into categoryid on a tab click. loadType fills them from each
     * record's name field, except id1, which it sets to the empty string in every branch. Before
     * loadType succeeds they are null.
     */
    private String id1;
    private String id2;
    private String id3;
    private String id4;
    private String id5;
    private String id6;
    private String id7;
    private String id8;
    private String name1;
    private String name2;
    private String name3;
    private String name4;
    private String name5;
    private String name6;
    private String name7;
    private String name8;


    /**
     * Nested scrolling is turned off so sc does the scrolling and its listener drives paging. The
     * try guards that call. The adapter is built over the converter's ENTITIES list and reports
     * item-child clicks to this fragment.
     */
    private void initRecyclerView() {
        try {
            recyclerView1.setNestedScrollingEnabled(false);
        } catch (Exception e) {

        }
        manager = new LinearLayoutManager(getActivity());
        recyclerView1.setLayoutManager(manager);
        //初始化数据转换器
        mDataConverter = new HuzhuConverter();
        mAdapter = new KejiaAdapter(R.layout.item_kejiao7, mDataConverter.ENTITIES);
        recyclerView1.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);

    }

    /**
     * Same setup for recyclerView2 with Action1Adapter. onItemChildClick reads its records in the
     * relatvie_huzhu case.
     */
    private void initRecyclerView2() {
        try {
            recyclerView2.setNestedScrollingEnabled(false);
        } catch (Exception e) {

        }
        manager2 = new LinearLayoutManager(getActivity());
        recyclerView2.setLayoutManager(manager2);
        //初始化数据转换器
        mDataConverter2 = new Action1Converter();
        mAdapter2 = new Action1Adapter(R.layout.fragment_action_item, mDataConverter2.ENTITIES);
        recyclerView2.setAdapter(mAdapter2);

        mAdapter2.setOnItemChildClickListener(this);


    }

    /**
     * Builds a fresh manager, converter and adapter for recyclerView3 each time it is called, so
     * the adapter starts from the new converter's ENTITIES list. loadData2 fills it afterwards,
     * and the relatvie_huzhu2 click case reads from it.
     */
    private void initRecyclerView3() {
        try {
            recyclerView3.setNestedScrollingEnabled(false);
        } catch (Exception e) {

        }
        manager3 = new LinearLayoutManager(getActivity());
        recyclerView3.setLayoutManager(manager3);
        //初始化数据转换器
        mDataConverter3 = new HuzhuConverter2();
        mAdapter3 = new AhuzhuAdapter(R.layout.fragment_action_item4, mDataConverter3.ENTITIES);
        recyclerView3.setAdapter(mAdapter3);

        mAdapter3.setOnItemChildClickListener(this);


    }


    /**
     * Opens ZiXunInfoActivity with a detail URL for the tapped record. The clicked view's id picks
     * the adapter: relatvie_huzhu reads mAdapter2, relatvie_huzhu2 reads mAdapter3 and
     * relatvie_kejiao reads mAdapter, and position indexes that adapter's data. The record's
     * title, image, introduction and type fields go along as extras.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.relatvie_huzhu:
                // Any exception while fetching the record or building and starting the intent is
                // swallowed, so the tap then does nothing.
                try {
                    BaseEntity entity2 = (BaseEntity) mAdapter2.getData().get(position);
                    Intent intent7 = new Intent(getActivity(), ZiXunInfoActivity.class);
                    intent7.putExtra("title", "互助详情");
                    // When the app flag "key" is set, the URL carries only the record id.
                    // Otherwise it also carries the stored user id as memberid.
                    if (SharedPreferenceUtils.getAppFlag("key")) {
                        intent7.putExtra("url", "http://www.forum-host.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity2.getField("id"));
                        intent7.putExtra("ac_title", entity2.getField("title"));
                        intent7.putExtra("ac_image", entity2.getField("image"));
                        intent7.putExtra("ac_introduction", entity2.getField("introduction"));
                        intent7.putExtra("type", entity2.getField("type"));
                    } else {
                        intent7.putExtra("url", "http://www.forum-host.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity2.getField("id"));
                        intent7.putExtra("ac_title", entity2.getField("title"));
                        intent7.putExtra("ac_image", entity2.getField("image"));
                        intent7.putExtra("ac_introduction", entity2.getField("introduction"));
                        intent7.putExtra("type", entity2.getField("type"));
                    }
                    startActivity(intent7);
                } catch (Exception e) {

                }


                break;
            case R.id.relatvie_huzhu2:
                try {
                    BaseEntity entity3 = (BaseEntity) mAdapter3.getData().get(position);
                    Intent intent7 = new Intent(getActivity(), ZiXunInfoActivity.class);
                    intent7.putExtra("title", "互助详情");
                    if (SharedPreferenceUtils.getAppFlag("key")) {
                        intent7.putExtra("url", "http://www.forum-host.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity3.getField("id"));
                        intent7.putExtra("ac_title", entity3.getField("title"));
                        intent7.putExtra("ac_image", entity3.getField("image"));
                        intent7.putExtra("ac_introduction", entity3.getField("introduction"));
                        intent7.putExtra("type", entity3.getField("type"));
                    } else {
                        intent7.putExtra("url", "http://www.forum-host.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity3.getField("id"));
                        intent7.putExtra("ac_title", entity3.getField("title"));
                        intent7.putExtra("ac_image", entity3.getField("image"));
                        intent7.putExtra("ac_introduction", entity3.getField("introduction"));
                        intent7.putExtra("type", entity3.getField("type"));
                    }
                    startActivity(intent7);
                } catch (Exception e) {

                }


                break;
            case R.id.relatvie_kejiao:
                // This case has no try block, so an exception from the adapter lookup or the
                // entity fields is not caught here.
                BaseEntity entity = (BaseEntity) mAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "互助详情");
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    intent.putExtra("url", "http://www.forum-host.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity.getField("id"));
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
            default:

                break;

        }

    }

    /**
     * Hides the soft keyboard for the window of v, but only when the input method manager reports
     * it is active. It is static and reads no fragment state.
     */
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

        }
    }

    /**
     * Fetches page 1 of the list, five records, filtered by categoryid and title, and replaces
     * recyclerView1's content. Its success also decides whether recyclerView3 is rebuilt and
     * filled by loadData2.
     */
    private void loadData() {
        // A fresh first-page load restarts the list page counter, since its result replaces the
        // list from page 1. loadZhi resets page2 itself.
        page = 2;
        WeakHashMap<String, Object> map = new WeakHashMap<>();

        String url = "clb/api/ztiezi/gongzuoList";
        map.put("limit", "5");
        map.put("page", "1");
        map.put("type", "5");
        map.put("categoryname",categoryid);
        map.put("title",title);
        String jsonData = JSON.toJSONString(map);

        RestClient.builder()
                .url(url)
                .params(map)
                .loader(getActivity())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The response is parsed here only to count the records. recyclerView1
                        // itself is filled by handing the raw response to the converter further
                        // down.
                        JSONObject object2 = JSON.parseObject(response);
                        JSONObject object3 = object2.getJSONObject("data");
                        JSONObject object4 = object3.getJSONObject("page");
                        JSONArray array = object4.getJSONArray("records");
                        // Clearing isLoading here lets scroll paging start again after a
                        // first-page reload.
                        isLoading = false;
                        try {
                            // recyclerView3, mAdapter3 and mDataConverter3 are created only when
                            // this first page has more than three records; until then they are
                            // null. List-page paging cannot reach them earlier, because type2 only
                            // becomes "1" in loadData2, which runs after initRecyclerView3. With
                            // three or fewer records, recyclerView3 is emptied and type2 keeps its
                            // previous value.
                            if (array.size() > 3) {
                                initRecyclerView3();
                                loadData2();
                            } else {
                                // With three or fewer records, recyclerView3 loses its adapter,
                                // while mAdapter3 and mDataConverter3 keep whatever they last
                                // held.
                                recyclerView3.setAdapter(null);
                            }
                            mRefresh.setRefreshing(false);

                        } catch (Exception e) {

                        }
                        // clearData runs before setJsonData and convert, the same order loadData2
                        // and loadZhi use when they load a first page.
                        mDataConverter.clearData();
                        mAdapter.setNewData(mDataConverter.setJsonData(response).convert());

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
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
     * Requests page 1 again with limit 8 and the same filters, for recyclerView3. On success it
     * replaces mAdapter3's data and sets type2 to "1", so a bottom scroll may then load page 2. It
     * must run after initRecyclerView3 because it uses mDataConverter3 and mAdapter3 with no null
     * check. On error type2 becomes "2" and list paging stays off.
     */
    private void loadData2() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        String url = "clb/api/ztiezi/gongzuoList";
        map.put("limit", "8");
        map.put("page", "1");
        map.put("type", "5");
        map.put("categoryname",categoryid);
        map.put("title",title);
        String jsonData = JSON.toJSONString(map);

        RestClient.builder()
                .url(url)
                .params(map)
                .loader(getActivity())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        isLoading = false;
                        try {
                            mRefresh.setRefreshing(false);

                        } catch (Exception e) {

                        }
                        mDataConverter3.clearData();
                        mAdapter3.setNewData(mDataConverter3.setJsonData(response).convert());
                        type2 = "1";

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        type2 = "2";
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


    //请求讨论类型
    private void loadType() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();

        String url = "clb/api/ztctype/getZtctypeList";

        RestClient.builder()
                .url(url)
                .loader(getActivity())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response2) {
                        try {
                            mRefresh.setRefreshing(false);
                            // A literal JSON object followed by a comma, inserted right after the
                            // first "[" in the raw text so it becomes that array's first element.
                            // Example: if records is the first array, a raw "records":[{A},{B}]
                            // turns into [{literal},{A},{B}], which is three records, and tab 1
                            // shows the literal's name.
                            String response3 = "{\n" +
                                    "          \"page\": null,\n" +
                                    "          \"limit\": null,\n" +
                                    "          \"sort\": null,\n" +
                                    "          \"order\": null,\n" +
                                    "          \"id\": \"\",\n" +
                                    "          \"name\": \"全部\",\n" +
                                    "          \"creattime\": \"2020-03-06\"\n" +
                                    "        },";
                            String response = response2.substring(0,response2.indexOf("[")+1) + response3+ response2.substring(response2.indexOf("[")+1,response2.length());
                            JSONObject object2 = JSON.parseObject(response);
                            JSONObject object3 = object2.getJSONObject("data");
                            JSONObject object4 = object3.getJSONObject("page");
                            JSONArray array = object4.getJSONArray("records");
                            // Each branch fills tabs 1 to N from records 1 to N, shows them and
                            // removes the rest. INVISIBLE keeps a view's space in the layout while
                            // GONE does not, so with one record tab 2, and with five records tab
                            // 6, still takes up room.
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

                                JSONObject object01 = JSONObject.parseObject(array.getString(0));
                                    // id1 stays empty, so tab 1 filters by no category. The later
                                    // tabs use the record's name as their category value.
                                    id1 ="";
                                name11 = object01.getString("name");
                                name1 = object01.getString("name");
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
                                JSONObject object01 = JSONObject.parseObject(array.getString(0));
                                JSONObject object02 = JSONObject.parseObject(array.getString(1));
                                id1 ="";
                                name11 = object01.getString("name");
                                name1 = object01.getString("name");
                                tv1.setText(name1);
                                id2 = object02.getString("name");
                                name22 = object02.getString("name");
                                name2 = object02.getString("name");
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
                                JSONObject object01 = JSONObject.parseObject(array.getString(0));
                                JSONObject object02 = JSONObject.parseObject(array.getString(1));
                                JSONObject object03 = JSONObject.parseObject(array.getString(2));
                                id1 ="";
                                name11 = object01.getString("name");
                                name1 = object01.getString("name");
                                tv1.setText(name1);
                                id2 = object02.getString("name");
                                name22 = object02.getString("name");
                                name2 = object02.getString("name");
                                tv2.setText(name2);
                                id3 = object03.getString("name");
                                name33 = object03.getString("name");
                                name3 = object03.getString("name");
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
                                JSONObject object01 = JSONObject.parseObject(array.getString(0));
                                JSONObject object02 = JSONObject.parseObject(array.getString(1));
                                JSONObject object03 = JSONObject.parseObject(array.getString(2));
                                JSONObject object04 = JSONObject.parseObject(array.getString(3));
                                id1 ="";
                                name11 = object01.getString("name");
                                name1 = object01.getString("name");
                                tv1.setText(name1);
                                id2 = object02.getString("name");
                                name22 = object02.getString("name");
                                name2 = object02.getString("name");
                                tv2.setText(name2);
                                id3 = object03.getString("name");
                                name33 = object03.getString("name");
                                name3 = object03.getString("name");
                                tv3.setText(name3);
                                id4 = object04.getString("name");
                                name44 = object04.getString("name");
                                name4 = object04.getString("name");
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
                                JSONObject object01 = JSONObject.parseObject(array.getString(0));
                                JSONObject object02 = JSONObject.parseObject(array.getString(1));
                                JSONObject object03 = JSONObject.parseObject(array.getString(2));
                                JSONObject object04 = JSONObject.parseObject(array.getString(3));
                                JSONObject object05 = JSONObject.parseObject(array.getString(4));
                                id1 ="";
                                name11 = object01.getString("name");
                                name1 = object01.getString("name");
                                tv1.setText(name1);
                                id2 = object02.getString("name");
                                name22 = object02.getString("name");
                                name2 = object02.getString("name");
                                tv2.setText(name2);
                                id3 = object03.getString("name");
                                name33 = object03.getString("name");
                                name3 = object03.getString("name");
                                tv3.setText(name3);
                                id4 = object04.getString("name");
                                name44 = object04.getString("name");
                                name4 = object04.getString("name");
                                tv4.setText(name4);
                                id5 = object05.getString("name");
                                name55 = object05.getString("name");
                                name5 = object05.getString("name");
                                tv5.setText(name5);
                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.VISIBLE);
                                tv6.setVisibility(View.INVISIBLE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);

                        }else if (array.size() == 6) {
                                JSONObject object01 = JSONObject.parseObject(array.getString(0));
                                JSONObject object02 = JSONObject.parseObject(array.getString(1));
                                JSONObject object03 = JSONObject.parseObject(array.getString(2));
                                JSONObject object04 = JSONObject.parseObject(array.getString(3));
                                JSONObject object05 = JSONObject.parseObject(array.getString(4));
                                JSONObject object06 = JSONObject.parseObject(array.getString(5));
                                id1 ="";
                                name11 = object01.getString("name");
                                name1 = object01.getString("name");
                                tv1.setText(name1);
                                id2 = object02.getString("name");
                                name22 = object02.getString("name");
                                name2 = object02.getString("name");
                                tv2.setText(name2);
                                id3 = object03.getString("name");
                                name33 = object03.getString("name");
                                name3 = object03.getString("name");
                                tv3.setText(name3);
                                id4 = object04.getString("name");
                                name44 = object04.getString("name");
                                name4 = object04.getString("name");
                                tv4.setText(name4);
                                id5 = object05.getString("name");
                                name55 = object05.getString("name");
                                name5 = object05.getString("name");
                                tv5.setText(name5);
                                id6 = object06.getString("name");
                                name66 = object06.getString("name");
                                name6 = object06.getString("name");
                                tv6.setText(name6);
                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.VISIBLE);
                                tv6.setVisibility(View.VISIBLE);
                                tv7.setVisibility(View.GONE);
                                tv8.setVisibility(View.GONE);

                        }else if (array.size() == 7) {
                                JSONObject object01 = JSONObject.parseObject(array.getString(0));
                                JSONObject object02 = JSONObject.parseObject(array.getString(1));
                                JSONObject object03 = JSONObject.parseObject(array.getString(2));
                                JSONObject object04 = JSONObject.parseObject(array.getString(3));
                                JSONObject object05 = JSONObject.parseObject(array.getString(4));
                                JSONObject object06 = JSONObject.parseObject(array.getString(5));
                                JSONObject object07 = JSONObject.parseObject(array.getString(6));
                                id1 ="";
                                name11 = object01.getString("name");
                                name1 = object01.getString("name");
                                tv1.setText(name1);
                                id2 = object02.getString("name");
                                name22 = object02.getString("name");
                                name2 = object02.getString("name");
                                tv2.setText(name2);
                                id3 = object03.getString("name");
                                name33 = object03.getString("name");
                                name3 = object03.getString("name");
                                tv3.setText(name3);
                                id4 = object04.getString("name");
                                name44 = object04.getString("name");
                                name4 = object04.getString("name");
                                tv4.setText(name4);
                                id5 = object05.getString("name");
                                name55 = object05.getString("name");
                                name5 = object05.getString("name");
                                tv5.setText(name5);
                                id6 = object06.getString("name");
                                name66 = object06.getString("name");
                                name6 = object06.getString("name");
                                tv6.setText(name6);
                                id7 = object07.getString("name");
                                name77 = object07.getString("name");
                                name7 = object07.getString("name");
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
                                JSONObject object01 = JSONObject.parseObject(array.getString(0));
                                JSONObject object02 = JSONObject.parseObject(array.getString(1));
                                JSONObject object03 = JSONObject.parseObject(array.getString(2));
                                JSONObject object04 = JSONObject.parseObject(array.getString(3));
                                JSONObject object05 = JSONObject.parseObject(array.getString(4));
                                JSONObject object06 = JSONObject.parseObject(array.getString(5));
                                JSONObject object07 = JSONObject.parseObject(array.getString(6));
                                JSONObject object08 = JSONObject.parseObject(array.getString(7));
                                id1 ="";
                            name11 = object01.getString("name");
                                name1 = object01.getString("name");
                                tv1.setText(name1);
                                id2 = object02.getString("name");
                                name22 = object02.getString("name");
                                name2 = object02.getString("name");
                                tv2.setText(name2);
                                id3 = object03.getString("name");
                                name33 = object03.getString("name");
                                name3 = object03.getString("name");
                                tv3.setText(name3);
                                id4 = object04.getString("name");
                                name44 = object04.getString("name");
                                name4 = object04.getString("name");
                                tv4.setText(name4);
                                id5 = object05.getString("name");
                                name55 = object05.getString("name");
                                name5 = object05.getString("name");
                                tv5.setText(name5);
                                id6 = object06.getString("name");
                                name66 = object06.getString("name");
                                name6 = object06.getString("name");
                                tv6.setText(name6);
                                id7 = object07.getString("name");
                                name77 = object07.getString("name");
                                name7 = object07.getString("name");
                                tv7.setText(name7);
                                id8 = object08.getString("name");
                                name88 = object08.getString("name");
                                name8 = object08.getString("name");
                                tv8.setText(name8);
                                tv1.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.VISIBLE);
                                tv6.setVisibility(View.VISIBLE);
                                tv7.setVisibility(View.VISIBLE);
                                tv8.setVisibility(View.VISIBLE);
                        } else {//多了需要显示更多

                            // More than eight records: tabs 1 to 8 take the first eight, but tab 8
                            // is labelled "更多", so its click opens the picker instead of using
                            // id8. Records past the eighth are not shown as tabs.
                            JSONObject object01 = JSONObject.parseObject(array.getString(0));
                            JSONObject object02 = JSONObject.parseObject(array.getString(1));
                            JSONObject object03 = JSONObject.parseObject(array.getString(2));
                            JSONObject object04 = JSONObject.parseObject(array.getString(3));
                            JSONObject object05 = JSONObject.parseObject(array.getString(4));
                            JSONObject object06 = JSONObject.parseObject(array.getString(5));
                            JSONObject object07 = JSONObject.parseObject(array.getString(6));
                            JSONObject object08 = JSONObject.parseObject(array.getString(7));
                            id1 ="";
                            name11 = object01.getString("name");
                            name1 = object01.getString("name");
                            tv1.setText(name1);
                            id2 = object02.getString("name");
                            name22 = object02.getString("name");
                            name2 = object02.getString("name");
                            tv2.setText(name2);
                            id3 = object03.getString("name");
                            name33 = object03.getString("name");
                            name3 = object03.getString("name");
                            tv3.setText(name3);
                            id4 = object04.getString("name");
                            name44 = object04.getString("name");
                            name4 = object04.getString("name");
                            tv4.setText(name4);
                            id5 = object05.getString("name");
                            name55 = object05.getString("name");
                            name5 = object05.getString("name");
                            tv5.setText(name5);
                            id6 = object06.getString("name");
                            name66 = object06.getString("name");
                            name6 = object06.getString("name");
                            tv6.setText(name6);
                            id7 = object07.getString("name");
                            name77 = object07.getString("name");
                            name7 = object07.getString("name");
                            tv7.setText(name7);
                            id8 = object08.getString("name");
                            name8 = object08.getString("name");
                            name88 = object08.getString("name");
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
                    }catch(Exception e)

                    {

                    }
                }
            }

        )
                .error(new IError() {
                    // On error only the refresh spinner stops, and the tabs keep their previous
                    // labels and visibility.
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


    //获取精尖列表
    private void loadZhi() {
        // Fetches page 1 of the essence list, eight records, filtered only by categoryid with no
        // title, and replaces recyclerView2's content. type3 becomes "1" on any success, even with
        // zero records, so one scroll request may still go out and come back empty, which sets
        // type3 to "2". An error sets type3 to "2" at once. isLoading is not touched here.
        page2 = 2;
        WeakHashMap<String, Object> map = new WeakHashMap<>();

        String url = "clb/api/ztiezi/jinghuaList";
        map.put("limit", "8");
        map.put("page", "1");
        map.put("type", "5");
        map.put("categoryname",categoryid);
        String jsonData = JSON.toJSONString(map);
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
                })
                .build()
                .get();

    }



    /**
     * Handles the category picker opened by tab 8. Only a result whose request code and result
     * code are both 123 is used. The returned "id" extra becomes categoryid, both lists reload
     * from page one, and all eight tabs are restyled as unselected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 123 && requestCode == 123) {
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
     * Loads the given list page, eight records, with the same filters as loadData2, into
     * mAdapter3. A page with records sets mAdapter3's data from the converter, advances page and
     * keeps type2 at "1". Unlike loadData2, it does not clear the converter first. An empty page
     * or an error sets type2 to "2", which stops list paging until loadData2 succeeds again.
     */
    private void loadDatapage(int pages) {

        WeakHashMap<String, Object> map = new WeakHashMap<>();

        String url = "clb/api/ztiezi/gongzuoList";
        map.put("limit", "8");
        map.put("page", String.valueOf(pages));
        map.put("type", "5");
        map.put("categoryname",categoryid);
        map.put("title",title);
        String jsonData = JSON.toJSONString(map);
        RestClient.builder()
                .url(url)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        JSONObject object1 = JSON.parseObject(response);
                        JSONObject objectData = object1.getJSONObject("data");
                        JSONObject objectPage = objectData.getJSONObject("page");
                        JSONArray array = objectPage.getJSONArray("records");

                        // Only a page with records advances page, so the next scroll cannot skip a
                        // page after an empty reply.
                        if (array.size() > 0) {
                            isLoading = false;
                            mAdapter3.setNewData(mDataConverter3.setJsonData(response).convert());
                            page++;
                            type2 = "1";
                        } else {
                            isLoading = false;
                            type2 = "2";
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.d("error");
                        mRefresh.setRefreshing(false);
                        isLoading = false;
                        type2 = "2";
                    }
                })
                .build()
                .get();

    }


    /**
     * Same paging for the essence list: it requests page number pages with limit 8 and categoryid.
     * A page with records updates mAdapter2 from mDataConverter2 without clearing it, advances
     * page2 and keeps type3 at "1". Example: after loadZhi, page2 is 2; a full page 2 moves it to
     * 3, and an empty page 3 sets type3 to "2" until loadZhi runs again.
     */
    private void loadDatapage2(int pages) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();

        String url = "clb/api/ztiezi/jinghuaList";
        map.put("limit", "8");
        map.put("page", String.valueOf(pages));
        map.put("type", "5");
        map.put("categoryname",categoryid);
        String jsonData = JSON.toJSONString(map);
        RestClient.builder()
                .url(url)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        JSONObject object1 = JSON.parseObject(response);
                        JSONObject objectData = object1.getJSONObject("data");
                        JSONObject objectPage = objectData.getJSONObject("page");
                        JSONArray array = objectPage.getJSONArray("records");

                        if (array.size() > 0) {
                            isLoading = false;
                            mAdapter2.setNewData(mDataConverter2.setJsonData(response).convert());
                            page2 = page2 + 1;
                            type3 = "1";
                        } else {
                            isLoading = false;
                            type3 = "2";
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Errors are only logged, and paging for this list stays off until the
                        // next loadZhi success sets type3 to "1".
                        LogUtils.d("error");
                        mRefresh.setRefreshing(false);
                        isLoading = false;
                        type3 = "2";
                    }
                })
                .build()
                .get();

    }

}
