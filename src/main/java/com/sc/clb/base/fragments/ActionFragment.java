/*
 * Runs a home tab that shows an image banner, an advert image, a paged list of posts and news, and
 * a row of shortcut tiles that open other screens. onBindView wires the list and the scroll
 * listener, then fires independent REST requests whose callbacks fill the banner lists, the post
 * adapter, the advert text and the category lists. Bottom-of-scroll events page further results
 * into the same adapter, guarded by the isLoading, page and type fields, and onRefresh resets
 * those fields and reloads page 1. Taps on banner slides and list children build ZiXunInfoActivity
 * intents whose URL depends on the app flag "key" and the stored user id.
 */
package com.sc.clb.base.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.activitys.Integral2Activity;
import com.sc.clb.base.activitys.IntegralActivity;
import com.sc.clb.base.activitys.InvitationActivity;
import com.sc.clb.base.activitys.Record2Activity;
import com.sc.clb.base.activitys.Record3Activity;
import com.sc.clb.base.activitys.ShopInfo2Activity;
import com.sc.clb.base.activitys.SignActivity;
import com.sc.clb.base.activitys.VoteActivity;
import com.sc.clb.base.activitys.WelcomInfoActivity2;
import com.sc.clb.base.activitys.ZiXunInfoActivity;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.banner.integer.BannerCreator2;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.MaxRecyclerView;
import com.sc.clb.utils.SuperSwipeRefreshLayout;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Acts as the banner's slide-click listener and as the child-click listener of each adapter it
 * creates, so onItemClick and onItemChildClick receive taps from those views.
 */
