/*
 * Lists the current member's comments in a pull-to-refresh RecyclerView with endless paging, and
 * handles taps on the buttons inside each row. loadK always requests page 1 and replaces the list.
 * Scrolling to the last row calls loadData4 for page 2, 3 and so on, guarded by isLoading and by
 * type, which records whether the first load succeeded. Row buttons either check the member and
 * open a reply dialog (loadData2), delete the comment (del), or check that the commented item
 * still exists before opening its detail page (loadK2). Reply and delete both end in onRefresh,
 * which resets paging and reloads from page 1.
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.ui.dialog.IDialogListener;
import com.sc.clb.utils.SendCommentDialog2;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

public class MyCommentActivity extends EmptyActivity implements OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swip)
    SwipeRefreshLayout mRefresh;

    @BindView(R.id.re)
    RelativeLayout re;


    @OnClick(R.id.iv_finish)
    void OnClickFinish() {
        finish();
    }

    private KejiaoAdapter4 mAdapterK;
    private KejiaoConverter4 mDataConverterK;
    private LinearLayoutManager mManager;
    /**
     * Set while a next-page request is in flight, so repeated scroll events do not start a second
     * one. Every outcome of loadData4 clears it.
     */
    private boolean isLoading = false;
    /**
     * Next page for the scroll listener to request. It starts at 2 because loadK has already
     * fetched page 1, and it only advances after a page returns records.
     */
    private int page = 2;
    /**
     * Set to "1" after loadK succeeds and to "2" after it fails; it is null until the first
     * response. Paging runs only while it is "1", so no next pages are requested before the first
     * load returns or after it fails.
     */
    private String type;

    /**
     * Row last tapped in onItemChildClick. loadData2 reads its fields when its response arrives,
     * so it must be set before that call.
     */
    private BaseEntity entity;
    private String extraText2;
    private String extraText1;
    private String forbidden;
    private String title;

    @Override
    public Object setLayout() {
        return R.layout.activity_two_list4;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        //设置状体栏字体
        StatusBarUtil.setStatusTextColor(true,this);

        initRefreshLayout(mRefresh);
        setTitle("评论");
        initRecyclerViewK();
        // Page 1 is requested before the scroll listener is added. The listener does nothing until
        // type becomes "1".
        loadK();
        setEvent();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Called from the empty-state view. It reloads page 1 without resetting page or isLoading,
     * unlike onRefresh.
     */
    @Override
    public void emptyLoadData() {
        loadK();
    }


    @Override
    public void onRefresh() {
        // Resets paging to its start: loadK fetches page 1 again, so the next scroll-triggered
        // request must be for page 2. Clearing isLoading lets paging resume even if a page request
        // was still pending.
        page = 2;
        isLoading = false;
        loadK();
    }

    private void initRecyclerViewK() {
        mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        mDataConverterK = new KejiaoConverter4();
        mAdapterK = new KejiaoAdapter4(R.layout.item_kejiao3, mDataConverterK.ENTITIES);
        mRecyclerView.setAdapter(mAdapterK);
        mAdapterK.setOnItemChildClickListener(this);
    }

    private void loadK() {
        // Always requests page 1 with 20 rows for the stored user id; later pages come from
        // loadData4.
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("limit", "20");
        map.put("page", "1");
        RestClient.builder()
                .url("clb/api/liuyan/getMyLiuyanList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        type = "1";
                        // The records array under data.page only decides whether the empty-state
                        // view re is shown. The rows themselves are built by the converter from
                        // the whole response.
                        JSONArray array = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");

                        if (array.size() > 0) {
                            re.setVisibility(View.GONE);
                        } else {
                            re.setVisibility(View.VISIBLE);
                        }

                        mRefresh.setRefreshing(false);
                        // Clearing the converter first makes this a full replacement, so a refresh
                        // does not stack page 1 onto earlier pages.
                        mDataConverterK.clearData();
                        mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                        // Announces each successful reload with a broadcast on this action string.
                        Intent intents = new Intent();
                        intents.setAction("com.itheima.fragement.change");
                        sendBroadcast(intents);
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {
                // Marks the first load as failed, which stops the scroll listener from paging,
                // then shows an emptied list with the empty-state view.
                type = "2";
                try {
                    mRefresh.setRefreshing(false);
                    mDataConverterK.clearData();
                    mAdapterK.setNewData(mDataConverterK.setJsonData("").convert());
                    re.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            }
        })
                .build()
                .get();

    }

    private void setEvent() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging fires when the last visible row is the adapter's final item: with 20
                // items the last index is 19, and 19 + 1 == 20. The nested checks also skip it
                // during a pull refresh, while a page is loading, and when the first load did not
                // succeed.
                int lastPos = mManager.findLastVisibleItemPosition();
                if (lastPos + 1 == mAdapterK.getItemCount())
                    if (!mRefresh.isRefreshing())
                        if (!isLoading)
                            if ("1".equals(type)) {
                                isLoading = true;
                                loadData4(page);
                            }
            }
        });
    }

    private void loadData4(final int pages) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("limit", "20");
        map.put("page", String.valueOf(pages));
        map.put("memberid", SharedPreferenceUtils.getUserId());
        // The same fields go out as a JSON string through raw rather than through params as in
        // loadK.
        final String raw = JSON.toJSONString(map);
        String mUrl = "clb/api/liuyan/getMyLiuyanList";
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSON.parseObject(response);
                        JSONArray array = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        // Example: page is 2 and the server returns records, so the list is reset
                        // from the converter and page becomes 3. An empty page leaves page
                        // unchanged, so the next scroll to the bottom asks for the same page
                        // again. Unlike in loadK, the converter is not cleared here.
                        if (array.size() > 0) {
                            isLoading = false;
                            mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                            page++;
                        } else isLoading = false;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {
                isLoading = false;
                // A failure on the first extra page (2) is silent; a failure on any later page
                // shows the no-more-content toast.
                if (pages == 2) {
                } else
                    Toast.makeText(MyCommentActivity.this, "没有更多内容了", Toast.LENGTH_LONG).show();
            }
        })
                .build()
                .get();
    }

    /**
     * Required by the OnItemClickListener interface; the row's buttons are handled in
     * onItemChildClick.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stores the tapped row in entity before dispatching, because loadData2 and its dialog
        // read the row's fields from that field.
        entity = (BaseEntity) mAdapterK.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_message:
                loadData2();
                break;
            case R.id.iv_del:
                String ids = entity.getField("id");
                del(ids);

                break;
            // Tapping the count does the same as the message icon: check the member, then open the
            // reply dialog.
            case R.id.kejiao_num1:
                loadData2();
                break;
            case R.id.relatvie_kejiao:
                String objectid = entity.getField("objectid");
                // This local type shadows the paging flag field, so opening a detail page leaves
                // paging untouched.
                String type = entity.getField("type");
                loadK2(objectid,type);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server whether the commented item still exists. Success opens its detail page in
     * ZiXunInfoActivity and an error toasts that it was deleted. Type "1" selects the news page
     * and title; any other value selects the post page.
     */
    private void loadK2(final String objectid, final String type) {

        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("objectId", objectid);
        map.put("type", type);
        String mUrl = "clb/api/zixun/getIsDel";
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (type.equals("1")) {
                            Intent intent = new Intent(MyCommentActivity.this, ZiXunInfoActivity.class);
                            intent.putExtra("title", "资讯详情");
                            intent.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/zixun?memberid="+SharedPreferenceUtils.getUserId()+"&zixunid=" + objectid);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(MyCommentActivity.this, ZiXunInfoActivity.class);
                            intent.putExtra("title", "转卖详情");
                            intent.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/tiezi?memberid="+SharedPreferenceUtils.getUserId()+"&tieziid=" + objectid);
                            startActivity(intent);
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {
                if (type.equals("1")) {
                    ToastUtils.showText(MyCommentActivity.this, "该资讯已删除");
                } else
                    ToastUtils.showText(MyCommentActivity.this, "该帖子已删除");
            }
        })
                .build()
                .get();
    }

    /**
     * Fetches the member's profile with a loading indicator before replying. A forbidden value of
     * "1" blocks commenting with a toast.
     */
    private void loadData2() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        final String raw = JSON.toJSONString(map);
        String mUrl = "clb/api/renzheng/getMemberInfo";
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .loader(MyCommentActivity.this)
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                        forbidden = jsonObject.getString("forbidden");
                        if (forbidden.equals("1")) {
                            ToastUtils.showText(MyCommentActivity.this, "该账号已被禁用，暂不能进行评论");
                        } else {
                            // The dialog receives the row's objectid, type, hmemberid and id. When
                            // it reports onSure, onRefresh reloads the list from page 1.
                            SendCommentDialog2.create(MyCommentActivity.this)
                                    .beginShow(entity.getField("objectid"), entity.getField("type"),entity.getField("hmemberid"), entity.getField("id"), new IDialogListener() {
                                        @Override
                                        public void onSure() {
                                            onRefresh();
                                        }
                                    });
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {

            }
        })
                .build()
                .get();
    }

    /**
     * Removes one comment by id through the ceshipost endpoint, sent with get and params. Success
     * toasts and reloads from page 1; failure toasts the server's message.
     */
    private void del(String ids) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("id", ids);
        String mUrl = "clb/api/liuyan/ceshipost";
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .loader(MyCommentActivity.this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showText(MyCommentActivity.this, "删除成功");
                        onRefresh();
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showText(MyCommentActivity.this, message);
            }
        })
                .build()
                .get();
    }

}
