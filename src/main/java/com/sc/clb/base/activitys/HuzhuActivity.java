/*
 * Screen that lists posts of type "5" filtered by a category chip and an optional title search,
 * split into two tabs: the first shows a short list (recyclerView1) plus a longer pageable list
 * (recyclerView3), the second a pageable list from the jinghuaList endpoint (recyclerView2).
 * onBindView sets up the views, then loadType builds up to eight category chips, loadData and
 * loadZhi fetch the first pages, and getTitle2 and getPic fill the header counters and banner. The
 * fields categoryid and title feed the list requests, while type, type2, type3, page, page2 and
 * isLoading drive the bottom-of-scroll paging set up in setEvent.
 */
package com.sc.clb.base.activitys;

import android.content.Context;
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
 * Activity on top of EmptyActivity that is also the item-child click listener of all three list
 * adapters, so onItemChildClick tells the lists apart only by the id of the tapped child view.
 */
public class HuzhuActivity extends EmptyActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Adapter of recyclerView1, built over the ENTITIES list of mDataConverter; loadData clears
     * that converter and passes its converted rows to this adapter on every first-page load.
     */
    private KejiaAdapter mAdapter = null;
    private HuzhuConverter mDataConverter = null;
    /**
     * Pair for recyclerView2: loadZhi fills it with page 1 and loadDatapage2 with later pages.
     */
    private Action1Adapter mAdapter2 = null;
    private Action1Converter mDataConverter2 = null;
    /**
     * Pair for recyclerView3; both stay null until a loadData response with more than three
     * records calls initRecyclerView3, which creates a new pair each time it runs.
     */
    private AhuzhuAdapter mAdapter3 = null;
    private HuzhuConverter2 mDataConverter3 = null;
    private LinearLayoutManager manager;
    private LinearLayoutManager manager2;
    private LinearLayoutManager manager3;
    /**
     * Guard against overlapping page requests: it is set to true only in the scroll listener and
     * set back to false only in the success and error callbacks of loadDatapage and loadDatapage2.
     */
    private boolean isLoading = false;
    /**
     * Visible tab: "1" shows recyclerView1 and recyclerView3, "2" shows recyclerView2; the scroll
     * listener pages only the list that belongs to the current value.
     */
    private String type = "1";
    /**
     * Paging state of recyclerView3: "1" after a successful loadData2 or a non-empty later page,
     * "2" after an error or an empty page; the scroll listener requests more rows for this list
     * only while it is "1".
     */
    private String type2 = "";
    /**
     * Paging state of recyclerView2 with the same meaning as type2, written by loadZhi and
     * loadDatapage2.
     */
    private String type3 = "";
    /**
     * Next page number for recyclerView3; it starts at 2 because page 1 is fetched by loadData2,
     * and loadData and onRefresh put it back to 2.
     */
    private int page = 2;
    /**
     * Next page number for recyclerView2; page 1 comes from loadZhi, which puts this back to 2, as
     * does onRefresh.
     */
    private int page2 = 2;
    /**
     * Search box; only its keyboard search action is handled, in the listener set in onBindView.
     */
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Title filter sent by loadData, loadData2 and loadDatapage; loadZhi and loadDatapage2 do not
     * send it. It is written only by the search action.
     */
    private String title = "";
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.img_add)
    ImageView img_add;
    @BindView(R.id.top_bg)
    ImageView top_bg;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.sw)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.re1)
    RelativeLayout re1;
    @BindView(R.id.re2)
    RelativeLayout re2;
    @BindView(R.id.re3)
    RelativeLayout re3;
    @BindView(R.id.re4)
    RelativeLayout re4;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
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
     * Outer scroll container; its scroll listener in setEvent is the only trigger for loading
     * later pages.
     */
    @BindView(R.id.sc)
    NestedScrollView sc;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Header counters written by getTitle2: the total discussion count and today's count.
     */
    @BindView(R.id.totle_num)
    TextView totle_num;
    @BindView(R.id.totle_num2)
    TextView totle_num2;
    /**
     * Filter sent as categoryname by every list request: empty for the first chip, otherwise a
     * value from the idN fields filled by loadType or the id extra returned by the category
     * picker.
     */
    private String categoryid = "";

    @BindView(R.id.include_toolbar)
    RelativeLayout include_toolbar;

    /**
     * Selects the first chip, which loadType fills from the prepended all entry with an empty id,
     * so this chip removes the category filter. The chosen chip gets the bac2_60 background and
     * white text, the other seven get bac_60 and dark text, and both first pages reload. The tab
     * in type stays as it is.
     */
    @OnClick({R.id.tv1})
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
        // Both first-page loads reset their page counters, so paging for the new category starts
        // again at page 2.
        loadData();
        loadZhi();
    }

    /**
     * Same selection pattern for the second chip; id2 holds the name of the first category
     * returned by the server, because the all entry sits in front of it.
     */
    @OnClick({R.id.tv2})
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
     * Third chip; here both reloads are started before the chip styling instead of after it, and
     * the styling that follows is the same as for the other chips.
     */
    @OnClick({R.id.tv3})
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
     * Fourth chip with filter id4, using the same order of reload then styling as tv3.
     */
    @OnClick({R.id.tv4})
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
     * Fifth chip with filter id5; the chip is only visible when loadType saw at least five
     * records.
     */
    @OnClick({R.id.tv5})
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
     * Sixth chip with filter id6; loadType shows it only for six or more records and makes it
     * INVISIBLE for exactly five.
     */
    @OnClick({R.id.tv6})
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
     * Seventh chip with filter id7, shown only when loadType saw at least seven records.
     */
    @OnClick({R.id.tv7})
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
     * The eighth chip has two roles chosen by its current text: when loadType saw more than eight
     * records it reads 更多 ("more") and opens the category picker, otherwise it selects id8 like
     * the other chips.
     */
    @OnClick({R.id.tv8})
    void OnclickTv8() {
        if(tv8.getText().toString().equals("更多")){
            // The picker is opened for a result with request code 123 and a type extra of "5";
            // onActivityResult reacts only when both the request code and the result code are 123.
            Intent intent = new Intent(HuzhuActivity.this, LuntanTypeActivity.class);
            intent.putExtra("type","5");
            startActivityForResult(intent,123);
        }else{
            // Plain selection path, reached when loadType saw exactly eight records, since with
            // more than eight the label reads 更多 and the branch above runs instead.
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
     * Switches to the second tab: re2 and re3 shown, re1 and re4 hidden, only recyclerView2
     * visible and the relative block hidden. No request is sent; recyclerView2 keeps what loadZhi
     * or loadDatapage2 last put into it.
     */
    @OnClick({R.id.re3})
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
     * Switches back to the first tab, the same visibility state onBindView sets at start: re1 and
     * re4 shown, recyclerView1, recyclerView3 and the relative block visible. With type "1" the
     * scroll listener pages recyclerView3 again.
     */
    @OnClick({R.id.re1})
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
     * Identical to OnClickre3, so tapping either re2 or re3 leaves the screen on the second tab.
     */
    @OnClick({R.id.re2})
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
     * Publishing first goes through the member check in loadData2(String, String); the page
     * address is built with the stored user id and type 5 and is passed on to the editor only if
     * the account is not forbidden.
     */
    @OnClick({R.id.img_add})
    void OnClickPublish() {
        loadData2("http://www.app-server.example/sc-demo-api/clb/h5/Detail/ftiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&type=5", "5");
    }

    /**
     * Static factory that returns a new ActionFragment3; it reads no state of this activity.
     */
    public static ActionFragment3 create() {
        return new ActionFragment3();
    }

    @Override
    public Object setLayout() {
        return R.layout.huzhufragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        include_toolbar.setVisibility(View.VISIBLE);
        initRefreshLayout(mRefresh);
        tv_toolbar_title.setText("同城互助");
        tv_title.setText("同城互助");
        // The first two lists must exist before loadData and loadZhi run, because their callbacks
        // write into mDataConverter, mAdapter, mDataConverter2 and mAdapter2; recyclerView3 is set
        // up later inside loadData's callback.
        initRecyclerView();
        initRecyclerView2();
        loadData();
        loadZhi();
        // loadType builds the category chips, getTitle2 fills the two header counters and getPic
        // loads the banner image into top_bg.
        loadType();
        getTitle2();
        getPic();
        // type is set after the loads are started; the scroll listener attached next pages
        // recyclerView3 only once type2 has also become "1" through loadData2.
        type = "1";
        setEvent();

        // Initial visibility matches the first tab, the same state OnClickre1 sets.
        re1.setVisibility(View.VISIBLE);
        re2.setVisibility(View.GONE);
        re4.setVisibility(View.VISIBLE);
        re3.setVisibility(View.GONE);
        recyclerView1.setVisibility(View.VISIBLE);
        recyclerView2.setVisibility(View.GONE);
        recyclerView3.setVisibility(View.VISIBLE);
        relative.setVisibility(View.VISIBLE);

        // The keyboard's search action starts a title search: the text becomes title, the screen
        // switches to the first tab and loadData reloads the short list and, when it has more than
        // three records, the long list. recyclerView2 is not reloaded because its request carries
        // no title.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty input clears title, so the next requests send an empty title and only
                    // the category filter remains.
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        title = "";
                        type = "1";
                        re1.setVisibility(View.VISIBLE);
                        re2.setVisibility(View.GONE);
                        re4.setVisibility(View.VISIBLE);
                        re3.setVisibility(View.GONE);
                        recyclerView1.setVisibility(View.VISIBLE);
                        recyclerView2.setVisibility(View.GONE);
                        recyclerView3.setVisibility(View.VISIBLE);
                        relative.setVisibility(View.VISIBLE);
                        loadData();
                    } else {
                        type = "1";
                        title = et_search.getText().toString();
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
                    // Returning true consumes the search action; every other editor action returns
                    // false and keeps its default handling.
                    return true;
                }
                return false;
            }
        });

        // The add button is made visible here; its taps go to OnClickPublish.
        img_add.setVisibility(View.VISIBLE);

    }

    /**
     * Fetches discussion counters for type "5" and shows the first record's taolunnum as the total
     * and its jtaolunnum as today's count. TextUtils.isEmpty treats a missing field (null) as
     * empty, so that counter reads 0. Example: taolunnum "12" with no jtaolunnum gives 讨论数：12 and
     * 今日：0. Errors are ignored.
     */
    private void getTitle2() {
        String mUrl;
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("type", "5");
        mUrl = "clb/api/ztaolunnum/getZptypeList";
        String requestParams = JSON.toJSONString(weakHashMap);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).params(weakHashMap).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // Expects the data.page.records shape that the list requests on this screen also
                // read.
                JSONObject obj = JSON.parseObject(response);
                JSONObject objData = JSON.parseObject(obj.getJSONObject("data").toString());
                JSONArray arr = objData.getJSONObject("page").getJSONArray("records");
                // An empty records array leaves both counter labels as they were.
                if (arr.isEmpty()) {
                    return;
                }
                JSONObject object2 = JSONObject.parseObject(arr.getString(0));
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
            }
        })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .build().get();
    }

    /**
     * Loads the banner: asks the advertisement endpoint with id "5" and passes data.imageurl and
     * top_bg to the inherited loadImg. The error callback is empty, so a failure leaves the banner
     * unchanged.
     */
    private void getPic() {
        String mUrl;
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("id", "5");
        mUrl = "clb/api/ztiezi/getGuanggao";
        String requestParams = JSON.toJSONString(weakHashMap);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).params(weakHashMap).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONObject obj = JSON.parseObject(response);
                JSONObject obj2 = obj.getJSONObject("data");
                loadImg(obj2.getString("imageurl"),top_bg);
            }
        })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .build().get();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView1;
    }

    @Override
    public void emptyLoadData() {
    }

    /**
     * Pull-to-refresh: both page counters go back to 2 and all five requests are sent again with
     * the current categoryid and title, while the tab in type is kept. Every list callback calls
     * setRefreshing(false), so the spinner stops when the first of them finishes, not the last.
     */
    @Override
    public void onRefresh() {
        this.page = 2;
        this.page2 = 2;
        getTitle2();
        getPic();
        loadData();
        loadZhi();
        loadType();
    }

    /**
     * Builds the short list; nested scrolling is off so the list scrolls with the outer
     * NestedScrollView, whose listener handles paging, and the adapter is bound to the converter's
     * ENTITIES list.
     */
    private void initRecyclerView() {
        recyclerView1.setNestedScrollingEnabled(false);
        manager = new LinearLayoutManager(this);
        recyclerView1.setLayoutManager(manager);
        mDataConverter = new HuzhuConverter();
        mAdapter = new KejiaAdapter(R.layout.item_kejiao7, mDataConverter.ENTITIES);
        recyclerView1.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Same setup for recyclerView2 with Action1Converter and Action1Adapter.
     */
    private void initRecyclerView2() {
        recyclerView2.setNestedScrollingEnabled(false);
        manager2 = new LinearLayoutManager(this);
        recyclerView2.setLayoutManager(manager2);
        mDataConverter2 = new Action1Converter();
        mAdapter2 = new Action1Adapter(R.layout.fragment_action_item, mDataConverter2.ENTITIES);
        recyclerView2.setAdapter(mAdapter2);
        mAdapter2.setOnItemChildClickListener(this);
    }

    /**
     * Called from loadData's callback every time the short list has more than three records, so
     * each such reload gets a new converter and adapter for recyclerView3 and drops the old rows.
     */
    private void initRecyclerView3() {
        recyclerView3.setNestedScrollingEnabled(false);
        manager3 = new LinearLayoutManager(this);
        recyclerView3.setLayoutManager(manager3);
        mDataConverter3 = new HuzhuConverter2();
        mAdapter3 = new AhuzhuAdapter(R.layout.fragment_action_item4, mDataConverter3.ENTITIES);
        recyclerView3.setAdapter(mAdapter3);
        mAdapter3.setOnItemChildClickListener(this);
    }


    /**
     * Opens the detail screen for a tapped row. The child view id picks the list, and the row is
     * read from the matching field adapter (mAdapter, mAdapter2 or mAdapter3), not from
     * quickAdapter. With the app flag key set, the detail address carries only the post id;
     * otherwise it also carries the stored member id. Title, image, introduction and type of the
     * row go along as extras in both cases.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        switch (view.getId()) {
            // Row of recyclerView1; unlike the other two cases this one is not wrapped in a try
            // block.
            case R.id.relatvie_kejiao: {
                BaseEntity response = (BaseEntity) mAdapter.getData().get(position);
                Intent mintent = new Intent(HuzhuActivity.this, ZiXunInfoActivity.class);
                mintent.putExtra("title", "互助详情");
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    mintent.putExtra("url", "http://www.app-server.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + response.getField("id"));
                    mintent.putExtra("ac_title", response.getField("title"));
                    mintent.putExtra("ac_image", response.getField("image"));
                    mintent.putExtra("ac_introduction", response.getField("introduction"));
                    mintent.putExtra("type", response.getField("type"));

                } else {
                    mintent.putExtra("url", "http://www.app-server.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + response.getField("id"));
                    mintent.putExtra("ac_title", response.getField("title"));
                    mintent.putExtra("ac_image", response.getField("image"));
                    mintent.putExtra("ac_introduction", response.getField("introduction"));
                    mintent.putExtra("type", response.getField("type"));
                }
                startActivity(mintent);
                break;
            }
            // Row of recyclerView2; any exception while reading the row or starting the screen is
            // caught and ignored, so the tap then has no effect.
            case R.id.relatvie_huzhu:
                try {
                    BaseEntity response = (BaseEntity) mAdapter2.getData().get(position);
                    Intent mintent = new Intent(HuzhuActivity.this, ZiXunInfoActivity.class);
                    mintent.putExtra("title", "互助详情");
                    if (SharedPreferenceUtils.getAppFlag("key")) {
                        mintent.putExtra("url", "http://www.app-server.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + response.getField("id"));
                        mintent.putExtra("ac_title", response.getField("title"));
                        mintent.putExtra("ac_image", response.getField("image"));
                        mintent.putExtra("ac_introduction", response.getField("introduction"));
                        mintent.putExtra("type", response.getField("type"));

                    } else {
                        mintent.putExtra("url", "http://www.app-server.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + response.getField("id"));
                        mintent.putExtra("ac_title", response.getField("title"));
                        mintent.putExtra("ac_image", response.getField("image"));
                        mintent.putExtra("ac_introduction", response.getField("introduction"));
                        mintent.putExtra("type", response.getField("type"));
                    }
                    startActivity(mintent);
                } catch (Exception e) {
                }
                break;
            // Row of recyclerView3, handled exactly like the rows of recyclerView2.
            case R.id.relatvie_huzhu2:
                try {
                    BaseEntity response =  (BaseEntity) mAdapter3.getData().get(position);
                    Intent mintent = new Intent(HuzhuActivity.this, ZiXunInfoActivity.class);
                    mintent.putExtra("title", "互助详情");
                    if (SharedPreferenceUtils.getAppFlag("key")) {
                        mintent.putExtra("url", "http://www.app-server.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + response.getField("id"));
                        mintent.putExtra("ac_title", response.getField("title"));
                        mintent.putExtra("ac_image", response.getField("image"));
                        mintent.putExtra("ac_introduction", response.getField("introduction"));
                        mintent.putExtra("type", response.getField("type"));
                    } else {
                        mintent.putExtra("url", "http://www.app-server.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + response.getField("id"));
                        mintent.putExtra("ac_title", response.getField("title"));
                        mintent.putExtra("ac_image", response.getField("image"));
                        mintent.putExtra("ac_introduction", response.getField("introduction"));
                        mintent.putExtra("type", response.getField("type"));
                    }
                    startActivity(mintent);
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * 隐藏键盘
     */
    public static void HideKeyboard(View v) {
        // The window token is taken from v, so any view attached to the window can be passed;
        // nothing happens while the input method manager reports itself inactive.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Category labels written by loadType; name11 to name88 always receive the same values as
     * name1 to name8.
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
     * Filter values that the chip handlers copy into categoryid: id1 is always the empty string of
     * the prepended all entry, and id2 to id8 hold category names read from the name field, so
     * categoryname is sent as a name. Fields of chips hidden by the latest loadType keep their
     * earlier values.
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
     * First page of the short list: five records of page 1 with the current category and title.
     * The record count decides the long list: more than three records recreate recyclerView3's
     * adapter and fetch its first eight records through loadData2, three or fewer detach its
     * adapter. Example: 5 records fill recyclerView3, 3 records leave it empty.
     */
    private void loadData() {
        // Page 2 of limit 8 is the next request for recyclerView3, following the page 1 of limit 8
        // that loadData2 fetches.
        page = 2;
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        String mUrl = "clb/api/ztiezi/gongzuoList";
        // This list asks for five records, while every request for recyclerView3 asks for eight.
        weakHashMap.put("limit", "5");
        weakHashMap.put("page", "1");
        weakHashMap.put("type", "5");
        weakHashMap.put("categoryname", categoryid);
        weakHashMap.put("title", title);
        String requestParams = JSON.toJSONString(weakHashMap);
        RestClient.builder()
                .url(mUrl)
                .params(weakHashMap)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject obj = JSON.parseObject(response);
                        JSONObject objData = JSON.parseObject(obj.getJSONObject("data").toString());
                        JSONArray arr = objData.getJSONObject("page").getJSONArray("records");
                        if (arr.size() > 3) {
                            initRecyclerView3();
                            loadData2();
                        } else {
                            recyclerView3.setAdapter(null);
                        }
                        // The spinner is stopped, then the converter is cleared before parsing so
                        // recyclerView1 shows only the rows of this response.
                        mRefresh.setRefreshing(false);
                        mDataConverter.clearData();
                        mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                mRefresh.setRefreshing(false);
            }
        }).build().get();
    }

    /**
     * Page 1 of the long list with limit 8 and the same category and title as loadData. Success
     * sets type2 to "1" and replaces recyclerView3's rows after clearing the converter; failure
     * sets type2 to "2", which blocks scroll paging until a later success. It needs
     * mDataConverter3 and mAdapter3, which loadData creates through initRecyclerView3 just before
     * calling it.
     */
    private void loadData2() {
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        String mUrl = "clb/api/ztiezi/gongzuoList";
        weakHashMap.put("limit", "8");
        weakHashMap.put("page", "1");
        weakHashMap.put("type", "5");
        weakHashMap.put("categoryname", categoryid);
        weakHashMap.put("title", title);
        String requestParams = JSON.toJSONString(weakHashMap);
        RestClient.builder()
                .url(mUrl)
                .params(weakHashMap)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        type2 = "1";
                        mRefresh.setRefreshing(false);
                        mDataConverter3.clearData();
                        mAdapter3.setNewData(mDataConverter3.setJsonData(response).convert());
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                type2 = "2";
                mRefresh.setRefreshing(false);
            }
        }).build().get();
    }

    /**
     * Fetches the category list and maps it onto the eight chips. An extra all entry with an empty
     * id is spliced in front of the records, so the first chip removes the category filter and the
     * server's categories start at the second chip.
     */
    private void loadType() {
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        String mUrl = "clb/api/ztctype/getZtctypeList";
        RestClient.builder()
                .url(mUrl)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        String s2 = response;
                        // an "all" entry is put in front of the returned records
                        String s3 = "{\n" +
                                "          \"page\": null,\n" +
                                "          \"limit\": null,\n" +
                                "          \"sort\": null,\n" +
                                "          \"order\": null,\n" +
                                "          \"id\": \"\",\n" +
                                "          \"name\": \"全部\",\n" +
                                "          \"creattime\": \"2020-03-06\"\n" +
                                "        },";
                        // Inserts s3 right after the first [ in the raw response, which therefore
                        // has to be the opening bracket of the records array. Example: records
                        // [{"name":"A"},{"name":"B"}] become [all entry, A, B], three records in
                        // all: tv1 shows the all label with id1 empty, tv2 shows A with id2 "A",
                        // tv3 shows B with id3 "B".
                        String s4 = s2.substring(0, s2.indexOf("[") + 1) + s3 + s2.substring(s2.indexOf("[") + 1, s2.length());

                        JSONObject obj = JSON.parseObject(s4);
                        JSONObject objData = JSON.parseObject(obj.getJSONObject("data").toString());
                        JSONArray arr = objData.getJSONObject("page").getJSONArray("records");
                        // With no records every chip is hidden.
                        if (arr.size() < 1) {
                            tv1.setVisibility(View.GONE);
                            tv2.setVisibility(View.GONE);
                            tv3.setVisibility(View.GONE);
                            tv4.setVisibility(View.GONE);
                            tv5.setVisibility(View.GONE);
                            tv6.setVisibility(View.GONE);
                            tv7.setVisibility(View.GONE);
                            tv8.setVisibility(View.GONE);
                        } else if (arr.size() == 1) {
                            JSONObject object1 = JSONObject.parseObject(arr.getString(0));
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
                        } else if (arr.size() == 2) {
                            JSONObject object1 = JSONObject.parseObject(arr.getString(0));
                            JSONObject object2 = JSONObject.parseObject(arr.getString(1));
                            id1 = "";
                            name11 = object1.getString("name");
                            name1 = object1.getString("name");
                            tv1.setText(name1);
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
                        } else if (arr.size() == 3) {
                            JSONObject object1 = JSONObject.parseObject(arr.getString(0));
                            JSONObject object2 = JSONObject.parseObject(arr.getString(1));
                            JSONObject object3 = JSONObject.parseObject(arr.getString(2));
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
                        } else if (arr.size() == 4) {
                            JSONObject object1 = JSONObject.parseObject(arr.getString(0));
                            JSONObject object2 = JSONObject.parseObject(arr.getString(1));
                            JSONObject object3 = JSONObject.parseObject(arr.getString(2));
                            JSONObject object4 = JSONObject.parseObject(arr.getString(3));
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
                        } else if (arr.size() == 5) {
                            JSONObject object1 = JSONObject.parseObject(arr.getString(0));
                            JSONObject object2 = JSONObject.parseObject(arr.getString(1));
                            JSONObject object3 = JSONObject.parseObject(arr.getString(2));
                            JSONObject object4 = JSONObject.parseObject(arr.getString(3));
                            JSONObject object5 = JSONObject.parseObject(arr.getString(4));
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
                            tv6.setVisibility(View.INVISIBLE);
                            tv7.setVisibility(View.GONE);
                            tv8.setVisibility(View.GONE);
                        } else if (arr.size() == 6) {
                            JSONObject object1 = JSONObject.parseObject(arr.getString(0));
                            JSONObject object2 = JSONObject.parseObject(arr.getString(1));
                            JSONObject object3 = JSONObject.parseObject(arr.getString(2));
                            JSONObject object4 = JSONObject.parseObject(arr.getString(3));
                            JSONObject object5 = JSONObject.parseObject(arr.getString(4));
                            JSONObject object6 = JSONObject.parseObject(arr.getString(5));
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
                        } else if (arr.size() == 7) {
                            JSONObject object1 = JSONObject.parseObject(arr.getString(0));
                            JSONObject object2 = JSONObject.parseObject(arr.getString(1));
                            JSONObject object3 = JSONObject.parseObject(arr.getString(2));
                            JSONObject object4 = JSONObject.parseObject(arr.getString(3));
                            JSONObject object5 = JSONObject.parseObject(arr.getString(4));
                            JSONObject object6 = JSONObject.parseObject(arr.getString(5));
                            JSONObject object7 = JSONObject.parseObject(arr.getString(6));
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
                        } else if (arr.size() == 8) {
                            JSONObject object1 = JSONObject.parseObject(arr.getString(0));
                            JSONObject object2 = JSONObject.parseObject(arr.getString(1));
                            JSONObject object3 = JSONObject.parseObject(arr.getString(2));
                            JSONObject object4 = JSONObject.parseObject(arr.getString(3));
                            JSONObject object5 = JSONObject.parseObject(arr.getString(4));
                            JSONObject object6 = JSONObject.parseObject(arr.getString(5));
                            JSONObject object7 = JSONObject.parseObject(arr.getString(6));
                            JSONObject object8 = JSONObject.parseObject(arr.getString(7));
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
                            JSONObject object1 = JSONObject.parseObject(arr.getString(0));
                            JSONObject object2 = JSONObject.parseObject(arr.getString(1));
                            JSONObject object3 = JSONObject.parseObject(arr.getString(2));
                            JSONObject object4 = JSONObject.parseObject(arr.getString(3));
                            JSONObject object5 = JSONObject.parseObject(arr.getString(4));
                            JSONObject object6 = JSONObject.parseObject(arr.getString(5));
                            JSONObject object7 = JSONObject.parseObject(arr.getString(6));
                            JSONObject object8 = JSONObject.parseObject(arr.getString(7));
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
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                mRefresh.setRefreshing(false);
            }
        })
                .build().get();
    }

    /**
     * First page of recyclerView2 from the jinghuaList endpoint: eight records with the current
     * category and no title. Success sets type3 to "1" and replaces the rows after clearing the
     * converter; failure sets type3 to "2". page2 goes back to 2 before the request, so the next
     * scroll request continues after this page.
     */
    private void loadZhi() {
        page2 = 2;
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        String mUrl = "clb/api/ztiezi/jinghuaList";
        weakHashMap.put("limit", "8");
        weakHashMap.put("page", "1");
        weakHashMap.put("type", "5");
        weakHashMap.put("categoryname", categoryid);
        String requestParams = JSON.toJSONString(weakHashMap);
        RestClient.builder()
                .url(mUrl)
                .params(weakHashMap)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        type3 = "1";
                        mRefresh.setRefreshing(false);
                        mDataConverter2.clearData();
                        mAdapter2.setNewData(mDataConverter2.setJsonData(response).convert());
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                type3 = "2";
                mRefresh.setRefreshing(false);
            }
        }).build().get();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the category picker's reply is handled: request code 123 together with result code
        // 123, and in that case data must be present because its id extra is read.
        if(resultCode==123&&requestCode==123){
            // The returned id becomes categoryid and both lists reload; all eight chips are then
            // drawn unselected, since the choice did not come from a chip.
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
     * 发布贴子
     * @param url
     * @param type
     */
    private void loadData2(final String url, final String type) {
        // Asks for the stored member's info before publishing. The data object must contain
        // forbidden: "1" shows a toast and stops, any other value opens InvitationActivity with
        // the url and type passed in by OnClickPublish. The error callback is empty.
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("memberid", SharedPreferenceUtils.getUserId());
        String requestParams = JSON.toJSONString(weakHashMap);
        RestClient.builder()
                .url("clb/api/renzheng/getMemberInfo")
                .params(weakHashMap)
                .loader(this)
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject obj = JSON.parseObject(response);
                        JSONObject objData = obj.getJSONObject("data");
                        if (objData.getString("forbidden").equals("1")) {
                            ToastUtils.showText(HuzhuActivity.this, "该账号已被禁用，暂不能发布帖子");
                        } else {
                            Intent intent = new Intent(HuzhuActivity.this, InvitationActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
            }
        }).build().get();
    }

    /**
     * Drives paging from the outer NestedScrollView. A page is requested only when scrollY equals
     * the child's measured height minus the view's own height, the exact bottom: 3000-pixel
     * content in a 1200-pixel view triggers at scrollY 1800. The value of type picks which list
     * pages, that list's state (type2 or type3) must be "1", and isLoading blocks a second request
     * while one is still running.
     */
    private void setEvent() {

        sc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // First tab: pages recyclerView3 while it is still marked pageable.
                    if (!isLoading && type.equals("1")&& type2.equals("1")) {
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
     * Next page of the long list with the same category and title as loadData2. A non-empty page
     * replaces recyclerView3's rows with the converter output and advances page; an empty page or
     * an error sets type2 to "2" and stops paging. isLoading is cleared in every outcome. Example:
     * after loadData2, page is 2; the bottom loads page 2 and page becomes 3, the next bottom
     * loads page 3.
     */
    private void loadDatapage(int pages) {

        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        String mUrl = "clb/api/ztiezi/gongzuoList";
        weakHashMap.put("limit", "8");
        weakHashMap.put("page", String.valueOf(pages));
        weakHashMap.put("type", "5");
        weakHashMap.put("categoryname", categoryid);
        weakHashMap.put("title", title);
        String requestParams = JSON.toJSONString(weakHashMap);
        RestClient.builder()
                .url(mUrl)
                .params(weakHashMap)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        JSONObject obj = JSON.parseObject(response);
                        JSONObject objData = JSON.parseObject(obj.getJSONObject("data").toString());
                        JSONArray arr = objData.getJSONObject("page").getJSONArray("records");
                        if (arr.size() > 0) {
                            isLoading = false;
                            // Unlike loadData2, the converter is not cleared before this call; the
                            // adapter receives whatever convert() returns.
                            mAdapter3.setNewData(mDataConverter3.setJsonData(response).convert());
                            page++;
                            type2 = "1";
                        } else {
                            isLoading = false;
                            type2 = "2";
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.d("error");
                mRefresh.setRefreshing(false);
                isLoading = false;
                type2 = "2";
            }
        }).build().get();
    }

    /**
     * Next page of recyclerView2 from jinghuaList, with the current category and no title,
     * mirroring loadDatapage: a non-empty page replaces the rows and advances page2, while an
     * empty page or an error sets type3 to "2". Example: after loadZhi, page2 is 2; one successful
     * bottom request loads page 2 and leaves page2 at 3.
     */
    private void loadDatapage2(int pages) {

        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        String mUrl = "clb/api/ztiezi/jinghuaList";
        weakHashMap.put("limit", "8");
        weakHashMap.put("page", String.valueOf(pages));
        weakHashMap.put("type", "5");
        weakHashMap.put("categoryname", categoryid);
        String requestParams = JSON.toJSONString(weakHashMap);
        RestClient.builder()
                .url(mUrl)
                .params(weakHashMap)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        JSONObject obj = JSON.parseObject(response);
                        JSONObject objData = JSON.parseObject(obj.getJSONObject("data").toString());
                        JSONArray arr = objData.getJSONObject("page").getJSONArray("records");
                        if (arr.size() > 0) {
                            isLoading = false;
                            // As in loadDatapage, the converter is not cleared before this call,
                            // unlike in loadZhi.
                            mAdapter2.setNewData(mDataConverter2.setJsonData(response).convert());
                            page2++;
                            type3 = "1";
                        } else {
                            isLoading = false;
                            type3 = "2";
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.d("error");
                mRefresh.setRefreshing(false);
                isLoading = false;
                type3 = "2";
            }
        }).build().get();
    }


}