public class ActionFragment extends EmptyFragment implements
        OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.iv_gg)
    ImageView iv_gg;
    /**
     * Advert text from loadG; stays null until that response arrives, and onClickMore3 forwards
     * whatever it holds at tap time.
     */
    String content;
    /**
     * Fed by BannerCreator2 from mHandler once imgList is filled, never directly from the network
     * callback.
     */
    @BindView(R.id.banner_find)
    ConvenientBanner<String> mBanner;
    @BindView(R.id.recyclerView2)
    MaxRecyclerView mRecyclerView2;
    @BindView(R.id.recyclerView3)
    MaxRecyclerView mRecyclerView3;
    @BindView(R.id.swip)
    SuperSwipeRefreshLayout mRefresh;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvTitle;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.sc)
    NestedScrollView sc;
    /**
     * Layout manager for mRecyclerView2; mManager2 below serves mRecyclerView3, the paged post
     * list.
     */
    private LinearLayoutManager mManager;
    private LinearLayoutManager mManager2;
    /**
     * Adapter and converter for mRecyclerView3: loadK2 and loadData4 parse responses through
     * mDataConverterK2 and hand the converted list to mAdapterK2.
     */
    private Action5Adapter mAdapterK2;
    private A1Converter mDataConverterK2;
    private KejiaoAdapter mAdapterK;
    private KejiaoConverter mDataConverterK;
    /**
     * Ban flag read from the member info response; the value "1" blocks opening
     * InvitationActivity.
     */
    private String forbidden;
    /**
     * Paging state: "1" means more pages may exist and bottom-of-scroll may load; "2" stops
     * further loads until onRefresh sets it back to "1".
     */
    private String type = "1";
    private String url = "";
    /**
     * Three parallel lists built by initBanner, one entry per banner record at the same index:
     * image URL, object id, and skip type.
     */
    List<String> imgList;
    List<String> imgList2;
    List<String> imgList3;
    /**
     * A Handler built with no Looper argument binds to the looper of the thread that creates the
     * fragment, so the banner setup in handleMessage runs there, not on the network callback path.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 16 is the only message this fragment sends; initBanner posts it after the banner
            // lists are filled, even when no records came back.
            if (msg.what == 16) {
                if (imgList != null) {
                    try {
                        // Any failure while building the banner is swallowed, leaving the banner
                        // as it was.
                        BannerCreator2.setDefault(mBanner, imgList, ActionFragment.this);
                    } catch (Exception e) {

                    }
                }
            }
        }
    };

    private void initRecyclerViewK() {

        //这一句是为了，recycleview于scrollview嵌套后，显示完全
        mRecyclerView2.setNestedScrollingEnabled(false);
        mManager = new LinearLayoutManager(getActivity());
        mRecyclerView2.setLayoutManager(mManager);
        mDataConverterK = new KejiaoConverter();
        mAdapterK = new KejiaoAdapter(R.layout.item_kejiao, mDataConverterK.ENTITIES);
        mRecyclerView2.setAdapter(mAdapterK);
        mAdapterK.setOnItemChildClickListener(this);

    }

    /**
     * Sets up the paged list before loadK2 runs, because loadK2's callback uses mDataConverterK2
     * and mAdapterK2 and would hit null if called first.
     */
    private void initRecyclerViewK2() {

        //这一句是为了，recycleview于scrollview嵌套后，显示完全
        mRecyclerView3.setNestedScrollingEnabled(false);
        mManager2 = new LinearLayoutManager(getActivity());
        mRecyclerView3.setLayoutManager(mManager2);
        // The adapter starts on the converter's ENTITIES list, so the converter and adapter begin
        // sharing one backing list.
        mDataConverterK2 = new A1Converter();
        mAdapterK2 = new Action5Adapter(R.layout.fragment_action_item3, mDataConverterK2.ENTITIES);
        mRecyclerView3.setAdapter(mAdapterK2);
        // Routes child-view taps to onItemChildClick, which reads the tapped row from mAdapterK2's
        // data by position.
        mAdapterK2.setOnItemChildClickListener(this);

    }

    @OnClick(R.id.re_2)
    void onClickMore1() {
        Intent intent3 = new Intent(getActivity(), Integral2Activity.class);
        startActivity(intent3);
    }

    /**
     * Passes the advert content loaded by loadG; a tap before that response yields a null extra.
     */
    @OnClick(R.id.re_qiuzhi)
    void onClickMore3() {
        Intent intent3 = new Intent(getActivity(), WelcomInfoActivity2.class);
        intent3.putExtra("content", content);
        startActivity(intent3);
    }

    @OnClick(R.id.re_1)
    void onClickMore2() {
        Intent intent = new Intent(getActivity(), Record2Activity.class);
        // title and titlenum are filled by getTab, which onBindView calls; until its answer arrives
        // listToString2 yields "", so the receiver gets empty strings.
        String mListStr = listToString2(title); //先将字符串集合转化成字符串并以逗号分割
        String mListStr2 = listToString2(titlenum);
        intent.putExtra("title", mListStr);
        intent.putExtra("titlenum", mListStr2);
        startActivity(intent);
    }

    /**
     * Both tiles of this pair open the same VoteActivity, as do the pairs for IntegralActivity and
     * Record3Activity below.
     */
    @OnClick(R.id.re_zhaopin3)
    void onClickActivity() {
        Intent intent = new Intent(getActivity(), VoteActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.re_qiuzhi3)
    void onClickActivity2() {
        Intent intent = new Intent(getActivity(), VoteActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.re_zhaopin4)
    void onClickBroadcast() {
        Intent intent = new Intent(getActivity(), SignActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.re_qiuzhi4)
    void onClickBroadcast2() {
    }

    @OnClick(R.id.re_zhaopin5)
    void onClickStore() {
        startActivity(new Intent(getContext(), IntegralActivity.class));
    }

    @OnClick(R.id.re_qiuzhi5)
    void onClickStore2() {
        startActivity(new Intent(getContext(), IntegralActivity.class));
    }

    /**
     * Sends the category names and ids as two comma-joined strings, index i in one matching index
     * i in the other, as getTab builds them.
     */
    @OnClick(R.id.re_zhaopin2)
    void onClickJ() {
        Intent intent = new Intent(getActivity(), Record3Activity.class);
        String mListStr = listToString2(title); //先将字符串集合转化成字符串并以逗号分割
        String mListStr2 = listToString2(titlenum);
        intent.putExtra("title", mListStr);
        intent.putExtra("titlenum", mListStr2);
        startActivity(intent);
    }

    @OnClick(R.id.re_qiuzhi2)
    void onClickJ2() {
        Intent intent = new Intent(getActivity(), Record3Activity.class);
        String mListStr = listToString2(title); //先将字符串集合转化成字符串并以逗号分割
        String mListStr2 = listToString2(titlenum);
        intent.putExtra("title", mListStr);
        intent.putExtra("titlenum", mListStr2);
        startActivity(intent);
    }

    /**
     * Factory for the host to get a fresh instance; no arguments are set.
     */
    public static ActionFragment create() {
        return new ActionFragment();
    }

    /**
     * Returned as Object per the EmptyFragment contract; here it is a layout resource id.
     */
    @Override
    public Object setLayout() {
        return R.layout.fragment_action;
    }

    @Override
    public void onBindView(@Nullable Bundle bundle, View view) {
        // initRefreshLayout is inherited; it is given the swipe layout whose pull triggers
        // onRefresh.
        initRefreshLayout(mRefresh);
        // Must precede loadK2 so the adapter and converter exist before its callback fires.
        initRecyclerViewK2();
        // initBanner allocates the three banner lists before sending its request, so onItemClick
        // never sees null lists once this has run.
        initBanner();
        loadK2();
        // Fills title and titlenum for the Record2Activity and Record3Activity tiles.
        getTab();
        loadG();
        // Attaches the scroll listener last, after the first page request is already in flight, so
        // the first bottom-of-scroll asks for page 2.
        setEvent();
    }

    /**
     * Loads banner slides of type "1" and splits each record into the three parallel lists, then
     * hands off to mHandler for the banner build.
     */
    private void initBanner() {
        // New lists each call, so a repeated call starts the banner from empty rather than
        // appending to old slides.
        imgList = new ArrayList<>();
        imgList2 = new ArrayList<>();
        imgList3 = new ArrayList<>();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("type", "1");
        RestClient.builder()
                .url("clb/api/lunbo/getLunboList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Records sit at data.page.records in the response; a missing data or page
                        // object throws here and no message is posted.
                        JSONArray array = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        // A null records array skips the loop but still falls through to post
                        // message 16, so the banner is built from an empty list.
                        if (array != null) {
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject object = JSON.parseObject(array.getString(i));
                                String imgUrl = object.getString("image");
                                imgList.add(imgUrl);
                                imgList2.add(object.getString("objectid"));
                                imgList3.add(object.getString("skiptype"));
                            }
                        }
                        // Message.obtain reuses a pooled Message instead of allocating one per
                        // response.
                        Message message = Message.obtain();
                        message.what = 16;
                        mHandler.sendMessage(message);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {

                    }
                })
                .build()
                .get();
    }

    /**
     * Slide taps arrive by position; imgList3 and imgList2 at that position hold the skip type and
     * object id of the same record.
     */
    @Override
    public void onItemClick(int position) {

        // Skip type "1" opens a post detail page, "2" opens ShopInfo2Activity with the object id,
        // and any other value, including null would throw first, opens a news detail page.
        // Example: a slide with skiptype "2" and objectid "15" starts ShopInfo2Activity with id
        // "15".
        if (imgList3.get(position).equals("1")) {
            // When the stored app flag "key" is true the URL carries only the post id; otherwise
            // it also carries the user id from SharedPreferenceUtils.getUserId().
            if (SharedPreferenceUtils.getAppFlag("key")) {
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "帖子详情");
                intent.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + imgList2.get(position));
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "帖子详情");
                intent.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + imgList2.get(position));
                startActivity(intent);
            }
        } else if (imgList3.get(position).equals("2")) {
            Intent intent3 = new Intent(getActivity(), ShopInfo2Activity.class);
            intent3.putExtra("id", imgList2.get(position));
            startActivity(intent3);
        } else {
            // Same flag split as above but for news: with the flag the URL has only the news id,
            // without it the member id is added.
            if (SharedPreferenceUtils.getAppFlag("key")) {
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "资讯详情");
                intent.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/zixun1?zixunid=" + imgList2.get(position));
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "资讯详情");
                intent.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/zixun?memberid=" + SharedPreferenceUtils.getUserId() + "&zixunid=" + imgList2.get(position));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Gives the inherited EmptyFragment logic mRecyclerView2 as its list view.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView2;
    }

    @Override
    public void emptyLoadData() {

    }

    /**
     * Pull-to-refresh handler: hides the spinner at once, then reloads page 1 of the post list.
     */
    @Override
    public void onRefresh() {
        mRefresh.setRefreshing(false);
        // Page 1 comes from loadK2, so the next bottom-of-scroll must ask for page 2; isLoading
        // and type are reset so a paging run that stopped on an empty page or an error can start
        // again.
        page = 2;
        isLoading = false;
        type = "1";
        loadK2();

    }

    /**
     * Rows read at tap time in onItemChildClick: entity2 from mAdapterK2, entity3 from mAdapterK.
     */
    private BaseEntity entity2;
    private BaseEntity entity3;

    /**
     * One handler serves both adapters; the tapped child view's id picks the detail kind, and the
     * row is looked up by the same position in both adapters.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int
            position) {
        // Each lookup sits in its own try, so a failure for one adapter leaves the other lookup
        // unaffected and the field keeps its previous value.
        try {
            entity3 = (BaseEntity) mAdapterK.getData().get(position);
        } catch (Exception e) {

        }
        try {
            entity2 = (BaseEntity) mAdapterK2.getData().get(position);
        } catch (Exception e) {

        }
        // Each case builds a ZiXunInfoActivity intent with its own page title; all cases except
        // relatvie_kejiao read entity2 and add ac_title, ac_image, ac_introduction and type
        // extras.
        switch (view.getId()) {
            // Post-style cases use the post detail page keyed by entity2's objectid field;
            // relatvie_ke below uses the news page with the same field.
            case R.id.relatvie_changshuo:
                Intent intent9 = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent9.putExtra("title", "畅说详情");
                // With the app flag "key" set the URL holds only the object id; otherwise the
                // stored user id is added as member id before it.
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    intent9.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity2.getField("objectid"));
                    intent9.putExtra("ac_title", entity2.getField("title"));
                    intent9.putExtra("ac_image", entity2.getField("image"));
                    intent9.putExtra("ac_introduction", entity2.getField("introduction"));
                    intent9.putExtra("type", entity2.getField("type"));
                } else {
                    intent9.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity2.getField("objectid"));
                    intent9.putExtra("ac_title", entity2.getField("title"));
                    intent9.putExtra("ac_image", entity2.getField("image"));
                    intent9.putExtra("ac_introduction", entity2.getField("introduction"));
                    intent9.putExtra("type", entity2.getField("type"));
                }
                startActivity(intent9);
                break;
            case R.id.relatvie_ke:
                Intent intent2 = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent2.putExtra("title", "资讯详情");
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    intent2.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/zixun1?zixunid=" + entity2.getField("objectid"));
                    intent2.putExtra("ac_title", entity2.getField("title"));
                    intent2.putExtra("ac_image", entity2.getField("image"));
                    intent2.putExtra("ac_introduction", entity2.getField("introduction"));
                    intent2.putExtra("type", entity2.getField("type"));
                } else {
                    intent2.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/zixun?memberid=" + SharedPreferenceUtils.getUserId() + "&zixunid=" + entity2.getField("objectid"));
                    intent2.putExtra("ac_title", entity2.getField("title"));
                    intent2.putExtra("ac_image", entity2.getField("image"));
                    intent2.putExtra("ac_introduction", entity2.getField("introduction"));
                    intent2.putExtra("type", entity2.getField("type"));
                }
                startActivity(intent2);
                break;
            // The only case reading entity3, and it keys the news URL by the "id" field instead of
            // "objectid", adding just the title and image extras.
            case R.id.relatvie_kejiao:
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "资讯详情");
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    intent.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/zixun1?zixunid=" + entity3.getField("id"));
                    intent.putExtra("ac_title", entity3.getField("title"));
                    intent.putExtra("ac_image", entity3.getField("image"));
                } else {
                    intent.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/zixun?memberid=" + SharedPreferenceUtils.getUserId() + "&zixunid=" + entity3.getField("id"));
                    intent.putExtra("ac_title", entity3.getField("title"));
                    intent.putExtra("ac_image", entity3.getField("image"));
                }
                startActivity(intent);
                break;
            // From here on every case repeats the post detail pattern with only the page title
            // changing, so a change to the extras must be made in each case.
            case R.id.re_zhaopin1:
                Intent intent3 = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent3.putExtra("title", "招聘详情");
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    intent3.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity2.getField("objectid"));
                    intent3.putExtra("ac_title", entity2.getField("title"));
                    intent3.putExtra("ac_image", entity2.getField("image"));
                    intent3.putExtra("ac_introduction", entity2.getField("introduction"));
                    intent3.putExtra("type", entity2.getField("type"));
                } else {
                    intent3.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity2.getField("objectid"));
                    intent3.putExtra("ac_title", entity2.getField("title"));
                    intent3.putExtra("ac_image", entity2.getField("image"));
                    intent3.putExtra("ac_introduction", entity2.getField("introduction"));
                    intent3.putExtra("type", entity2.getField("type"));
                }
                startActivity(intent3);
                break;
            case R.id.relatvie_zhaoduixiang:
                Intent intent8 = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent8.putExtra("title", "找对象详情");
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    intent8.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity2.getField("objectid"));
                    intent8.putExtra("ac_title", entity2.getField("title"));
                    intent8.putExtra("ac_image", entity2.getField("image"));
                    intent8.putExtra("ac_introduction", entity2.getField("introduction"));
                    intent8.putExtra("type", entity2.getField("type"));
                } else {
                    intent8.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity2.getField("objectid"));
                    intent8.putExtra("ac_title", entity2.getField("title"));
                    intent8.putExtra("ac_image", entity2.getField("image"));
                    intent8.putExtra("ac_introduction", entity2.getField("introduction"));
                    intent8.putExtra("type", entity2.getField("type"));
                }
                startActivity(intent8);
                break;
            case R.id.relatvie_huzhu:
                Intent intent7 = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent7.putExtra("title", "互助详情");
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    intent7.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity2.getField("objectid"));
                    intent7.putExtra("ac_title", entity2.getField("title"));
                    intent7.putExtra("ac_image", entity2.getField("image"));
                    intent7.putExtra("ac_introduction", entity2.getField("introduction"));
                    intent7.putExtra("type", entity2.getField("type"));
                } else {
                    intent7.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity2.getField("objectid"));
                    intent7.putExtra("ac_title", entity2.getField("title"));
                    intent7.putExtra("ac_image", entity2.getField("image"));
                    intent7.putExtra("ac_introduction", entity2.getField("introduction"));
                    intent7.putExtra("type", entity2.getField("type"));
                }
                startActivity(intent7);
                break;
            case R.id.re_zhuanmai2:
                Intent intent4 = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent4.putExtra("title", "转卖详情");
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    intent4.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity2.getField("objectid"));
                    intent4.putExtra("ac_title", entity2.getField("title"));
                    intent4.putExtra("ac_image", entity2.getField("image"));
                    intent4.putExtra("ac_introduction", entity2.getField("introduction"));
                    intent4.putExtra("type", entity2.getField("type"));
                } else {
                    intent4.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity2.getField("objectid"));
                    intent4.putExtra("ac_title", entity2.getField("title"));
                    intent4.putExtra("ac_image", entity2.getField("image"));
                    intent4.putExtra("ac_introduction", entity2.getField("introduction"));
                    intent4.putExtra("type", entity2.getField("type"));
                }
                startActivity(intent4);
                break;
            case R.id.re_qiuzhi1:
                Intent intent5 = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent5.putExtra("title", "求职详情");
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    intent5.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity2.getField("objectid"));
                    intent5.putExtra("ac_title", entity2.getField("title"));
                    intent5.putExtra("ac_image", entity2.getField("image"));
                    intent5.putExtra("ac_introduction", entity2.getField("introduction"));
                    intent5.putExtra("type", entity2.getField("type"));
                } else {
                    intent5.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity2.getField("objectid"));
                    intent5.putExtra("ac_title", entity2.getField("title"));
                    intent5.putExtra("ac_image", entity2.getField("image"));
                    intent5.putExtra("ac_introduction", entity2.getField("introduction"));
                    intent5.putExtra("type", entity2.getField("type"));
                }
                startActivity(intent5);
                break;
            case R.id.re_qiugou2:
                Intent intent6 = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent6.putExtra("title", "求购详情");
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    intent6.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity2.getField("objectid"));
                    intent6.putExtra("ac_title", entity2.getField("title"));
                    intent6.putExtra("ac_image", entity2.getField("image"));
                    intent6.putExtra("ac_introduction", entity2.getField("introduction"));
                    intent6.putExtra("type", entity2.getField("type"));
                } else {
                    intent6.putExtra("url", "http://www.portal.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity2.getField("objectid"));
                    intent6.putExtra("ac_title", entity2.getField("title"));
                    intent6.putExtra("ac_image", entity2.getField("image"));
                    intent6.putExtra("ac_introduction", entity2.getField("introduction"));
                    intent6.putExtra("type", entity2.getField("type"));
                }
                startActivity(intent6);
                break;
        }
    }

    private void loadK() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("limit", "120");
        map.put("page", "1");
        map.put("title", "");
        RestClient.builder()
                .url("clb/api/zixun/getSZixunList")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            mRefresh.setRefreshing(false);
                            mDataConverterK.clearData();
                            mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                        } catch (Exception e) {

                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .get();

    }

    /**
     * True while a loadData4 request is pending; checked before each bottom-of-scroll load so one
     * scroll gesture that hits the bottom repeatedly sends only one request.
     */
    private boolean isLoading = false;
    /**
     * Next page number to request from loadData4; starts at 2 because loadK2 and onRefresh load
     * page 1.
     */
    private int page = 2;

    /**
     * Turns scrolling of the outer NestedScrollView into paging, since the nested lists do not
     * scroll on their own.
     */
    private void setEvent() {
        sc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override

            public void onScrollChange(NestedScrollView v, int scrollX,

                                       int scrollY, int oldScrollX, int oldScrollY) {

                // scrolled to the bottom: load the next page
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Loads only when no request is pending and type is "1"; the flag is set
                    // before the request so later scroll events are ignored until the response
                    // clears it. Example: content 3000 px tall in an 1800 px viewport triggers at
                    // scrollY 1200.
                    if (isLoading == false && type.equals("1")) {
                        isLoading = true;
                        ((SimpleItemAnimator) mRecyclerView3.getItemAnimator()).setSupportsChangeAnimations(false);
                        // Turning off change animations on the list stops a cross-fade on updated
                        // rows when new data is set; the cast requires the list's item animator to
                        // be a SimpleItemAnimator.
                        loadData4(page);
                    }
                }


            }

        });


    }

    /**
     * Fetches one page of 20 posts and news items; pages is final so the error callback can still
     * read which page failed.
     */
    private void loadData4(final int pages) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("limit", "20");
        map.put("page", String.valueOf(pages));
        JSON.toJSONString(map);
        final String url = "clb/api/zshouye/searchZixunList";
        RestClientBuilder builder = RestClient.builder();
        builder.url(url)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        // Records are read first only to decide whether the page was empty; the
                        // full response is then parsed again by the converter.
                        JSONArray array = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        // A non-empty page replaces the adapter data with what the converter
                        // returns, advances page by one and keeps type "1". Example: page 2 with
                        // 20 records sets page to 3, so the next bottom load asks for page 3.
                        if (array.size() > 0) {
                            isLoading = false;
                            mAdapterK2.setNewData(mDataConverterK2.setJsonData(response).convert());
                            page++;
                            type = "1";
                        } else {
                            isLoading = false;
                            type = "2";
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A failed request also stops paging; isLoading stays true here, so only
                        // onRefresh resets both.
                        type = "2";
                        LogUtils.d("error");
                        // The no-more-content toast is shown for every failed page except page 2,
                        // the first page fetched by scrolling.
                        if (pages != 2) {
                            Toast toast = Toast.makeText(getActivity(), "没有更多内容了", Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Loads page 1 of the post list used at startup and on refresh, clearing the converter first
     * so the adapter is not fed old entries.
     */
    private void loadK2() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("limit", "20");
        map.put("page", "1");
        RestClient.builder()
                .url("clb/api/zshouye/searchZixunList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Clearing before conversion makes the adapter show only this
                            // response; any parse failure is swallowed and the old list stays.
                            mDataConverterK2.clearData();
                            mAdapterK2.setNewData(mDataConverterK2.setJsonData(response).convert());
                        } catch (Exception e) {

                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .get();
    }

    /**
     * Parallel category lists filled by getTab: name at index i belongs with id at index i.
     */
    private List<String> title;
    private List<String> titlenum;

    /**
     * Joins the list with commas and drops the last one. Example: ["News", "Jobs"] becomes
     * "News,Jobs," and then "News,Jobs". A null or empty list returns "", and a null element is
     * appended as the text "null".
     */
    public static String listToString2(List<String> mList) {
        String convertedListStr = "";
        StringBuilder sb = new StringBuilder();

        if (mList != null && mList.size() > 0) {
            int mListSize = mList.size();

            for (int i = 0; i < mListSize; i++) {
                sb.append((String) mList.get(i));
                sb.append(",");
            }
            convertedListStr = sb.toString();     //先将字符串集合遍历并用逗号连接

            // Removes exactly one trailing separator, the one added after the last element.
            convertedListStr = convertedListStr.substring(0, convertedListStr.length() - ",".length());

        }
        return convertedListStr;
    }

    /**
     * Loads the advert shown in iv_gg and the text that onClickMore3 later sends on.
     */
    private void loadG() {
        Map<String, String> map = new HashMap<String, String>();
        JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/lunbo/getGuanggao")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Expects a data object with content and imageurl fields; a missing data
                        // object throws inside the callback.
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                        content = jsonObject2.getString("content");
                        // loadImg is inherited from the base fragment and is given the advert
                        // image URL and target view.
                        loadImg(jsonObject2.getString("imageurl"), iv_gg);
                    }

                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {

                    }
                })
                .build()
                .get();

    }

    private void loadData2() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/renzheng/getMemberInfo")
                .params(map)
                .loader(getActivity())
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject object = jsonObject.getJSONObject("data");
                        forbidden = object.getString("forbidden");

                        if (forbidden.equals("1")) {
                            ToastUtils.showText(getActivity(), "该账号已被禁用，暂不能发布帖子");
                        } else {
                            Intent intent = new Intent(getActivity(), InvitationActivity.class);
                            startActivity(intent);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {

                    }
                })
                .build()
                .get();

    }

    /**
     * Loads the category list of type "2" into title and titlenum, which the record tiles send as
     * comma-joined strings.
     */
    private void getTab() {
        // Fresh lists before the request, so tiles tapped before the response see empty lists
        // rather than null.
        title = new ArrayList<>();
        titlenum = new ArrayList<>();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("type", "2");
        final String url = "clb/api/zixun/getCategorylist";
        RestClientBuilder builder = RestClient.builder();
        builder.url(url)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Records sit at data.page.records; the loop adds each name and id as a
                        // pair, keeping the two lists the same length.
                        JSONArray array = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        int size = array.size();
                        for (int i = 0; i < size; i++) {
                            JSONObject object = JSONObject.parseObject(array.getString(i));
                            String name = object.getString("name");
                            String id = object.getString("id");
                            title.add(name);
                            titlenum.add(id);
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
     * Hides the soft keyboard for the window of the given view, and does nothing when the input
     * method manager reports no active input.
     */
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no argument checks whether any view is active in the input method, not
        // this view in particular.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }
}
