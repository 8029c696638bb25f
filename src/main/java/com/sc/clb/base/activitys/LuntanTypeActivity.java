/*
 * Shows a four-column grid of tag categories fetched from one of three list endpoints, chosen by
 * the "type" string in the launching intent, and returns the tapped tag to the caller. onBindView
 * reads type, sets up the grid and runs loadK. Pull-to-refresh and the empty-view retry run loadK
 * again, which clears the converter and replaces the adapter data on success. Tapping a row's tv1
 * view finishes the activity with result code 123 and the tag's name field under the "id" extra.
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.StatusBarUtil;

import java.util.WeakHashMap;

public class LuntanTypeActivity extends EmptyActivity implements
        OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.swip)
    SwipeRefreshLayout mRefresh = null;

    private GridLayoutManager mManager = null;
    private LuntanAdapter mAdapterK = null;
    private luntanConverter mDataConverterK = null;

    private String mModelId;
    private String url;
    private BaseEntity entity;
    private String type;


    @Override
    public Object setLayout() {
        return R.layout.activity_vote_list2;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        //状态栏文字颜色
        StatusBarUtil.setStatusTextColor(true, this);

        initRefreshLayout(mRefresh);
        // type must be read from the intent before loadK runs, because loadK compares it with
        // fixed strings.
        type=getIntent().getStringExtra("type");
        setTitle("标签分类");
        initRecyclerViewK();
        loadK();

    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void emptyLoadData() {

        loadK();
    }

    @Override
    public void onRefresh() {

        loadK();

    }


    private void initRecyclerViewK() {
        // Four cells per row.
        mManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(mManager);
        mDataConverterK = new luntanConverter();
        // The converter's ENTITIES list is handed to the adapter as its initial data.
        mAdapterK = new LuntanAdapter(R.layout.item_find_type2, mDataConverterK.ENTITIES);
        mRecyclerView.setAdapter(mAdapterK);
        mAdapterK.setOnItemChildClickListener(this);
    }

    private void loadK() {

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Types "1" and "2" share one endpoint, "3" and "4" share another, and "5" uses a third;
        // for any other value url keeps whatever it held before, which is null on the first load.
        if (type.equals("1")||type.equals("2")){
            url="clb/api/zptype/getZptypeList";
        }else if (type.equals("3")||type.equals("4")){
            url="clb/api/zestype/getZestypeList";
        }else if (type.equals("5")){
            url="clb/api/ztctype/getZtctypeList";
        }
        RestClient.builder()
                .url(url)

                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                    // The refresh spinner is stopped on both success and error.
                    mRefresh.setRefreshing(false);
                    // Clearing the converter first makes each load replace the grid instead of
                    // adding to it.
                    mDataConverterK.clearData();
                    mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());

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
    public void onItemClick(int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        entity = (BaseEntity) mAdapterK.getData().get(position);

        switch (view.getId()) {

            case R.id.tv1:

                Intent intent2 = new Intent();

                // The extra is named "id" but carries the entity's name field, returned under
                // result code 123.
                intent2.putExtra("id",entity.getField("name"));

                setResult(123,intent2);

                finish();
                break;    }

    }
}
