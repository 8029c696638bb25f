/*
 * Shows a detail list for one object whose id and type arrive as intent extras, with
 * pull-to-refresh, scroll-triggered paging, comment dialogs and photo preview. loadData posts the
 * id with page index 1 as a JSON body and replaces the list; when the user scrolls to the last
 * row, loadData4 asks for the page held in page. Shared flags keep these apart: type3 records
 * whether the first load succeeded, isLoading blocks overlapping page requests, and onRefresh
 * resets both page and isLoading. Any comment a dialog reports as sent triggers onRefresh.
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.ui.dialog.IDialogListener;
import com.sc.clb.utils.SendCommentDialog;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.manager.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicDetailActivity extends EmptyActivity implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, BGANinePhotoLayout.Delegate {
    @BindView(R.id.rv_dynamic_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.swip)
    SwipeRefreshLayout mRefresh;
    private DynamicDetailDataConverter mDataConverter;
    private DynamicDetailAdapter mAdapter;
    private LinearLayoutManager mManager;//布局管理器
    private Intent intent;
    private String id;
    private String type;
    private String num;
    private String img;
    private String type2;
    private String type3 ;
    /**
     * Set by the scroll listener before a page request and cleared when a page response arrives,
     * with rows or without, and by onRefresh.
     */
    private boolean isLoading=false;
    private boolean isPause;//是否处于暂停状态
    /**
     * Next page index for scroll loading; page 1 comes from loadData, so it starts at 2 and grows
     * by one per non-empty page.
     */
    private int page =2;


    @OnClick(R.id.iv_natural_item_message)
    void onClickLeaveMessage() {
        // type2 holds the launch extra "type"; "2" passes "2" as the dialog's second argument, any
        // other value passes "1". Both branches refresh the list once the dialog reports success.
        if(type2.equals("2")){
            SendCommentDialog.create(this).beginShow(id, "2", new IDialogListener() {
                @Override
                public void onSure() {
                    onRefresh();
                }
            });
        }else{
            SendCommentDialog.create(this).beginShow(id, "1", new IDialogListener() {
                @Override
                public void onSure() {
                    onRefresh();
                }
            });
        }
    }


    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void emptyLoadData() {
        loadData();

    }
    //下拉刷新
    @Override
    public void onRefresh() {
        // Reloading page 1 means the next scroll load must ask for page 2 again; clearing
        // isLoading also lets paging resume after a page request that failed.
        loadData();
        page=2;
        isLoading=false;
    }

    @Override
    public Object setLayout() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true,this);
        intent = getIntent();
        id=(intent.getStringExtra("id"));
        type2=(intent.getStringExtra("type"));
        // The "type" extra is required: a launch without it throws NullPointerException here. "1"
        // picks the second-hand item title, any other value the machinery rental title.
        if(intent.getStringExtra("type").equals("1")){
            setTitle("二手物品详情");
        }else {
            setTitle("机械租赁详情");
        }
        // Order matters: the refresh layout and adapter must exist before loadData, whose
        // callbacks use mRefresh, mAdapter and mDataConverter, and setEvent needs mManager and
        // mAdapter.
        initRefreshLayout(mRefresh);
        initRecyclerView();
        loadData();
        setEvent();
    }

    private void initRecyclerView() {
        mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        mDataConverter = new DynamicDetailDataConverter();
        // The adapter starts on the converter's ENTITIES list; later responses replace its data
        // through setNewData.
        mAdapter = new DynamicDetailAdapter(this, R.layout.item_dynamic_detail_item, mDataConverter.ENTITIES);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(final View v) {
    }


    /**
     * Always fetches page 1. On success type3 becomes "1", enabling scroll paging, the converter
     * is cleared so old rows do not carry over, and the converted rows replace the adapter's data.
     * On error type3 becomes "2", keeping paging off until a later load succeeds; both paths stop
     * the refresh spinner.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("objId", id);
        map.put("pageIndex","1");
        String mUrl = "http://www.app.example/demo-api/";
        String raw = JSON.toJSONString(map);

        RestClient.builder()
                .url(mUrl)
                .loader(this)
                .raw(raw)
                .success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                type3="1";
                mRefresh.setRefreshing(false);
                mDataConverter.clearData();
                mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
            }
        })
                .error(new IError() {
            @Override
            public void onError(int code, String msg) {
                mRefresh.setRefreshing(false);
                type3="2";

            }
        }).build().post();
    }

    private void setCommentHead() {
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // 图片预览文件夹
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");

        // 构造预览图片的intent
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                .saveImgDir(downloadDir); // 保存图片的目录
        // With one photo only the tapped one is previewed; with more, the whole set opens at the
        // tapped position. With zero, neither branch runs and the preview starts with no photos
        // set.
        if (ninePhotoLayout.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
        }
        startActivity(photoPreviewIntentBuilder.build());

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The entity is the row whose child view was tapped; only the content text reacts, opening
        // a comment dialog for that row's id with "1" as the second argument.
        BaseEntity entity = mAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_dynamic_detail_item_content:
                SendCommentDialog.create(this).beginShow(entity.getField("id"), "1", new IDialogListener() {
                    @Override
                    public void onSure() {
                        onRefresh();
                    }
                });
                break;
        }

    }

    private void setEvent() {
        //mRecyclerView滑动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //返回当前第几项(位置)
                final int lastPos = mManager.findLastVisibleItemPosition();
                // lastPos + 1 equals the item count only when the final row is visible: with 10
                // items, lastPos 9 triggers a load and lastPos 8 does not. A running refresh or a
                // pending page request suppresses it.
                if (lastPos + 1 == mAdapter.getItemCount() && !mRefresh.isRefreshing() && !isLoading) {
                    // type3 is "1" only after a successful first-page load, so paging never starts
                    // from a failed or unfinished initial load.
                    if("1".equals(type3)){
                    isLoading=true;
                    loadData4(page);
                    }
                }
            }
        });
    }
    //加载更多功能
    private void loadData4(int pages) {
        // Same request body as loadData but with the given page index; after one extra page has
        // loaded, page is 3 and pageIndex "3" is sent.
        Map<String, String> map = new HashMap<>();
        map.put("objId", id);
        String mUrl = "http://www.app.example/demo-api/";
        map.put("pageIndex", String.valueOf(pages));
        String raw = JSON.toJSONString(map);

        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The response must carry a "list" array; its size decides whether another
                        // page exists.
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONArray array = jsonObject.getJSONArray("list");
                        if (array.size() > 0) {
                            isLoading = false;
                            // Unlike loadData, the converter is not cleared first; its converted
                            // result replaces the adapter's data.
                            mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                            // page advances only on a non-empty reply, so an empty one leaves the
                            // same index to be requested on the next scroll.
                            page ++;
                        } else {
                            isLoading = false;
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.d("error");
                        // The toast saying there is no more content is skipped for page 2, the
                        // first load-more request; isLoading stays true here, so paging waits for
                        // onRefresh.
                        if(pages!=2){
                            Toast.makeText(DynamicDetailActivity.this,"没有更多内容了",Toast.LENGTH_LONG).show();}
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .post();
    }

}
