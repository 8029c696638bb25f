/*
 * Shows a filterable list of type "3" posts, a second list of pinned posts, eight category chips,
 * discussion counters and a banner image. onBindView reads the fragment arguments, wires both
 * lists, then starts loadData, loadZhi, loadType, getTitle2 and getPic; onRefresh repeats those
 * five calls. The fields categoryid and title are the shared filter state: chip taps, the search
 * box and the picker result change them, and loadData, loadDatapage and loadZhi send them. Scroll
 * paging relies on page and isLoading, which loadData, onRefresh and loadDatapage keep in step.
 * Publishing goes through loadData2, which checks the member's forbidden flag before opening the
 * publishing screen.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.activitys.InvitationActivity;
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
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

/**
 * Implements the child-click listener so that both adapters send their item taps to the single
 * onItemChildClick below, which tells them apart by the tapped view's id.
 */
public class RecordGiftFragment7 extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {
  /**
   * Search text sent as the "title" parameter by loadData and loadDatapage; the empty string means
   * no title filter, and only the search box's editor action changes it.
   */
  private String title = "";
  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.totle_num)
  TextView totle_num;
  @BindView(R.id.totle_num2)
  TextView totle_num2;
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
   * Each idN is the categoryname value that tapping chip tvN sends. loadType sets id1 to "" and
   * id2 to id8 to the records' name text, so a chip whose slot was never filled sends null.
   */
  private String id1, id2, id3, id4, id5, id6, id7, id8;
  private String name1,name2,name3,name4,name5,name6,name7,name8;
  private String name11,name22,name33,name44,name55,name66,name77,name88;
  private String type;

  /**
   * Current category filter shared by loadData, loadDatapage, loadZhi and the pinned-list
   * activity; starts as "" and is replaced by chip taps and by the picker result in
   * onActivityResult.
   */
  private String categoryid = "";
  /**
   * Both values come from the Bundle built in create and are read once in onBindView.
   */
  private int mType;
  private String mModelId;
  private double mLongitude = 0;
  private double mLatitude = 0;
  private LocationHandler mLocationHandler;
  private static final int TUDE_NORMAL = 0X00;

  @BindView(R.id.et_search)
  EditText et_search;
  /**
   * The view with id rv_base2 is the main, paged post list; getRecyclerView returns it and
   * setEvent attaches the paging listener to it.
   */
  @BindView(R.id.rv_base2)
  MaxRecyclerView mRecyclerView;
  /**
   * The view with id rv_base holds the pinned posts filled by loadZhi; it has no paging.
   */
  @BindView(R.id.rv_base)
  MaxRecyclerView mRecyclerView2;
  /**
   * Every request callback here stops this spinner, and the scroll listener refuses to page while
   * it is spinning.
   */
  @BindView(R.id.refresh_base)
  SwipeRefreshLayout mRefresh;
  @BindView(R.id.top_bg)
  ImageView top_bg;
  /**
   * Used by the scroll listener to find the last visible row, so it must be the manager set on
   * mRecyclerView.
   */
  private LinearLayoutManager manager;
  /**
   * The converter's ENTITIES list is handed to mAdapter at construction; loadData clears and
   * reconverts it before each setNewData.
   */
  private Typeinfo2Converter mDataConverter;
  private ershouAdapter mAdapter;

  private LinearLayoutManager manager2;
  /**
   * Same converter and adapter pairing as above, but for the pinned list filled by loadZhi.
   */
  private Typeinfo2Converter2 mDataConverter2;
  private Typeinfo1Adapter2 mAdapter2;

  @OnClick(R.id.tv_publish)
  void OnClickPublish() {
    // The page URL carries the current user id taken from SharedPreferenceUtils at tap time, so it
    // reflects whoever is logged in then.
    loadData2("http://www.community.example/sc-demo-api/clb/h5/Detail/ftiezi?memberid="+SharedPreferenceUtils.getUserId()+ "&type=3", "3");

  }
  /**
   * Factory that stores the type under "activityType" and the id under "activityIdOnly";
   * onBindView reads those keys, and a fragment built without arguments skips all setup and
   * loading there.
   */
  public static RecordGiftFragment7 create(int type, String modelId) {
    final Bundle args = new Bundle();
    args.putInt("activityType", type);
    args.putString("activityIdOnly", modelId);
    final RecordGiftFragment7 fragment = new RecordGiftFragment7();
    fragment.setArguments(args);
    return fragment;
  }
  @Override
  public RecyclerView getRecyclerView() {
    return mRecyclerView;
  }

  @Override
  public void emptyLoadData() {

  }

  @Override
  public void onRefresh() {
     // loadData fetches page 1 itself, so the next page asked for by scrolling is 2; clearing
     // isLoading also lets paging resume if a page request was cut short by the refresh.
     page = 2;
     isLoading = false;
    loadData();
    loadZhi();
    loadType();
    getTitle2();
    getPic();
  }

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
    loadData();
    loadZhi();
  }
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
  @OnClick(R.id.tv8)
  void OnclickTv8(){
    if (tv8.getText().toString().equals("更多")){
      Intent intent = new Intent(getActivity(),LuntanTypeActivity.class);
      intent.putExtra("type","3");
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
  @OnClick(R.id.re_zhiding)
  void OnClickZ(){
    Intent intent = new Intent(getActivity(),ZhidingActivity.class);
    intent.putExtra("categoryname",categoryid);
    intent.putExtra("ty","3");
    startActivity(intent);

  }


  @Override
  public Object setLayout() {
    return R.layout.include_recycler_view2;
  }


  @Override
  public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
    final Bundle args = getArguments();
    if (args != null) {
      mType = args.getInt("activityType");
      mModelId = args.getString("activityIdOnly");
      //初始化刷新线程
      initRefreshLayout(mRefresh);
      //初始化列表
      initRecyclerView();
      initRecyclerView2();
      // Must follow initRecyclerView, since the scroll listener reads manager and mAdapter.
      setEvent();
      //加载数据
      loadData();
      loadZhi();
      loadType();
      //更新界面
      tv_title.setText("转卖");
      getTitle2();
      getPic();
      // Search runs only on the keyboard's search action and reloads just the main list; the
      // pinned list keeps the current category and ignores the title.
      et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
          if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // TextUtils.isEmpty only catches zero length, so text made of spaces is still sent as
            // a title.
            if (TextUtils.isEmpty(et_search.getText().toString())){
              title = "";
              loadData();
            }else {
              title =et_search.getText().toString();
              loadData();
            }
            // Returning true consumes the search action; any other action returns false and keeps
            // its default handling.
            return true;
          }
          return false;
        }
      });
    }
  }

  /**
   * 初始化列表
   */
  private void initRecyclerView() {
    mRecyclerView.setNestedScrollingEnabled(false);
    //设置管理器
    manager = new LinearLayoutManager(getContext());
    mRecyclerView.setLayoutManager(manager);
    //设置适配器 数据
    mDataConverter = new Typeinfo2Converter();
    // The adapter is built over the converter's ENTITIES list and fed each result through
    // setNewData.
    mAdapter = new ershouAdapter(R.layout.fragment_gongzuo_item2, mDataConverter.ENTITIES, getContext());
    mRecyclerView.setAdapter(mAdapter);
    // Child taps on rows of this list reach onItemChildClick with the view id li_gong.
    mAdapter.setOnItemChildClickListener(this);
  }

  /**
   * 初始化列表
   */
  private void initRecyclerView2() {
    mRecyclerView2.setNestedScrollingEnabled(false);
    //设置管理器
    manager2 = new LinearLayoutManager(getContext());
    mRecyclerView2.setLayoutManager(manager2);
    //设置适配器 数据
    mDataConverter2 = new Typeinfo2Converter2();
    mAdapter2 = new Typeinfo1Adapter2(R.layout.fragment_action_item2, mDataConverter2.ENTITIES);
    mRecyclerView2.setAdapter(mAdapter2);
    // Child taps on rows of this list reach onItemChildClick with the view id re_zhaopin1.
    mAdapter2.setOnItemChildClickListener(this);
  }

  /**
   * 加载数据
   */
  private void loadData() {
    final WeakHashMap<String, Object> map = new WeakHashMap<>();
    // Resetting page here keeps scroll paging in step after any filter change: the next
    // bottom-of-list scroll asks for page 2.
    page = 2;
    String url = "clb/api/ztiezi/gongzuoList";
    map.put("limit", "120");
    map.put("page","1");
    map.put("type","3");
    map.put("categoryname",categoryid);
    map.put("title",title);
    final String content = JSON.toJSONString(map);
    //发起网络请求 加载数据
    RestClient.builder()
            .url(url)
            .params(map)
            .loader(getContext())
            .success(new ISuccess() {
              @Override
              public void onSuccess(String response) {
                //响应成功 关闭更新
                mRefresh.setRefreshing(false);
                //清除原有数据
                mDataConverter.clearData();
                //设置新的数据
                mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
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

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    Intent intent;
    BaseEntity entity;
    switch (view.getId() ){
      case R.id.li_gong:
        entity = (BaseEntity) mAdapter.getData().get(position);
        intent = new Intent(getActivity(), ZiXunInfoActivity.class);
        intent.putExtra("title", "详情");
        // The app flag "key" picks the detail URL variant: when set, the URL carries only the post
        // id; otherwise it also carries the current member id.
        if (SharedPreferenceUtils.getAppFlag("key")) {
          intent.putExtra("url", "http://www.community.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity.getField("id"));
          intent.putExtra("ac_title", entity.getField("title"));
          intent.putExtra("ac_image", entity.getField("image"));
          intent.putExtra("ac_introduction", entity.getField("introduction"));
          intent.putExtra("type", entity.getField("type"));
        } else {
          intent.putExtra("url", "http://www.community.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity.getField("id"));
          intent.putExtra("ac_title", entity.getField("title"));
          intent.putExtra("ac_image", entity.getField("image"));
          intent.putExtra("ac_introduction", entity.getField("introduction"));
          intent.putExtra("type", entity.getField("type"));
        }
        startActivity(intent);

        break;
      // Same detail launch as above, but the entity comes from the pinned list's adapter.
      case R.id.re_zhaopin1:
        entity = (BaseEntity) mAdapter2.getData().get(position);
        intent = new Intent(getActivity(), ZiXunInfoActivity.class);
        intent.putExtra("title", "详情");
        if (SharedPreferenceUtils.getAppFlag("key")) {
          intent.putExtra("url", "http://www.community.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity.getField("id"));
          intent.putExtra("ac_title", entity.getField("title"));
          intent.putExtra("ac_image", entity.getField("image"));
          intent.putExtra("ac_introduction", entity.getField("introduction"));
          intent.putExtra("type", entity.getField("type"));
        } else {
          intent.putExtra("url", "http://www.community.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity.getField("id"));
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
   * Adds bottom-of-list paging to the main list only; onScrollStateChanged just defers to the base
   * class.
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
        // Example: with 120 rows the last index is 119, and 119 + 1 == 120 triggers a load.
        // onScrolled fires on every scroll step, so the check passes many times while at the
        // bottom.
        int lastPos = manager.findLastVisibleItemPosition();
        if (lastPos + 1 == mAdapter.getItemCount()) {
          // 滚动到底部
          if (!mRefresh.isRefreshing()&&!isLoading) {
            // Set before the request starts; every success and error path in loadDatapage clears
            // it again.
            isLoading=true;
            loadDatapage(page);
          }
        }

      }
    });
  }

  /**
   * Guards against overlapping page requests: set in the scroll listener, cleared by loadDatapage
   * callbacks and by onRefresh.
   */
  private boolean isLoading;//是否正在加载，防止重复加载
  /**
   * Next page number to request; loadData and onRefresh reset it to 2, and it grows only when a
   * page returns records.
   */
  private int page = 2;
  /**
   * Fetches one more page with the same filters as loadData but with the given page number and no
   * loader. The converter is not cleared first, and the adapter receives whatever convert returns
   * through setNewData.
   */
  private void loadDatapage(int pages) {
    final WeakHashMap<String, Object> map = new WeakHashMap<>();
    String url = "clb/api/ztiezi/gongzuoList";
    map.put("limit", "120");
    map.put("page",String.valueOf(pages));
    map.put("type","3");
    map.put("categoryname",categoryid);
    map.put("title",title);

    RestClient.builder()
            .url(url)
            .params(map)
            .success(new ISuccess() {
              @Override
              public void onSuccess(String response) {
                mRefresh.setRefreshing(false);

                final JSONObject objectData = JSON.parseObject(response);
                // The response must carry data.page.records; their count decides whether the page
                // number advances.
                final JSONObject data = JSON.parseObject(response).getJSONObject("data");
                final JSONObject pageObject = data.getJSONObject("page");
                final JSONArray records = pageObject.getJSONArray("records");


                // Example: page 2 comes back with records, so the list is updated and page becomes
                // 3. If page 3 is empty, page stays 3 and the next scroll to the bottom asks for
                // page 3 again.
                if (records.size()>0){
                  isLoading = false;
                  mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                  page++;
                }else {
                  isLoading = false;
                }
              }
            })
            .error(new IError() {
              @Override
              public void onError(int code, String msg) {
                // A failed page leaves page unchanged, so the same page is retried on the next
                // scroll to the bottom.
                LogUtils.d("error");
                mRefresh.setRefreshing(false);
                isLoading = false;
              }
            })
            .build()
            .get();
  }


  /**
   * 加载数据
   */
  private void loadType() {
    final WeakHashMap<String, Object> map = new WeakHashMap<>();
    String url = "clb/api/zestype/getZestypeList";
    map.put("pid", mModelId);
    //发起网络请求 加载数据
    RestClient.builder()
            .url(url)
            .loader(getContext())
            .success(new ISuccess() {
              @Override
              public void onSuccess(String response) {
                //响应成功 关闭更新
                mRefresh.setRefreshing(false);
                // 在列表开头插入"全部"分类
                final String substring = response.substring(0,response.indexOf("[")+1);
                final String info = substring+"{\n" +
                        "          \"page\": null,\n" +
                        "          \"limit\": null,\n" +
                        "          \"sort\": null,\n" +
                        "          \"order\": null,\n" +
                        "          \"id\": \"\",\n" +
                        "          \"name\": \"全部\",\n" +
                        "          \"creattime\": \"2020-03-06\"\n" +
                        "        },"+response.substring(response.indexOf("[")+1,response.length() );
                final JSONObject data = JSON.parseObject(info).getJSONObject("data");
                final JSONObject page = data.getJSONObject("page");
                final JSONArray records = page.getJSONArray("records");
                // The record count picks the layout: counts 1 to 8 fill that many chips in order
                // and hide the rest with GONE. After one record, tv2 is INVISIBLE, and after five
                // records tv6 is INVISIBLE, so each keeps its space. Example: two server
                // categories plus the inserted one give three records, so tv1 to tv3 show and tv4
                // to tv8 are GONE.
                if (records.size() < 1){
                  tv1.setVisibility(View.GONE);
                  tv2.setVisibility(View.GONE);
                  tv3.setVisibility(View.GONE);
                  tv4.setVisibility(View.GONE);
                  tv5.setVisibility(View.GONE);
                  tv6.setVisibility(View.GONE);
                  tv7.setVisibility(View.GONE);
                  tv8.setVisibility(View.GONE);
                }else if (records.size() == 1){
                  final JSONObject object = JSON.parseObject(records.getString(0));
                  // id1 is "" whatever the first record holds; that record is the inserted "全部"
                  // entry, so the first chip always clears the category filter.
                  id1 = "";
                  name11 = object.getString("name");
                  name1 = object.getString("name");
                  tv1.setText(name1);
                  tv1.setVisibility(View.VISIBLE);
                  tv2.setVisibility(View.INVISIBLE);
                  tv3.setVisibility(View.GONE);
                  tv4.setVisibility(View.GONE);
                  tv5.setVisibility(View.GONE);
                  tv6.setVisibility(View.GONE);
                  tv7.setVisibility(View.GONE);
                  tv8.setVisibility(View.GONE);
                }else if (records.size() == 2){
                  final JSONObject object = JSON.parseObject(records.getString(0));
                  final JSONObject object2 = JSON.parseObject(records.getString(1));
                  id1 = "";
                  name11 = object.getString("name");
                  name1 = object.getString("name");
                  tv1.setText(name1);
                  // The chip's filter value is the record's name, not an id field, so categoryname
                  // carries the category's display text.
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
                }else if (records.size() == 3){
                  final JSONObject object = JSON.parseObject(records.getString(0));
                  final JSONObject object2 = JSON.parseObject(records.getString(1));
                  final JSONObject object3 = JSON.parseObject(records.getString(2));
                  id1 = "";
                  name11 = object.getString("name");
                  name1 = object.getString("name");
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
                }else if (records.size() == 4){
                  final JSONObject object = JSON.parseObject(records.getString(0));
                  final JSONObject object2 = JSON.parseObject(records.getString(1));
                  final JSONObject object3 = JSON.parseObject(records.getString(2));
                  final JSONObject object4 = JSON.parseObject(records.getString(3));
                  id1 = "";
                  name11 = object.getString("name");
                  name1 = object.getString("name");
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
                }else if (records.size() == 5){
                  final JSONObject object = JSON.parseObject(records.getString(0));
                  final JSONObject object2 = JSON.parseObject(records.getString(1));
                  final JSONObject object3 = JSON.parseObject(records.getString(2));
                  final JSONObject object4 = JSON.parseObject(records.getString(3));
                  final JSONObject object5 = JSON.parseObject(records.getString(4));
                  id1 = "";
                  name11 = object.getString("name");
                  name1 = object.getString("name");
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
                }else if (records.size() == 6){
                  final JSONObject object = JSON.parseObject(records.getString(0));
                  final JSONObject object2 = JSON.parseObject(records.getString(1));
                  final JSONObject object3 = JSON.parseObject(records.getString(2));
                  final JSONObject object4 = JSON.parseObject(records.getString(3));
                  final JSONObject object5 = JSON.parseObject(records.getString(4));
                  final JSONObject object6 = JSON.parseObject(records.getString(5));
                  id1 = "";
                  name11 = object.getString("name");
                  name1 = object.getString("name");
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
                }else if (records.size() == 7){
                  final JSONObject object = JSON.parseObject(records.getString(0));
                  final JSONObject object2 = JSON.parseObject(records.getString(1));
                  final JSONObject object3 = JSON.parseObject(records.getString(2));
                  final JSONObject object4 = JSON.parseObject(records.getString(3));
                  final JSONObject object5 = JSON.parseObject(records.getString(4));
                  final JSONObject object6 = JSON.parseObject(records.getString(5));
                  final JSONObject object7 = JSON.parseObject(records.getString(6));
                  id1 = "";
                  name11 = object.getString("name");
                  name1 = object.getString("name");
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
                }else if (records.size() == 8){
                  final JSONObject object = JSON.parseObject(records.getString(0));
                  final JSONObject object2 = JSON.parseObject(records.getString(1));
                  final JSONObject object3 = JSON.parseObject(records.getString(2));
                  final JSONObject object4 = JSON.parseObject(records.getString(3));
                  final JSONObject object5 = JSON.parseObject(records.getString(4));
                  final JSONObject object6 = JSON.parseObject(records.getString(5));
                  final JSONObject object7 = JSON.parseObject(records.getString(6));
                  final JSONObject object8 = JSON.parseObject(records.getString(7));
                  id1 = "";
                  name11 = object.getString("name");
                  name1 = object.getString("name");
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
                }else {
                  final JSONObject object = JSON.parseObject(records.getString(0));
                  final JSONObject object2 = JSON.parseObject(records.getString(1));
                  final JSONObject object3 = JSON.parseObject(records.getString(2));
                  final JSONObject object4 = JSON.parseObject(records.getString(3));
                  final JSONObject object5 = JSON.parseObject(records.getString(4));
                  final JSONObject object6 = JSON.parseObject(records.getString(5));
                  final JSONObject object7 = JSON.parseObject(records.getString(6));
                  final JSONObject object8 = JSON.parseObject(records.getString(7));
                  id1 = "";
                  name11 = object.getString("name");
                  name1 = object.getString("name");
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
            })
            .error(new IError() {
              @Override
              public void onError(int code, String msg) {
                // On failure the chips keep whatever labels and visibility they had before.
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
    final WeakHashMap<String, Object> map = new WeakHashMap<>();
    String url = "clb/api/ztiezi/zhidingList";
    map.put("type", "3");
    map.put("categoryname",categoryid);
    final String content = JSON.toJSONString(map);
    //发起网络请求 加载数据
    RestClient.builder()
            .url(url)
            .params(map)
            .loader(getContext())
            .success(new ISuccess() {
              @Override
              public void onSuccess(String response) {
                //响应成功 关闭更新
                mRefresh.setRefreshing(false);
                //清除原有数据
                mDataConverter2.clearData();
                //设置新的数据
                mAdapter2.setNewData(mDataConverter2.setJsonData(response).convert());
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


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == 123) {
      if (requestCode == resultCode) {
        categoryid =data.getStringExtra("id");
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


  /**
   * Fills the two counters for type "3" from the first record's taolunnum and jtaolunnum fields;
   * for example a taolunnum of "15" shows as "讨论数：15". An error leaves both texts as they were.
   */
  private void getTitle2() {

    final WeakHashMap<String, Object> map = new WeakHashMap<>();
    map.put("type","3");
    final String mUrl = "clb/api/ztaolunnum/getZptypeList";
    final String content = JSON.toJSONString(map);
    final RestClientBuilder builder = RestClient.builder();
    builder.url(mUrl)
            .params(map)
            .success(new ISuccess() {
              @Override
              public void onSuccess(String response) {
                final JSONObject objectData  = com.alibaba.fastjson.JSON.parseObject(response);
                // Only the first record is read; an empty records array changes nothing. A
                // missing or empty count is shown as 0.
                final JSONObject page = objectData.getJSONObject("data").getJSONObject("page");
                final JSONArray records = page.getJSONArray("records");
                if (records.isEmpty()) {
                  return;
                }
                JSONObject object;
                object = JSONObject.parseObject(records.getString(0));
                if (TextUtils.isEmpty(object.getString("taolunnum"))) {
                  totle_num.setText("讨论数：0");
                }else {
                  totle_num.setText("讨论数：" + object.getString("taolunnum"));
                }
                if (TextUtils.isEmpty(object.getString("jtaolunnum"))) {
                  totle_num2.setText("今日：0");
                }else {
                  totle_num2.setText("今日：" + object.getString("jtaolunnum"));
                } }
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
   * Requests the banner with id "3" and passes data.imageurl to loadImg for top_bg; a failed
   * request leaves the current image in place.
   */
  private void getPic() {

    final WeakHashMap<String, Object> map = new WeakHashMap<>();
    map.put("id","3");
    final String mUrl = "clb/api/ztiezi/getGuanggao";
    final String content = JSON.toJSONString(map);
    final RestClientBuilder builder = RestClient.builder();
    builder.url(mUrl)
            .params(map)
            .success(new ISuccess() {
              @Override
              public void onSuccess(String response) {
                final JSONObject objectData  = com.alibaba.fastjson.JSON.parseObject(response).getJSONObject("data");
                loadImg(objectData.getString("imageurl"),top_bg);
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
 * Checks the current member before publishing. When data.forbidden equals "1", it shows a toast
 * and opens nothing; any other value opens InvitationActivity with the given type and url
 * unchanged. The error callback is empty, so a failed lookup opens nothing.
 */
private void  loadData2(String url,String type) {
  final WeakHashMap<String, Object> map = new WeakHashMap<>();
  // The member id is read at call time, so the check always applies to the user logged in when
  // publish is tapped.
  map.put("memberid", SharedPreferenceUtils.getUserId());
  final String content = JSON.toJSONString(map);
  RestClient.builder()
          .url("clb/api/renzheng/getMemberInfo")
          .params(map)
          .loader(getActivity())
          .toast()
          .success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
              if (JSON.parseObject(response).getJSONObject("data").getString("forbidden").equals("1")){
                ToastUtils.showText(getActivity(), "该账号已被禁用，暂不能发布帖子");
              }else {
                Intent intent = new Intent(getActivity(), InvitationActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("url",url);
                startActivity(intent);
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

}
