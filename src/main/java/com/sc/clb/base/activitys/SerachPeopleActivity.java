/*
 * Searches the signed-in member's follow list by the entered text and shows the matches in a paged
 * list. onBindView builds the list and starts a first load with an empty query. The search button
 * and the keyboard's search action both reset paging and call loadK, which replaces the list with
 * page 1. Scrolling to the last row calls loadData4 for the next page. The two loaders share title
 * (the query), page (the next page to ask for), isLoading (blocks overlapping page requests) and
 * type (allows paging only after loadK succeeded).
 */
package com.sc.clb.base.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.ui.dialog.IDialogListener;
import com.sc.clb.utils.SendCommentDialog5;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

public class SerachPeopleActivity extends EmptyActivity implements OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener
{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.swip)
    SwipeRefreshLayout mRefresh = null;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title=null;
    @BindView(R.id.et_search)
    EditText et_search=null;
    @BindView(R.id.re)
    RelativeLayout re=null;
    private SeConverter mDataConverterK = null;
    /**
     * The adapter is built on the converter's ENTITIES list, so initRecyclerViewK creates the two
     * together and every load goes through both.
     */
    private SeAdapter mAdapterK = null;
    private BaseEntity entity = null;
    private LinearLayoutManager mManager = null;
    /**
     * True while a loadData4 request is pending; the scroll listener checks it so the same page is
     * not requested twice, and every reset path sets it back to false.
     */
    private boolean isLoading = false;
    /**
     * Set to "1" when loadK succeeds and "2" when it fails; scroll paging only runs for "1", so
     * after a failed first load no page is requested until a refresh or new search succeeds.
     */
    private String type;
    /**
     * Next page number for loadData4. It starts at 2 because loadK always fetches page 1, and it
     * goes up by one after each non-empty page.
     */
    private int page = 2;
    /**
     * Search text sent as the content parameter; it is empty until a search, so the load from
     * onBindView sends an empty query.
     */
    private String title="";
    @OnClick(R.id.fin)
    void OnClickFin()
    {
        finish();
    }
    @OnClick(R.id.tv_serach)
    void OnClickS()
    {
        // A search runs only with non-empty text; resetting page and isLoading makes paging start
        // over once the new page 1 replaces the list.
        if (!TextUtils.isEmpty(et_search.getText())) {
            title = et_search.getText().toString();
            page = 2;
            isLoading = false;
            loadK();
            //关闭软键盘
            HideKeyboard(et_search);
        }else{
            ToastUtils.showText(this, "请输入搜索内容");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.activity_search_people;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        initRefreshLayout(mRefresh);
        Intent intent = getIntent();
        // The toolbar title is replaced only when the caller passed a non-empty title extra;
        // otherwise the layout's title stays.
        if(!TextUtils.isEmpty(intent.getStringExtra("title"))){
            tv_toolbar_title.setText(intent.getStringExtra("title"));
        }
        // loadK's callbacks use the converter and adapter, so initRecyclerViewK must run before
        // it.
        initRecyclerViewK();
        loadK();
        setEvent();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, with the same checks as the search
                // button; returning true consumes it, and other actions return false so default
                // handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(et_search.getText())) {
                        title = et_search.getText().toString();
                        page = 2;
                        isLoading = false;
                        loadK();
                        //关闭软键盘
                        HideKeyboard(et_search);
                    }else{
                        ToastUtils.showText(SerachPeopleActivity.this, "请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public RecyclerView getRecyclerView()
    {
        return this.mRecyclerView;
    }

    @Override
    public void emptyLoadData()
    {
        loadK();
    }

    @Override
    public void onRefresh()
    {
        // Pull-to-refresh reloads page 1 with the current title and resets paging in the same way
        // as a new search.
        page = 2;
        isLoading = false;
        loadK();

    }

    @Override
    public void onItemClick(int position)
    {

    }

    private void initRecyclerViewK()
    {
        mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        mDataConverterK = new SeConverter();
        mAdapterK = new SeAdapter(R.layout.item_serach, mDataConverterK.ENTITIES);
        mRecyclerView.setAdapter(mAdapterK);
        mAdapterK.setOnItemChildClickListener(this);
    }

    private void loadK()
    {
        // Asks for page 1 with 20 rows, filtered by title for the signed-in member, sent as
        // request parameters.
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("limit", "20");
        map.put("page", "1");
        map.put("content", title);
        map.put("memberid", SharedPreferenceUtils.getUserId());
        RestClient.builder()
                .url("clb/api/zguanzhu/guanzhuList")
                .params(map)
                .success(new ISuccess()
                {
                    @Override
                    public void onSuccess(String response) {
                        type="1";
                        // data.page.records is read here only to decide whether the empty-state
                        // view re is shown; the converter parses the whole response itself.
                        final JSONArray array = JSON.parseObject(response).getJSONObject("data")
                                .getJSONObject("page").getJSONArray("records");
                        if(array.size()>0){
                            re.setVisibility(View.GONE);
                        }else{
                            re.setVisibility(View.VISIBLE);
                        }
                        mRefresh.setRefreshing(false);
                        // Clearing the converter first makes the new page 1 replace earlier rows
                        // instead of adding to them.
                        mDataConverterK.clearData();
                        mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {
                type="2";
                // Exceptions while resetting the list are caught and dropped, so a failed request
                // leaves the empty view showing and the screen keeps running.
                try{
                    mRefresh.setRefreshing(false);
                    mDataConverterK.clearData();
                    mAdapterK.setNewData(mDataConverterK.setJsonData("").convert());
                    re.setVisibility(View.VISIBLE);
                }catch (Exception e){

                }
            }
        })
                .build()
                .get();

    }

    private void setEvent()
    {

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                // Triggers when the last visible row is the adapter's last item, e.g. 20 rows with
                // last visible index 19 gives 19 + 1 == 20.
                final int lastPos = mManager.findLastVisibleItemPosition();
                if (lastPos + 1 == mAdapterK.getItemCount())
                {
                    // No page is requested while a refresh runs, while another page request is
                    // pending, or after loadK failed.
                    if (!mRefresh.isRefreshing() && !isLoading && "1".equals(type))
                    {
                        isLoading = true;
                        loadData4(page);
                    }
                }
            }
        });
    }

    private void loadData4(final int pages)
    {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("limit", "20");
        map.put("page", String.valueOf(pages));
        map.put("content", title);
        map.put("memberid", SharedPreferenceUtils.getUserId());
        // Unlike loadK, this request sends the same parameters as a raw JSON body.
        String raw =  JSON.toJSONString(map);
        String mUrl = "clb/api/zguanzhu/guanzhuList";
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).raw(raw).success(new ISuccess()
        {
            @Override
            public void onSuccess(String response)
            {
                JSON.parseObject(response);
                final JSONArray array = JSON.parseObject(response).getJSONObject("data")
                        .getJSONObject("page").getJSONArray("records");
                // page only advances on a non-empty result, so after an empty page a later scroll
                // asks for that same page again.
                if(array.size()>0){
                    isLoading = false;
                    mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                    page++;
                }else {
                    isLoading = false;
                }
            }
        }).error(new IError()
        {
            @Override
            public void onError(int code, String msg)
            {
                LogUtils.d("error");
                isLoading = false;
                // The "no more content" toast appears only when a page after page 2 fails; a
                // failure on page 2 just clears isLoading.
                if(pages!=2){
                    Toast.makeText(SerachPeopleActivity.this,"没有更多内容了",Toast.LENGTH_LONG).show();
                }

            }
        }).build().get();
    }

    /**
     * Item 点击事件
     */

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row is kept in entity; only taps on the relatvie_kejiao child are handled,
        // opening SendCommentDialog5 with the row's bmemberid, and its onSure does nothing.
        entity = mAdapterK.getData().get(position);
        switch ( view.getId() )
        {
            case R.id.relatvie_kejiao:
                SendCommentDialog5.create(this).beginShow(entity.getField("bmemberid"), new IDialogListener()
                {
                    @Override
                    public void onSure()
                    {
                    }
                });
                break;
        }
    }

    /** 强制隐藏输入法键盘 */
    public static void HideKeyboard(View v)
    {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method manager reports itself active, using
        // the window token of the given view.
        if (imm.isActive())
        {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }
}
