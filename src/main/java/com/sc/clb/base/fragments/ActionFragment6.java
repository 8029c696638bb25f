/*
 * Shows a header screen with a fixed title, two discussion counters and a banner image, and sends
 * a search query to HomeSearshActivity. onBindView sets up the refresh layout and title, then
 * issues two GET requests. One request fills the counters from the first record returned, and the
 * other hands an image URL to loadImg for top_bg. Search starts either from the annotated click or
 * from the keyboard's search action; both paths reject empty input, hide the keyboard and pass the
 * text as the title extra.
 */
package com.sc.clb.base.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.activitys.HomeSearshActivity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

public class ActionFragment6 extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.sw)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    private LinearLayoutManager manager;

    @BindView(R.id.top_bg)
    ImageView top_bg;
    @BindView(R.id.totle_num)
    TextView totle_num;
    @BindView(R.id.totle_num2)
    TextView totle_num2;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_search)
    EditText et_search;


    /**
     * Search by click: an empty box only shows a toast, while text made only of spaces is not
     * empty and is sent as is.
     */
    @OnClick(2131296560)
    void onClickSearch() {
//搜索
        if (TextUtils.isEmpty(et_search.getText().toString())){
            ToastUtils.showLongText(getActivity(),"请输入搜索内容");
        }else{
            // The keyboard is hidden before the new screen opens, using the search box to reach
            // the window token.
            HideKeyboard(et_search);
            Intent intent = new Intent(getActivity(), HomeSearshActivity.class); // 跳转页面
            // The query travels to the next screen under the extra key title.
            intent.putExtra("title", et_search.getText().toString());
            startActivity(intent);
        }
    }

    /**
     * Factory with no arguments; no bundle is set, so the fragment needs nothing passed in.
     */
    public static ActionFragment6 create(){
        return new ActionFragment6();
    }

    @Override
    public Object setLayout() {
        return R.layout.huzhufragment3;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        initRefreshLayout(mRefresh);
        tv_title.setText("畅说长乐");
        // Each request fills its own part of the header; when either one fails, its error handler
        // leaves those views as they were.
        getTitle2();
        getPic();



        // Runs the same checks as the click handler when the keyboard's search action fires;
        // returning true consumes that action, while any other action returns false and is left to
        // default handling.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {//回车键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(et_search.getText().toString())){
                        ToastUtils.showLongText(getActivity(),"请输入搜索内容");
                    }else{
                        HideKeyboard(et_search);
                        Intent intent = new Intent(getActivity(), HomeSearshActivity.class); // 跳转页面
                        intent.putExtra("title", et_search.getText().toString());
                        startActivity(intent);
                    }


                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Asks for the list with type 7 and reads data.page.records; only the first record is used.
     */
    private void getTitle2() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("type", "7");
        String mUrl = "clb/api/ztaolunnum/getZptypeList";//请求连接

        String s = JSON.toJSONString(params);
        RestClientBuilder builder = RestClient.builder();
        builder
                .url(mUrl)
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object2 = JSON.parseObject(response);
                        JSONObject object3 = object2.getJSONObject("data");
                        JSONObject object4 = object3.getJSONObject("page");
                        JSONArray object5 = object4.getJSONArray("records");
                        // An empty records array returns early, so both counters keep whatever
                        // text they already had.
                        if (object5.isEmpty()) {
                            return;
                        }
                        // The first record is turned back into a string and reparsed so its fields
                        // can be read as a JSONObject.
                        String s = object5.getString(0);
                        // A record with taolunnum 12 shows 讨论数：12, and one without the key or with
                        // an empty value shows 讨论数：0.
                        JSONObject object6 = JSONObject.parseObject(s);
                        //获取话题讨论
                        if (TextUtils.isEmpty(object6.getString("taolunnum"))) {
                            totle_num.setText("讨论数：0");
                        } else {
                            totle_num.setText("讨论数：" + object6.getString("taolunnum"));
                        }
                        //获取今日话题讨论
                        if (TextUtils.isEmpty(object6.getString("jtaolunnum"))) {
                            // jtaolunnum follows the same rule, so a missing value shows 今日：0.
                            totle_num2.setText("今日：0");
                        } else {
                            totle_num2.setText("今日：" + object6.getString("jtaolunnum"));
                        }
                    }

                }).error(new IError() {
            // Failures are ignored here; the counters are left untouched.
            @Override
            public void onError(int code, String msg) {

            }
        }).build().get();
    }

    /**
     * Requests the banner with id 7, then passes data.imageurl together with top_bg to loadImg.
     */
    private void getPic() {
//        获取广告图片
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("id", "7");
        String mUrl = "clb/api/ztiezi/getGuanggao";//请求连接

        String s = JSON.toJSONString(params);

        RestClientBuilder builder = RestClient.builder();
        builder
                .url(mUrl)
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object2 = JSON.parseObject(response);
                        JSONObject object3 = object2.getJSONObject("data");
                        loadImg(object3.getString("imageurl"), top_bg);


                    }

                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }).build().get();

    }


    /**
     * Supplies recyclerView1 as this screen's list for the base class.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView1;
    }

    @Override
    public void emptyLoadData() {

    }

    @Override
    public void onRefresh() {

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }



    /**
     * Hides the soft keyboard for the window v is attached to, taking the input method service
     * from v's own context, so v must be attached to a window.
     */
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the input method manager reports itself inactive, nothing is done; flag 0 asks for
        // no special hide behaviour.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }


}
