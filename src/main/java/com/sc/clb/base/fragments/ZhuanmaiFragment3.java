/*
 * Shows a list of posts fetched from the gongzuoList endpoint with type 7, under a header with a
 * banner image and two discussion counts. onBindView sets up the refresh layout and the list,
 * requests page one, installs the bottom-of-scroll listener and fetches the header data; onRefresh
 * and the search key repeat the page-one request. Page one replaces the list through a cleared
 * converter, and loadDatapage fetches later pages as the NestedScrollView reaches its bottom. The
 * fields page, isLoading, type and title are shared by these paths: type "1" allows paging, "2"
 * stops it, and title filters every list request.
 */
package com.sc.clb.base.fragments;

import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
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

public class ZhuanmaiFragment3 extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rv_base)
    MaxRecyclerView mRecyclerView;
    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh;
    private Action1Converter mDataConverter;
    private Action3Adapter mAdapter;
    private static final int TUDE_NORMAL = 0;
    private int mType;
    private String mModelId;
    private LinearLayoutManager manager;
    /**
     * Search filter sent as the title parameter of both list requests; an empty string means no
     * filter.
     */
    private String title = "";
    private LocationHandler mLocationHandler;
    /**
     * Paging gate read by the scroll listener: "1" lets it call loadDatapage, and "2" blocks it
     * until page one loads again. Any failed or empty response sets "2".
     */
    private String type = "1";
    private double mLongitude = 0.0;
    private double mLatitude = 0.0;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.top_bg)
    ImageView top_bg;
    @BindView(R.id.totle_num)
    TextView totle_num;
    @BindView(R.id.totle_num2)
    TextView totle_num2;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.sc)
    NestedScrollView sc;
    /**
     * Set when a bottom scroll triggers a page request. Cleared by onRefresh, by a search, or by a
     * page response whose records could be read; while it is true, further bottom hits do nothing.
     */
    private boolean isLoading = false;
    /**
     * Next page to request. It starts at 2 because loadData always fetches page 1, and it is reset
     * to 2 whenever page one is reloaded.
     */
    private int page = 2;
    private BaseEntity entity;

    /**
     * Stores the two values under the keys that onBindView reads back into mType and mModelId.
     */
    public static ZhuanmaiFragment3 create(int type, String modelId) {
        final Bundle args = new Bundle();
        args.putInt("activityType", type);
        args.putString("activityIdOnly", modelId);
        final ZhuanmaiFragment3 fragment = new ZhuanmaiFragment3();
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

    /**
     * Reloads the header counts and the banner, then page one, and resets paging so that the next
     * bottom scroll asks for page 2 again.
     */
    @Override
    public void onRefresh() {
        getTitle2();
        getPic();
        page = 2;
        isLoading = false;
        loadData();
    }


    @Override
    public Object setLayout() {
        return R.layout.include_recycle;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        final Bundle args = getArguments();
        // All setup, including the view listeners, runs only when arguments are present, so a
        // fragment built without create() never loads.
        if (args != null) {
            mType = args.getInt("activityType");
            mModelId = args.getString("activityIdOnly");
            initRefreshLayout(mRefresh);
            // The list must be set up before loadData, because its success callback writes into
            // mDataConverter and mAdapter.
            initRecyclerView();
            loadData();
            setEvent();
            tv_title.setText("畅说长乐");
            getTitle2();
            getPic();
            et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the search key acts. Both branches reset paging and reload page one,
                    // and an empty box clears the filter; returning true consumes the action,
                    // while other actions return false.
                    if(actionId == EditorInfo.IME_ACTION_SEARCH){
                        if (TextUtils.isEmpty(et_search.getText().toString())){
                            title = "";
                            page = 2;
                            isLoading = false;
                            loadData();
                        }else {
                            title = et_search.getText().toString();
                            page = 2;
                            isLoading = false;
                            loadData();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private void initRecyclerView() {
        // Nested scrolling is off so the outer NestedScrollView scrolls the whole page; setEvent
        // detects the bottom on that view, not on the list.
        mRecyclerView.setNestedScrollingEnabled(false);
        manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new Action1Converter();
        // The adapter starts on the converter's ENTITIES list; later loads hand it a list through
        // setNewData.
        mAdapter = new Action3Adapter(R.layout.fragment_action_guanzhu2, mDataConverter.ENTITIES);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    private void loadData() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        String url = "clb/api/ztiezi/gongzuoList";
        // Always requests page 1 with 8 items of type 7. The paging request sends the same fields
        // with a variable page.
        map.put("limit", "8");
        map.put("type", "7");
        map.put("page", "1");
        map.put("categoryname", "");
        map.put("title",title);
        final String s = JSON.toJSONString(map);
        RestClient.builder()
                .url(url)
                .params(map)
                .loader(getContext())
                .success(new ISuccess() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Success re-enables scroll loading. The converter is cleared first so
                            // the list shows only this response. A parse exception stops scroll
                            // loading and redraws the list from its current data.
                            type = "1";
                            mRefresh.setRefreshing(false);
                            mDataConverter.clearData();
                            mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                        } catch (Exception e) {
                            type = "2";
                            mAdapter.notifyDataSetChanged();
                        }


                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                try {
                    // An error stops scroll paging until page one is reloaded.
                    type = "2";
                    mRefresh.setRefreshing(false);
                } catch (Exception e) {

                }
            }
        }).build().get();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The entity is read before the id switch, so every child click indexes the adapter data;
        // only relatvie_changshuo opens the detail screen.
        entity = (BaseEntity) mAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.relatvie_changshuo:
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "详情");
                // With the flag set, the detail path is htiezi and carries only the post id;
                // otherwise it is tiezi and also carries the stored user id. The title, image,
                // introduction and type extras are the same in both branches.
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    intent.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + entity.getField("id") + "");
                    intent.putExtra("ac_title", entity.getField("title"));
                    intent.putExtra("ac_image", entity.getField("image"));
                    intent.putExtra("ac_introduction", entity.getField("introduction"));
                    intent.putExtra("type", entity.getField("type"));
                } else {
                    intent.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + entity.getField("id") + "");
                    intent.putExtra("ac_title", entity.getField("title"));
                    intent.putExtra("ac_image", entity.getField("image"));
                    intent.putExtra("ac_introduction", entity.getField("introduction"));
                    intent.putExtra("type", entity.getField("type"));
                }
                startActivity(intent);
                break;
        }
    }

    private void setEvent(){
        sc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrolled to the bottom: load the next page
                if(scrollY == v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight()){
                    // The bottom test is exact: with a 3000px child and a 1200px viewport it fires
                    // only at scrollY 1800. isLoading is set before the type check, so when type
                    // is "2" it stays true and later bottom hits are ignored until a refresh or a
                    // search clears it.
                    if (!isLoading) {
                        isLoading = true;
                        if (type.equals("1")) {
                            loadDatapage(page);
                        }
                    }
                }
            }
        });
    }
    private void loadDatapage(int pages) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        String url = "clb/api/ztiezi/gongzuoList";
        // pages comes from the page field; the other parameters match loadData, so results
        // continue the same filtered list.
        map.put("page", String.valueOf(pages));
        map.put("limit", "8");
        map.put("type", "7");
        map.put("categoryname", "");
        map.put("title",title);
        final String s = JSON.toJSONString(map);
        RestClient.builder()
                .url(url)
                .params(map)
                .success(new ISuccess() {

                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        try {
                            final JSONObject jsonObject = JSON.parseObject(response);
                            // Expects data.page.records. A missing key throws here and the catch
                            // below ends paging as an error would.
                            final JSONObject objectPage = JSON.parseObject(response).getJSONObject("data").getJSONObject("page");
                            final JSONArray objectPagerecords = objectPage.getJSONArray("records");
                            // A page with records goes through the converter without clearing it
                            // first, unlike loadData, and advances page, for example from 2 to 3.
                            // An empty page ends paging but frees isLoading.
                            if (objectPagerecords.size() > 0) {
                                isLoading = false;
                                mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                                page++;
                                type = "1";
                            } else {
                                isLoading = false;
                                type = "2";
                            }
                        } catch (Exception e) {
                            type = "2";
                        }


                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                // Unlike a response, an error leaves isLoading set, so paging stays stopped until
                // onRefresh or a search resets it.
                LogUtils.d("error");
                mRefresh.setRefreshing(false);
                type = "2";
            }
        }).build().get();
    }

    /**
     * Hides the soft keyboard for the window holding v, but only when the input method manager
     * reports itself active.
     */
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }
    /**
     * Fetches the discussion totals for type 7 and writes them to the two header labels.
     */
    private void getTitle2() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("type", "7");
        final String mUrl = "clb/api/ztaolunnum/getZptypeList";
        final String s = JSON.toJSONString(map);
        final RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try{
                            final JSONObject jsonObject = JSON.parseObject(response);
                            final JSONObject data = jsonObject.getJSONObject("data");
                            final JSONObject page = data.getJSONObject("page");
                            final JSONArray records = page.getJSONArray("records");
                            // Counts come from the first record only. An empty records array
                            // throws and, like a missing key, is swallowed below, so the labels
                            // keep their previous text.
                            final JSONObject objectdata = JSONObject.parseObject(records.getString(0));
                            // A missing or empty count shows 0; for example, an absent taolunnum
                            // gives 讨论数：0.
                            if (TextUtils.isEmpty(objectdata.getString("taolunnum"))){
                                totle_num.setText("讨论数：0");
                            }else {
                                totle_num.setText("讨论数：" + objectdata.getString("taolunnum"));
                            }

                            if (TextUtils.isEmpty(objectdata.getString("jtaolunnum"))){
                                totle_num2.setText("今日：0");
                            }else{
                                totle_num2.setText("今日：" + objectdata.getString("jtaolunnum"));
                            }

                        } catch (Exception e) {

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
     * Requests the banner with id 7 and loads data.imageurl into top_bg; any failure is ignored
     * and leaves the image unchanged.
     */
    private void getPic() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("id", "7");
        String mUrl = "clb/api/ztiezi/getGuanggao";
        final String s = JSON.toJSONString(map);
        final RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try{
                            final JSONObject jsonObject = JSON.parseObject(response);
                            final JSONObject objectData = jsonObject.getJSONObject("data");
                            loadImg(objectData.getString("imageurl"),top_bg);

                        } catch (Exception e) {

                        }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                }).build().get();
    }
}
