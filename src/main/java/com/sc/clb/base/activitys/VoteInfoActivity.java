/*
 * Shows the vote options of one activity passed in by intent extras, lets the member vote on an
 * option, and offers a share popup. onBindView reads the extras, picks one of two row layouts, and
 * calls loadK. loadK fetches the option list and rebuilds the adapter data through
 * VoteInfoConverter. Pull-to-refresh and the empty-state retry both call loadK again. A tap on a
 * row's vote button goes through onItemChildClick to loadDate, which marks that row's entity as
 * voted and redraws only that row.
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.SharePlatform;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

public class VoteInfoActivity extends EmptyActivity implements OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.swip)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.re)
    RelativeLayout re;

    @BindView(R.id.tv_title)
    TextView tv_title;
    private boolean isLoading = false;
    private int page = 2;
    private VoteInfoAdapter mAdapterK;
    private LinearLayoutManager mManager;
    private VoteInfoConverter mDataConverterK;
    /**
     * The row last tapped in onItemChildClick. loadDate copies it into a local at call time, so a
     * later tap cannot change which row a pending success callback updates.
     */
    private BaseEntity entity;
    /**
     * Holds the last result of returnBitMap and keeps its previous value when a load fails.
     */
    private Bitmap bitmap;

    private String id;
    /**
     * Read from the intent and compared with "1" in onBindView to choose the row layout.
     */
    private String isover;
    private String title;
    private String image;

    @BindView(R.id.iv_toolbar_share)
    ImageView iv_toolbar_share;
    @BindView(R.id.rlPopupVip)
    RelativeLayout rlPopupVip;

    /**
     * Tapping the popup background closes the share popup.
     */
    @OnClick(R.id.rlPopupVip)
    void OnClickRelaV() {
        rlPopupVip.setVisibility(View.GONE);
    }

    @OnClick(R.id.re_share)
    void OnClickRelaV2() {
        rlPopupVip.setVisibility(View.VISIBLE);
    }

    /**
     * Shares with platform code "5", then hides the popup. The shared link carries the activity
     * id, the stored user id and the URI-encoded title.
     */
    @OnClick(R.id.relatvie1)
    void OnClickRela1() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo3);
        sharePlatform = new SharePlatform(VoteInfoActivity.this);
        sharePlatform.share("5","长乐帮", title, image,
                "http://www.vote-share.example/sc-demo-api/clb/h5/Detail/huodongx?huogongid="+id+"&memberid="+ SharedPreferenceUtils.getUserId()+"&title="+Uri.encode(title));
        String s =  "http://www.vote-share.example/sc-demo-api/clb/h5/Detail/huodongx?huogongid="+id+"&memberid="+ SharedPreferenceUtils.getUserId()+"&title="+title;

        rlPopupVip.setVisibility(View.GONE);
    }

    /**
     * Works like OnClickRela1 but passes platform code "-1".
     */
    @OnClick(R.id.relatvie2)
    void OnClickRela2() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo3);
        sharePlatform = new SharePlatform(VoteInfoActivity.this);
        sharePlatform.share("-1","长乐帮", title, image,
                "http://www.vote-share.example/sc-demo-api/clb/h5/Detail/huodongx?huogongid="+id+"&memberid="+ SharedPreferenceUtils.getUserId()+"&title="+Uri.encode(title));
        rlPopupVip.setVisibility(View.GONE);
    }

    /**
     * A new instance is created on every share click.
     */
    private SharePlatform sharePlatform;
    /**
     * Set to "1" when the list loads and to "2" when loading fails.
     */
    private String type;

    @Override
    public Object setLayout() {
        return R.layout.activity_vote_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        isover = intent.getStringExtra("isover");
        image = intent.getStringExtra("image");
        tv_title.setText(title);
        initRefreshLayout(mRefresh);
        // "1" selects item_vote_info and any other value selects item_vote_info2. Both layouts
        // share the converter and the click handling.
        if (isover.equals("1")) {
            initRecyclerViewK();
        } else {
            initRecyclerViewK2();
        }

        loadK();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.mRecyclerView;
    }

    @Override
    public void emptyLoadData() {
        loadK();
    }

    @Override
    public void onRefresh() {
        page = 2;
        isLoading = false;
        loadK();
    }

    /**
     * The adapter is built on the converter's own ENTITIES list, so the rows the converter fills
     * are the rows the adapter shows.
     */
    private void initRecyclerViewK() {
        mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        mDataConverterK = new VoteInfoConverter();
        mAdapterK = new VoteInfoAdapter(R.layout.item_vote_info, mDataConverterK.ENTITIES);
        mRecyclerView.setAdapter(mAdapterK);
        mAdapterK.setOnItemChildClickListener(this);
    }

    private void initRecyclerViewK2() {
        mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        mDataConverterK = new VoteInfoConverter();
        mAdapterK = new VoteInfoAdapter(R.layout.item_vote_info2, mDataConverterK.ENTITIES);
        mRecyclerView.setAdapter(mAdapterK);
        mAdapterK.setOnItemChildClickListener(this);
    }

    /**
     * Sends the id extra as huogongid and the stored user id as memberid with a GET request.
     */
    private void loadK() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("huogongid", id);
        map.put("memberid", SharedPreferenceUtils.getUserId());
        RestClient.builder().url("clb/api/huodong/getHuodongxList").params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        type = "1";
                        // The records array is read here only to toggle the empty view: re becomes
                        // visible when there are zero records and is hidden otherwise.
                        com.alibaba.fastjson.JSONArray records = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        if (records.size() > 0) {
                            re.setVisibility(View.GONE);
                        } else {
                            re.setVisibility(View.VISIBLE);
                        }
                        mRefresh.setRefreshing(false);
                        // convert appends to ENTITIES, so the list must be cleared first. Without
                        // this, every refresh would duplicate all rows.
                        mDataConverterK.clearData();
                        mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A failed load stops the spinner and shows the empty view, but leaves the
                        // current rows in place.
                        type = "2";
                        mRefresh.setRefreshing(false);
                        re.setVisibility(View.VISIBLE);
                    }
                }).build().get();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        this.entity = (BaseEntity) this.mAdapterK.getData().get(position);
        switch (view.getId()) {
            case R.id.kejiao_name2:
                if (this.entity.getField("istoupiao").equals("1")) {
                    ToastUtils.showText(this, "不能重复投票");
                } else {
                    loadDate(this.entity.getField("id"), position);
                }
                break;
        }
    }

    /**
     * On success, p2 is set to "1" so the adapter shows the count plus one, and istoupiao is set
     * to "1" so a second tap is refused. notifyItemChanged then redraws row p only. For example, a
     * server count of "7" displays as 8 without a reload.
     */
    private void loadDate(String id, final int p) {
        final BaseEntity voted = entity;
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("huodongxid", id);
        map.put("memberid", SharedPreferenceUtils.getUserId());
        RestClient.builder().url("clb/api/huodong/toupiao").params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showText(VoteInfoActivity.this, "投票成功");
                        voted.setField("p2", "1");
                        voted.setField("istoupiao", "1");
                        mAdapterK.notifyItemChanged(p);
                    }
                })
                .error(new IError() {

                    @Override
                    public void onError(int code, String msg) {

                    }
                }).build().get();
    }

    /**
     * Blocks the calling thread in future.get until Glide delivers the bitmap. On any exception it
     * returns the bitmap field's previous value, which is null if nothing has been loaded yet.
     */
    public Bitmap returnBitMap(String url) {
        FutureTarget<Bitmap> future = Glide.with(this)
                .asBitmap()
                .load(url)
                .submit();
        try {
            bitmap = future.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
