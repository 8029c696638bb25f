/*
 * Lists the signed-in member's addresses from clb/api/address/getAddresslist in a RecyclerView
 * backed by AddressDataConverter's list. The first load, a pull to refresh, a tap on the empty
 * placeholder and a result code of 200 from the editor all go through loadData(). Taps inside a
 * row reach onItemChildClick: the row itself returns the address in select mode, edit opens the
 * editor prefilled, and delete calls the server and then reloads.
 */
package com.sc.clb.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.activitys.EmptyActivity;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

/**
 * Delivery addresses of the member. "activityType" 44 manages them; 43 picks one for an order and
 * returns it with result code 789. Adding and editing go through AddressAddActivity.
 */
public class AddressActivity extends EmptyActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Only this value turns a row tap into a selection. 44, the default, and any other value leave
     * row taps doing nothing.
     */
    private static final int TYPE_SELECT = 43;
    /**
     * Request code for both the add and the edit launch. onActivityResult does not check it, only
     * the result code.
     */
    private static final int REQUEST_EDIT = 200;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefresh;
    private AddressAdapter mAdapter;
    private AddressDataConverter mDataConverter;
    private int mType;

    @Override
    public Object setLayout() {
        return R.layout.activity_address;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle(getIntent().getStringExtra("activityTitle"));
        // A caller that omits the extra gets management mode.
        mType = getIntent().getIntExtra("activityType", 44);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRefresh = findViewById(R.id.swip);
        // Makes this activity the refresh listener, so a pull calls onRefresh().
        initRefreshLayout(mRefresh);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataConverter = new AddressDataConverter();
        // The adapter starts on the converter's ENTITIES list; later loads replace its data
        // through setNewData.
        mAdapter = new AddressAdapter(R.layout.item_address, mDataConverter.ENTITIES);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        findViewById(R.id.tv_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(AddressActivity.this, AddressAddActivity.class), REQUEST_EDIT);
            }
        });
        loadData();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void emptyLoadData() {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private void loadData() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // memberid comes from the stored user id.
        map.put("memberid", SharedPreferenceUtils.getUserId());
        RestClient.builder()
                .url("clb/api/address/getAddresslist")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Stops the pull-to-refresh spinner whether or not this load began with a
                        // pull; nothing changes when no spinner is showing.
                        mRefresh.setRefreshing(false);
                        // The empty placeholder is attached only once a response arrives, so an
                        // empty list shows nothing while the first request is in flight. A
                        // response with zero rows then shows the tap-to-reload text.
                        mAdapter.setEmptyView(emptyView);
                        // Drops what the converter held from the previous load before converting
                        // this response.
                        mDataConverter.clearData();
                        mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mRefresh.setRefreshing(false);
                        // On failure the current rows stay; only an empty list shows the
                        // placeholder, which offers a retry.
                        mAdapter.setEmptyView(emptyView);
                        ToastUtils.showText(AddressActivity.this, msg);
                    }
                })
                .build()
                .get();
    }

    /**
     * Deletes by address id and member id. The list is not edited locally: it is reloaded from the
     * server on success and left unchanged on error.
     */
    private void delete(String id) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("id", id);
        map.put("memberid", SharedPreferenceUtils.getUserId());
        RestClient.builder()
                .url("clb/api/address/deladdress")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showText(AddressActivity.this, "删除成功");
                        loadData();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(AddressActivity.this, msg);
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which is the list last passed to
        // setNewData.
        final BaseEntity entity = mAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.ly_address_item:
                if (mType == TYPE_SELECT) {
                    Intent data = new Intent();
                    putAddress(data, entity);
                    // 789 is the result code the caller receives together with the address extras,
                    // and finishing returns straight to it.
                    setResult(789, data);
                    finish();
                }
                break;
            case R.id.tv_address_item_edit:
                Intent intent = new Intent(this, AddressAddActivity.class);
                putAddress(intent, entity);
                // Opens the editor with the row's fields, including its id. A result code of 200
                // from it then triggers a reload.
                startActivityForResult(intent, REQUEST_EDIT);
                break;
            case R.id.tv_address_item_delete:
                delete(entity.getField("id"));
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the select result and the edit launch, so both carry the same six string extras
     * under the server's key names. For ismoren, "1" stays "1", while null, "0" or "2" all become
     * "0".
     */
    private static void putAddress(Intent intent, BaseEntity entity) {
        intent.putExtra("id", entity.getField("id"));
        intent.putExtra("address", entity.getField("address"));
        intent.putExtra("detailaddress", entity.getField("detailaddress"));
        intent.putExtra("shoujianname", entity.getField("shoujianname"));
        intent.putExtra("lianxiphone", entity.getField("lianxiphone"));
        // The order screens call equals on it, so it is never null.
        intent.putExtra("ismoren", "1".equals(entity.getField("ismoren")) ? "1" : "0");
    }

    /**
     * Reacts only to result code 200, whether from add or from edit. A cancelled editor returns
     * another code, and the list stays as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddressAddActivity answers 200 after a save.
        if (resultCode == 200) {
            loadData();
        }
    }
}
