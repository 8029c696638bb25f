/*
 * Shows a job screen with two tabbed lists, a search box, two discussion counters and a header
 * image fetched from the server. onBindView sets up the window and titles, builds the pager in
 * initTab, then starts two independent GET requests whose success callbacks write straight into
 * the bound views. The search button and the keyboard's search action behave the same way. Each
 * checks for non-empty text, hides the keyboard and opens HomeSearshActivity with the text under
 * the "title" extra, which that activity reads back.
 */
package com.sc.clb.base.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.sc.clb.R;
import com.sc.clb.base.fragments.RecordGiftFragment5;
import com.sc.clb.base.fragments.RecordGiftFragment6;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.ui.tab.ScrollTab;
import com.sc.clb.ui.weight.BaseViewPagerAdapter;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class GongzuoActivity extends ToolbarActivity implements ScrollTab.OnTabListener {

    @BindView(R.id.tab_record)
    ScrollTab mTab;
    @BindView(R.id.vp_record)
    ViewPager vp;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Pages shown by the pager, kept in the same order as the tab titles built in initTab.
     */
    private List<Fragment> fragmentList;
    @BindView(R.id.top_bg)
    ImageView top_bg;

    @BindView(R.id.totle_num)
    TextView totle_num;
    @BindView(R.id.totle_num2)
    TextView totle_num2;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.include_toolbar)
    RelativeLayout include_toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;


    /**
     * Bound to the toolbar back view, and only closes the activity.
     */
    @OnClick(R.id.iv_toolbar_back2) void OnClickFin(){
        finish();
    };

    @OnClick(R.id.iv_search) void onClickSearch(){
        // Empty input shows a toast and stays on this screen, so HomeSearshActivity never starts
        // with an empty title.
        if(TextUtils.isEmpty(et_search.getText().toString())){
            ToastUtils.showLongText(this,"请输入搜索内容");
        }else {
            HideKeyboard(et_search);
            Intent intent = new Intent(this,HomeSearshActivity.class);
            intent.putExtra("title",et_search.getText().toString());
            startActivity(intent);
        }

    }


    @Override
    public Object setLayout() {
        return R.layout.actionfragment4;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Pan mode shifts the window instead of resizing it, so the focused search field stays
        // visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        StatusBarUtil.setStatusTextColor(true, this);
        // The included toolbar is hidden, yet the title is still written to both tv_title and
        // tv_toolbar_title.
        include_toolbar.setVisibility(View.GONE);
        tv_title.setText("找工作");
        tv_toolbar_title.setText("找工作");
        // The pager is built before the requests start. The request callbacks touch only the
        // counters and the header image, so they do not depend on the tabs.
        initTab();
        getTitle2();
        getPic();


        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning true marks the search key as consumed. Any other action returns false
                // and keeps the editor's default handling. The branch repeats onClickSearch.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(TextUtils.isEmpty(et_search.getText().toString())){
                        ToastUtils.showLongText(GongzuoActivity.this,"请输入搜索内容");
                    }else {
                        HideKeyboard(et_search);
                        Intent intent = new Intent(GongzuoActivity.this,HomeSearshActivity.class);
                        intent.putExtra("title",et_search.getText().toString());
                        startActivity(intent);
                    }
                    return true;
                }else {
                    return false;
                }
            }
        });


    }

    private void initTab() {
        List<String> titles = new ArrayList<>();
        titles.add("招聘");
        titles.add("求职");
        fragmentList = new ArrayList<>();
        // Index 0 pairs the first title with RecordGiftFragment6, and index 1 pairs the second
        // with RecordGiftFragment5. Both fragments get the same arguments, 106 and an empty
        // string.
        fragmentList.add(RecordGiftFragment6.create(106,""));
        fragmentList.add(RecordGiftFragment5.create(106,""));
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        vp.setAdapter(adapter);
        mTab.setTitles(titles);
        mTab.setViewPager(vp);
        mTab.setOnTabListener(this);

    }

    @Override
    public void onChange(int position, View v) {
        // ScrollTab calls this when a tab is picked, and moving the pager keeps the visible page
        // in line with that tab.
        vp.setCurrentItem(position);
    }

    /**
     * Loads the discussion counters. Only the first entry of data.page.records is read; an empty
     * list leaves them unchanged.
     */
    private void getTitle2() {
        final String mUrl = "clb/api/ztaolunnum/getZptypeList";
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        // The only request parameter is type=1, passed through params() on a GET request.
        map.put("type", "1");
        final String content = JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject json_data = JSON.parseObject(response);
                        JSONObject objectData = json_data.getJSONObject("data");
                        JSONObject json_listPage = objectData.getJSONObject("page");
                        // Reaching the empty check requires data, page and records to be present
                        // in the response.
                        JSONArray recordList = json_listPage.getJSONArray("records");
                        if (recordList.isEmpty()) {
                            return;
                        }
                        // getString returns the first element's JSON text, which is then parsed
                        // again into an object.
                        String listPage = recordList.getString(0);
                        JSONObject list_item = JSONObject.parseObject(listPage);
                        // A missing or empty count shows zero. With taolunnum absent, getString
                        // yields null and the label reads 讨论数：0, while taolunnum "12" gives
                        // 讨论数：12. jtaolunnum is handled the same way below.
                        if(TextUtils.isEmpty(list_item.getString("taolunnum"))){
                            totle_num.setText("讨论数：0");
                        }else {
                            totle_num.setText("讨论数："+list_item.getString("taolunnum"));
                        }
                        if(TextUtils.isEmpty(list_item.getString("jtaolunnum"))){
                            totle_num2.setText("今日：0");
                        }else {
                            totle_num2.setText("今日："+list_item.getString("jtaolunnum"));
                        }
                    }
                })
                .error(new IError() {
                    // A failed request changes no views.
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .build()
                .get();

    }

    private void getPic() {
        // Requests with id=1 and passes data.imageurl, together with the header ImageView, to
        // loadImg.
        final String mUrl = "clb/api/ztiezi/getGuanggao";
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("id", "1");
        final String content = JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject json_data = JSON.parseObject(response);
                        JSONObject objectData = json_data.getJSONObject("data");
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


    //隐藏键盘
    public static void HideKeyboard(View v)
    {
        // The manager comes from the view's context. Hiding uses the view's application window
        // token with no flags.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while the input method reports itself active.
        if (  imm.isActive())
        {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken() , 0);
        }

    }


}
