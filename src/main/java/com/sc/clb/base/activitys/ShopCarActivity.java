/*
 * Shows the signed-in member's two shopping carts in one screen and lets the user select rows,
 * change quantities, delete rows and go to checkout. The first cart is fetched with type "1" and
 * priced in "¥". The second is fetched with type "2" and totalled in "积分". Each cart has its own
 * adapter, data converter, all-select flag, bottom bar and total field. Both adapters report row
 * clicks to one shared listener, which sends each click by view id to the matching per-cart
 * method. Quantity and delete actions call the cart endpoints. A broadcast, a pull-to-refresh, or
 * a return from checkout reloads both lists, and each reload resets that cart's total and
 * all-select state.
 */
package com.sc.clb.base.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.fragments.ShopCartAdapter;
import com.sc.clb.base.fragments.ShopCartAdapter2;
import com.sc.clb.base.fragments.ShopCartDataConverter;
import com.sc.clb.base.fragments.ShopCartDataConverter2;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.order.SureOrderActivity;
import com.sc.clb.order.SureOrderjifenActivity;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Both RecyclerView adapters register this activity as their child-click listener, so
 * onItemChildClick must handle view ids from both row layouts.
 */
public class ShopCarActivity extends EmptyActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Registered in onBindView and unregistered in onDestroy. Those two calls must stay paired, or
     * the receiver outlives the activity.
     */
    private MyReceiver receiver;

    /**
     * Reacts only to the action string given to the IntentFilter in onBindView. Any such broadcast
     * reloads both carts through onRefresh.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //收到广播后刷新购物车
            onRefresh();
        }
    }

    /**
     * Adapter for the first cart. It is created in initRecyclerView over the converter's ENTITIES
     * list, and later calls go through getData(), which is the list the price and selection loops
     * walk.
     */
    private ShopCartAdapter mAdapter = null;

    private static final int ITEM_SELECT = 0;
    private static final int ALL_SELECT = 1;
    /**
     * COUNT_CUT and COUNT_ADD are passed as the type argument of itemChangeCount and
     * itemChangeCount2. Any other value makes those methods return without changes.
     */
    private static final int COUNT_CUT = 12;
    private static final int COUNT_ADD = 11;
    /**
     * Mirrors whether every row of the first cart is selected. allSelect flips it, itemSelect
     * recomputes it, and setNormalBottom clears it after each reload.
     */
    private boolean mIsAllSelect = false;
    /**
     * Same role as mIsAllSelect, for the second cart.
     */
    private boolean mIsAllSelect2 = false;
    @BindView(R.id.tv_cart_select)
    TextView mTvSelect;
    @BindView(R.id.tv_cart_select2)
    TextView mTvSelect2;
    @BindView(R.id.tv_cart_close)
    TextView mTvClose;
    @BindView(R.id.tv_cart_close2)
    TextView mTvClose2;
    @BindView(R.id.tv_cart_price)
    TextView mTvPrice;

    @BindView(R.id.tv_cart_price3)
    TextView mTvPrice2;
    /**
     * Its text doubles as the edit-mode flag for the first cart. onClickDelete switches it between
     * the editor and finish strings, and onClickClose2 reads it to choose between delete and
     * checkout.
     */
    @BindView(R.id.tv_toolbar_save)
    TextView mTvRight;

    @BindView(R.id.tv_toolbar_save2)
    TextView mTvRight2;

    @BindView(R.id.rv_base)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.rv_base2)
    RecyclerView mRecyclerView2 = null;
    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh = null;
    private ShopCartDataConverter mDataConverter = null;
    private ShopCartDataConverter2 mDataConverter2 = null;
    @BindView(R.id.rl_cart_bottom)
    RelativeLayout mLayoutBottom = null;
    @BindView(R.id.rl_cart_bottom2)
    RelativeLayout mLayoutBottom2 = null;
    @BindView(R.id.tv_toolbar_title2)
    TextView tv_toolbar_title2;
    @BindView(R.id.tv_toolbar_title2_2)
    TextView tv_toolbar_title2_2;
    @BindView(R.id.tv_cart_price2)
    TextView tv_cart_price2;
    @BindView(R.id.tv_cart_price4)
    TextView tv_cart_price4;
    @BindView(R.id.tv_toolbar_title_jifen)
    TextView tv_toolbar_title_jifen;
    @BindView(R.id.tv_toolbar_titlejifen_2)
    TextView tv_toolbar_titlejifen_2;
    private double expressFee;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;

    private ShopCartAdapter2 mAdapter2 = null;
    /**
     * Holds "1" and is checked by the delete callbacks before they hide the first bottom bar. It
     * is a separate field from the "type" field stored on each row entity.
     */
    private String type="1";
    private String activityid;
    private String money;
    private String modelId;


    @OnClick(R.id.tv_cart_select)
    void onClickSelect() {
        allSelect();
    }

    @OnClick(R.id.tv_cart_select2)
    void onClickSelect22() {
        allSelect2();
    }

    @OnClick(R.id.tv_toolbar_jifen)
    void onClickSelect2() {
        // Shows the first cart's list, title variant, divider, edit button and bottom bar, and
        // hides the second cart's. onClickSelect3 does the reverse, so both must switch the same
        // set of views.
        tv_toolbar_title2.setVisibility(View.VISIBLE);
        tv_toolbar_title2_2.setVisibility(View.GONE);
        tv_toolbar_titlejifen_2.setVisibility(View.VISIBLE);
        tv_toolbar_title_jifen.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView2.setVisibility(View.GONE);
        view2.setVisibility(View.VISIBLE);
        view3.setVisibility(View.GONE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight2.setVisibility(View.GONE);
        mLayoutBottom.setVisibility(View.VISIBLE);
        mLayoutBottom2.setVisibility(View.GONE);
    }
    @OnClick(R.id.tv_toolbar_jifen2)
    void onClickSelect3() {
        // Switches the screen to the second cart. Only visibility changes here; no data is
        // reloaded.
        mRecyclerView.setVisibility(View.GONE);
        mRecyclerView2.setVisibility(View.VISIBLE);
        tv_toolbar_title2.setVisibility(View.GONE);
        tv_toolbar_title2_2.setVisibility(View.VISIBLE);
        tv_toolbar_titlejifen_2.setVisibility(View.GONE);
        tv_toolbar_title_jifen.setVisibility(View.VISIBLE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.GONE);
        mTvRight2.setVisibility(View.VISIBLE);
        mLayoutBottom2.setVisibility(View.VISIBLE);
        mLayoutBottom.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_cart_close)
    void onClickClose2() {
        // When the edit button shows "完成" the cart is in edit mode, so the bottom button deletes
        // the selected rows. Otherwise it starts checkout with the selected rows.
        if(mTvRight.getText().toString().equals("完成")){
            deleteAll();
        }else{
            startOrderSure();
        }
    }
    @OnClick(R.id.tv_cart_close2)
    void onClickClose() {
        // Same choice for the second cart, keyed on the second edit button's text.
        if(mTvRight2.getText().toString().equals("完成")){
            deleteAll2();
        }else{
            startOrderSure2();
        }
    }

    @OnClick(R.id.tv_toolbar_save)
    void onClickDelete() {
        // Leaving edit mode brings back the select-all control, the total and the second price
        // label, and restores the close and editor texts. Entering edit mode hides the price
        // labels and relabels the bottom button as delete. onClickClose2 then routes it to
        // deleteAll.
        if (mTvRight.getText().toString().equals(getString(R.string.finish))) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight2.setVisibility(View.GONE);
            mTvSelect.setVisibility(View.VISIBLE);
            mTvPrice.setVisibility(View.VISIBLE);
            tv_cart_price2.setVisibility(View.VISIBLE);
            mTvClose.setText(getString(R.string.close));
            mTvRight.setText(getString(R.string.editor));
        } else {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight2.setVisibility(View.GONE);
            mTvPrice.setVisibility(View.GONE);
            tv_cart_price2.setVisibility(View.GONE);
            mTvClose.setText(getString(R.string.delete));
            mTvRight.setText(getString(R.string.finish));
        }
    }

    @OnClick(R.id.tv_toolbar_save2)
    void onClickDelete2() {
        // Edit-mode toggle for the second cart. It restores or hides the points total the same way
        // onClickDelete does for the first cart.
        if (mTvRight2.getText().toString().equals(getString(R.string.finish))) {
            mTvRight2.setVisibility(View.VISIBLE);
            mTvRight.setVisibility(View.GONE);
            mTvSelect2.setVisibility(View.VISIBLE);
            mTvPrice2.setVisibility(View.VISIBLE);
            tv_cart_price4.setVisibility(View.VISIBLE);
            mTvClose2.setText(getString(R.string.close));
            mTvRight2.setText(getString(R.string.editor));
        } else {
            mTvRight2.setVisibility(View.VISIBLE);
            mTvRight.setVisibility(View.GONE);
            mTvPrice2.setVisibility(View.GONE);
            tv_cart_price4.setVisibility(View.GONE);
            mTvClose2.setText(getString(R.string.delete));
            mTvRight2.setText(getString(R.string.finish));
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.activity_shop_cart;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // The receiver is registered before any data loads, so a broadcast that arrives during
        // setup also triggers onRefresh. Both lists and adapters must exist before loadData and
        // loadData2 run, because their callbacks write into the adapters.
        StatusBarUtil.setStatusTextColor(true, this);
         receiver=new MyReceiver();
         registerReceiver(receiver,new IntentFilter("com.itheima.fragement.change"));
        mTvRight.setText(getString(R.string.editor));
        mTvRight2.setText(getString(R.string.editor));
        initRefreshLayout(mRefresh);
        initRecyclerView();
        initRecyclerView2();
        loadData();
        loadData2();
        // The screen opens on the first cart. Only its bottom bar is visible until the user
        // switches tabs.
        mLayoutBottom.setVisibility(View.VISIBLE);
        mLayoutBottom2.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        // The adapter is built over the converter's ENTITIES list, so the converter must exist
        // before the adapter. Rows use the item_find_shop_cart layout, whose child ids are handled
        // in onItemChildClick.
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new ShopCartDataConverter();
        mAdapter = new ShopCartAdapter(R.layout.item_find_shop_cart, mDataConverter.ENTITIES);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    private void initRecyclerView2() {
        // Same wiring as initRecyclerView, using the second converter, the second row layout and
        // the shared click listener.
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView2.setLayoutManager(manager);
        mDataConverter2 = new ShopCartDataConverter2();
        mAdapter2 = new ShopCartAdapter2(R.layout.item_find_shop_cart2, mDataConverter2.ENTITIES);
        mRecyclerView2.setAdapter(mAdapter2);
        mAdapter2.setOnItemChildClickListener(this);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void emptyLoadData() {
        // The empty-state reload fetches only the first cart. onRefresh is the path that reloads
        // both.
        loadData();
    }

    @Override
    public void onRefresh() {
        // Each load stops the shared refresh spinner in its own callback. The spinner is therefore
        // cleared when the first of the two requests finishes.
        loadData();
        loadData2();
    }

    private void loadData() {
        // Request parameters: the stored member id plus type "1", which selects the first cart on
        // the shared getCarList endpoint.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("type", "1");

        JSON.toJSONString(map);

        RestClient.builder()
                .url("clb/api/car/getCarList")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // On success the converter is cleared before parsing, so old rows are not
                        // mixed with the new response. The adapter is then given the fresh entity
                        // list, and the bottom bar is reset.
                        mRefresh.setRefreshing(false);
                        mDataConverter.clearData();
                        final List<BaseEntity> entities = mDataConverter.setJsonData(response).convert();
                        mAdapter.setNewData(entities);
                        setNormalBottom();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        // A failed load keeps the rows already shown but still stops the spinner
                        // and resets the total and select-all state.
                        mRefresh.setRefreshing(false);
                        setNormalBottom();
                    }
                }).build().get();
    }

    private void loadData2() {
        // Same request as loadData, with type "2" selecting the second cart.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("type", "2");

        JSON.toJSONString(map);

        RestClient.builder()
                .url("clb/api/car/getCarList")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        // Sets the adapter's empty-state view on each successful load, before the
                        // new data is applied.
                        mAdapter2.setEmptyView(emptyView);
                        mDataConverter2.clearData();
                        final List<BaseEntity> entities = mDataConverter2.setJsonData(response).convert();
                        mAdapter2.setNewData(entities);
                        setNormalBottom2();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        mRefresh.setRefreshing(false);
                        setNormalBottom2();
                    }
                }).build().get();
    }

    private void setNormalBottom() {
        if (mAdapter.getData().size() == 0) {
        }
        // Resets the total to the literal "¥0.0" and clears select-all after each reload, because
        // the total describes the previous selection. The next change is rendered through
        // setAllPrice's "0.00" format.
        mTvPrice.setText("¥" + 0.0);
        mIsAllSelect = false;
        mTvSelect.setSelected(false);
    }

    private void setNormalBottom2() {
        if (mAdapter2.getData().size() == 0) {
        }
        // Points reset, rendered as "0.0积分" until setAllPrice2 runs again.
        mTvPrice2.setText(0.0 + "积分");
        mIsAllSelect2 = false;
        mTvSelect2.setSelected(false);
    }

    private void itemSelect(View view, int position) {
        // Toggles one row between "select" and "normal" in both the entity and the tapped radio
        // ImageView. A row whose type field holds any other value is left alone, and nothing is
        // recomputed.
        final List<BaseEntity> entities = mAdapter.getData();
        final BaseEntity entityItem = entities.get(position);
        final String type = entityItem.getField("type");
        //如果选中状态为选中，设置为normal
        if ("select".equals(type)) {
            entityItem.setField("type", "normal");
            ((ImageView) view).setSelected(false);
        } else if ("normal".equals(type)) {
            entityItem.setField("type", "select");
            ((ImageView) view).setSelected(true);
        } else {
            return;
        }
        // Select-all becomes true only when no row is "normal". Example: rows [select, normal,
        // select] stop at index 1, so the all-select control is cleared. Once the last "normal"
        // row is ticked, the control turns on.
        boolean isSelectAll = true;
        //遍历所有数据，如果全部为true则全选按钮的状态为true(选中)
        final int size = entities.size();
        for (int i = 0; i < size; i++) {
            final BaseEntity entity = entities.get(i);
            final String entityType = entity.getField("type");
            if (entityType.equals("normal")) {
                isSelectAll = false;
                break;
            }
        }
        //同步全选按钮的状态
        mIsAllSelect = isSelectAll;
        // The total is recomputed from the whole list rather than adjusted by the tapped row, so
        // it always matches the current selection.
        mTvSelect.setSelected(mIsAllSelect);
        setAllPrice(entities);
    }

    private void itemSelect2(View view, int position) {
        // Same toggle and select-all check as itemSelect, applied to the second cart's rows and
        // control.
        final List<BaseEntity> entities = mAdapter2.getData();
        final BaseEntity entityItem = entities.get(position);
        final String type = entityItem.getField("type");
        //如果选中状态为选中，设置为normal
        if ("select".equals(type)) {
            entityItem.setField("type", "normal");
            ((ImageView) view).setSelected(false);
        } else if ("normal".equals(type)) {
            entityItem.setField("type", "select");
            ((ImageView) view).setSelected(true);
        } else {
            return;
        }
        boolean isSelectAll = true;
        //遍历所有数据，如果全部为true则全选按钮的状态为true(选中)
        final int size = entities.size();
        for (int i = 0; i < size; i++) {
            final BaseEntity entity = entities.get(i);
            final String entityType = entity.getField("type");
            if (entityType.equals("normal")) {
                isSelectAll = false;
                break;
            }
        }
        //同步全选按钮的状态
        mIsAllSelect2 = isSelectAll;
        mTvSelect2.setSelected(mIsAllSelect2);
        setAllPrice2(entities);
    }


    private void itemChangeCount(int position, int type) {
        final List<BaseEntity> entities = mAdapter.getData();
        final BaseEntity entity = entities.get(position);
        // Quantities are stored as strings under "goosnumber" and parsed here, so a non-numeric
        // value makes Integer.parseInt throw.
        final String count = entity.getField("goosnumber");
        //转化为整数
        int countInteger = Integer.parseInt(count);
        // Adding always increments and posts addcar with type "1". Cutting only goes below the
        // current count when it is above 1. Example: 3 becomes 2 and posts reducecar, while 1
        // stays 1 and sends no request, though the row is still rewritten and the total
        // recomputed.
        if (type == COUNT_ADD) {
            countInteger++;
            addShopCart(entity.getField("id"), "1");
        } else if (type == COUNT_CUT) {
            if (countInteger > 1) {
                countInteger--;
                addShopCarts2(entity.getField("id"), "0");
            }
        } else {
            return;
        }
        // The displayed count and the stored field change at once, without waiting for the
        // request. getViewByPosition returns null when the row has no bound view, so only the
        // field is updated, and it is what the row shows when bound again.
        final String countResult = String.valueOf(countInteger);
        final TextView textCount = (TextView) mAdapter.getViewByPosition(mRecyclerView, position, R.id.tv_cart_item_count);
        if (textCount != null) {
            textCount.setText(countResult);
        }
        entity.setField("goosnumber", countResult);
        setAllPrice(entities);
    }

    @SuppressWarnings("unchecked")
    private void allSelect() {
        // Flips the flag first and then writes the matching type into every row.
        // notifyDataSetChanged is needed because the radio icons reflect the entity state only
        // when rows are rebound.
        final List<BaseEntity> entities = mAdapter.getData();
        final int size = entities.size();
        mIsAllSelect = !mIsAllSelect;
        for (int i = 0; i < size; i++) {
            final BaseEntity entity = entities.get(i);
            if (mIsAllSelect) {
                entity.setField("type", "select");
            } else {
                entity.setField("type", "normal");
            }
        }
        mTvSelect.setSelected(mIsAllSelect);
        mAdapter.notifyDataSetChanged();
        setAllPrice(entities);
    }

    private void deleteItem(final int position) {
        // The position and the data list are captured at click time. The success callback removes
        // that same position from the adapter, then recomputes the total from the shrunken list.
        final List<BaseEntity> entities = mAdapter.getData();
        String idOnly = entities.get(position).getField("carid");

        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // One cart id is sent under "carids", the same key deleteAll uses for a comma-joined list.
        map.put("carids", idOnly);

        JSON.toJSONString(map);

        RestClient.builder()
                .url("clb/api/car/delcar")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mAdapter.remove(position);
                        setAllPrice(entities);
                        // Once the last row of the first cart is gone, its bottom bar is hidden so
                        // no total or checkout button is shown for an empty list.
                        if(type.equals("1")){
                            if(entities.size()==0){
                                mLayoutBottom.setVisibility(View.GONE);
                            }
                        }
                    }
                })
                .build()
                .get();
    }


    private void itemChangeCount2(int position, int type) {
        // Same counting rules as itemChangeCount, but adding posts addcar with type "2" for the
        // second cart. Cutting posts the same reducecar request as the first cart.
        final List<BaseEntity> entities = mAdapter2.getData();
        final BaseEntity entity = entities.get(position);
        final String count = entity.getField("goosnumber");
        //转化为整数
        int countInteger = Integer.parseInt(count);
        if (type == COUNT_ADD) {
            countInteger++;
            addShopCart2(entity.getField("id"), "1");
        } else if (type == COUNT_CUT) {
            if (countInteger > 1) {
                countInteger--;
                addShopCarts(entity.getField("id"), "0");
            }
        } else {
            return;
        }
        final String countResult = String.valueOf(countInteger);
        // The count view is looked up in the second list with the second row layout's id,
        // tv_cart_item_count2.
        final TextView textCount = (TextView) mAdapter2.getViewByPosition(mRecyclerView2, position, R.id.tv_cart_item_count2);
        if (textCount != null) {
            textCount.setText(countResult);
        }
        entity.setField("goosnumber", countResult);
        setAllPrice2(entities);
    }


    @SuppressWarnings("unchecked")
    private void allSelect2() {
        // Select-all for the second cart. It mirrors allSelect with mIsAllSelect2, mTvSelect2 and
        // setAllPrice2.
        final List<BaseEntity> entities = mAdapter2.getData();
        final int size = entities.size();
        mIsAllSelect2 = !mIsAllSelect2;
        for (int i = 0; i < size; i++) {
            final BaseEntity entity = entities.get(i);
            if (mIsAllSelect2) {
                entity.setField("type", "select");
            } else {
                entity.setField("type", "normal");
            }
        }
        mTvSelect2.setSelected(mIsAllSelect2);
        mAdapter2.notifyDataSetChanged();
        setAllPrice2(entities);
    }

    private void deleteItem2(final int position) {
        final List<BaseEntity> entities = mAdapter2.getData();
        String idOnly = entities.get(position).getField("carid");

        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("carids", idOnly);

        JSON.toJSONString(map);

        RestClient.builder()
                .url("clb/api/car/delcar")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mAdapter2.remove(position);
                        setAllPrice2(entities);
                        // Here the hide check uses whether the second list is currently visible,
                        // not the type field that deleteItem checks.
                        if(mRecyclerView2.getVisibility() == View.VISIBLE){
                            if(entities.size()==0){
                                mLayoutBottom2.setVisibility(View.GONE);
                            }
                        }
                    }
                })
                .build()
                .get();
    }


    @SuppressWarnings("unchecked")
    private void deleteAll() {
        // Collects the carid of every selected row into one comma-separated string. Example:
        // selected ids 3 and 8 give "3,8". The count variable decides whether a separator is
        // needed and whether anything was selected at all.
        final List<BaseEntity> entities = mAdapter.getData();
        StringBuilder builder = new StringBuilder();
        int count = 0;
        //遍历输出选中的数据
        for (int i = 0; i < entities.size(); i++) {
            final BaseEntity entity = entities.get(i);
            final String type = entity.getField("type");
            if ("select".equals(type)) {
                final String idOnly = entity.getField("carid");
                if (count == 0) {
                    builder.append(idOnly);
                } else {
                    builder.append(",").append(idOnly);
                }
                count++;
            }
        }
        // With no selection only a toast is shown and no request is sent.
        if (count == 0) {
            ToastUtils.showText(ShopCarActivity.this, "请选择要删除的商品");
        } else {

            WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("carids", builder.toString());

            JSON.toJSONString(map);

            RestClient.builder()
                    .url("clb/api/car/delcar")
                    .params(map)
                    .loader(this)
                    .toast()
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            //删除选中的item
                            for (int i = entities.size() - 1; i >= 0; i--) {
                                // Removes selected rows from the end toward the start, so each
                                // removal does not shift the indices still to be visited. The
                                // selection is read again at success time, so rows the user
                                // changed while the request was pending are judged by their
                                // current state.
                                final BaseEntity entity = entities.get(i);
                                final String type = entity.getField("type");
                                if ("select".equals(type)) {
                                    mAdapter.remove(i);
                                }
                            }
                            setAllPrice(entities);
                            if(type.equals("1")){
                                if(entities.size()==0){
                                    mLayoutBottom.setVisibility(View.GONE);
                                }
                            }
                        }
                    })
                    .build()
                    .get();
        }
    }

    @SuppressWarnings("unchecked")
    private void deleteAll2() {
        // Bulk delete for the second cart. It builds the same comma-joined carids string and
        // removes rows in the same backwards order.
        final List<BaseEntity> entities = mAdapter2.getData();
        StringBuilder builder = new StringBuilder();
        int count = 0;
        //遍历输出选中的数据
        for (int i = 0; i < entities.size(); i++) {
            final BaseEntity entity = entities.get(i);
            final String type = entity.getField("type");
            if ("select".equals(type)) {
                final String idOnly = entity.getField("carid");
                if (count == 0) {
                    builder.append(idOnly);
                } else {
                    builder.append(",").append(idOnly);
                }
                count++;
            }
        }
        if (count == 0) {
            ToastUtils.showText(ShopCarActivity.this, "请选择要删除的商品");
        } else {

            WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("carids", builder.toString());

            JSON.toJSONString(map);

            RestClient.builder()
                    .url("clb/api/car/delcar")
                    .params(map)
                    .loader(this)
                    .toast()
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            //删除选中的item
                            for (int i = entities.size() - 1; i >= 0; i--) {
                                final BaseEntity entity = entities.get(i);
                                final String type = entity.getField("type");
                                if ("select".equals(type)) {
                                    mAdapter2.remove(i);
                                }
                            }
                            setAllPrice2(entities);
                            if(mRecyclerView2.getVisibility() == View.VISIBLE){
                                if(entities.size()==0){
                                    mLayoutBottom2.setVisibility(View.GONE);
                                }
                            }
                        }
                    })
                    .build()
                    .get();
        }
    }


    /**
     * Totals are rebuilt from zero on every call to setAllPrice or setAllPrice2. mPriceAll and
     * mPriceAll2 are the values OrderSure and OrderSure2 format into the checkout intent, and
     * mPriceSure holds the total from whichever of the two ran last.
     */
    private double mPrice;
    private double mPrice2;
    private double mPriceAll;
    private double mPriceAll2;
    private double mPriceSure;

    private void setAllPrice(final List<BaseEntity> entities) {
        //遍历输出选中的数据
        mPriceAll = 0.0;
        mPrice = 0.0;
        // Only "select" rows count, each contributing quantity times unit price. Example: 2 × 9.5
        // plus 1 × 3.25 gives 22.25, shown as "¥22.25". An empty list or no selection shows
        // "¥0.00".
        final int size = entities.size();
        for (int i = 0; i < size; i++) {
            final BaseEntity entity = entities.get(i);
            final String type = entity.getField("type");
            if ("select".equals(type)) {
                final int count = Integer.parseInt(entity.getField("goosnumber"));
                final double price = Double.parseDouble(entity.getField("price"));
                Log.d("TAG", "getAllPrice: " + price);
                final double itemPrice = count * price;
                mPriceAll += itemPrice;
                mPrice +=itemPrice;
                mPriceSure = mPrice;
            }
        }
        // The "0.00" pattern always prints two decimals and rounds half-even by DecimalFormat's
        // default, so 22.255 stays 22.25 while 22.265 becomes 22.27.
        DecimalFormat b = new DecimalFormat("0.00");
        String s = b.format(mPriceAll);
        mTvPrice.setText("¥" + s);
    }

    private void setAllPrice2(final List<BaseEntity> entities) {
        //遍历输出选中的数据
        mPriceAll2 = 0.0;
        mPrice2 = 0.0;
        // Same sum as setAllPrice over the second cart. The two-decimal result is followed by "积分"
        // instead of being preceded by "¥".
        final int size = entities.size();
        for (int i = 0; i < size; i++) {
            final BaseEntity entity = entities.get(i);
            final String type = entity.getField("type");
            if ("select".equals(type)) {
                final int count = Integer.parseInt(entity.getField("goosnumber"));
                final double price = Double.parseDouble(entity.getField("price"));
                Log.d("TAG", "getAllPrice: " + price);
                final double itemPrice = count * price;
                mPriceAll2 += itemPrice;
                mPrice2 += itemPrice;
                mPriceSure = mPrice2;
            }
        }
        DecimalFormat b = new DecimalFormat("0.00");
        String s = b.format(mPriceAll2);
        mTvPrice2.setText(s+"积分");
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ids ending in 2 come from the second cart's row layout and are sent to the *2 methods.
        // Any other child id is ignored.
        switch (view.getId()) {
            case R.id.iv_cart_item_cut:
                itemChangeCount(position, COUNT_CUT);
                break;
            case R.id.iv_cart_item_add:
                itemChangeCount(position, COUNT_ADD);
                break;
            case R.id.iv_cart_item_radio:
                itemSelect(view, position);
                break;
            case R.id.iv_cart_item_radio2:
                itemSelect2(view, position);
                break;
            case R.id.iv_cart_item_cut2:
                itemChangeCount2(position, COUNT_CUT);
                break;
            case R.id.iv_cart_item_add2:
                itemChangeCount2(position, COUNT_ADD);
                break;
            case R.id.tv_cart_item_delete:
                deleteItem(position);
                break;
            case R.id.tv_cart_item_delete2:
                deleteItem2(position);
                break;
            default:
                break;
        }
    }

    /**
     * 下单前页面
     */
    private void startOrderSure() {
        // Selected rows are gathered twice: their field maps, whose count decides whether checkout
        // proceeds, and their carids, appended to the shared ids list that OrderSure joins and
        // clears.
        final List<BaseEntity> entities = mAdapter.getData();
        List<LinkedHashMap<Object, Object>> linkedHashMapList = new ArrayList<>();

        //遍历输出选中的数据
        for (int i = 0; i < entities.size(); i++) {
            final BaseEntity entity = entities.get(i);
            final String type = entity.getField("type");
            if ("select".equals(type)) {
                LinkedHashMap<Object, Object> linkedHashMap = (LinkedHashMap<Object, Object>) entity.getFields();
                linkedHashMapList.add(linkedHashMap);
                ids.add(entity.getField("carid"));
            }
        }

        if (linkedHashMapList.size() > 0) {
            JSON.toJSONString(linkedHashMapList);

            // OrderSure joins the ids field itself, so the joined string passed here does not
            // change what is sent.
            OrderSure(listToString2(ids));
        } else {
            ToastUtils.showText(ShopCarActivity.this, "请选择商品");
        }
    }


    private void addShopCart2(String id, String type) {

        // Posts an addcar request with type "2" for the given goods id. The type argument is not
        // read, and the response is not examined.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("goodsid", id);
        map.put("type", "2");

        JSON.toJSONString(map);

        RestClient.builder()
                .url("clb/api/car/addcar")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                    }
                })
                .build()
                .get();
    }

    /**
     * 下单前页面
     */
    private void startOrderSure2() {
        // Checkout for the second cart, gathering selected carids into ids2 for OrderSure2.
        final List<BaseEntity> entities = mAdapter2.getData();
        List<LinkedHashMap<Object, Object>> linkedHashMapList = new ArrayList<>();

        //遍历输出选中的数据
        for (int i = 0; i < entities.size(); i++) {
            final BaseEntity entity = entities.get(i);
            final String type = entity.getField("type");
            if ("select".equals(type)) {
                LinkedHashMap<Object, Object> linkedHashMap = (LinkedHashMap<Object, Object>) entity.getFields();
                linkedHashMapList.add(linkedHashMap);
                ids2.add(entity.getField("carid"));
            }
        }

        if (linkedHashMapList.size() > 0) {
            JSON.toJSONString(linkedHashMapList);

            OrderSure2(listToString2(ids2));
        } else {
            ToastUtils.showText(ShopCarActivity.this, "请选择商品");
        }
    }


    private void addShopCart(String id, String type) {

        // Posts addcar with type "1". On failure the server's message is shown as a toast, while
        // the count already shown stays incremented.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("goodsid", id);
        map.put("type", "1");

        JSON.toJSONString(map);

        RestClient.builder()
                .url("clb/api/car/addcar")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showText(ShopCarActivity.this, message);
                    }
                })
                .build()
                .get();
    }

    private void addShopCarts(String id, String type) {

        // Posts to reducecar with only the member id and goods id. No cart type is sent, so both
        // carts' cut actions produce the same request.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("goodsid", id);

        JSON.toJSONString(map);

        RestClient.builder()
                .url("clb/api/car/reducecar")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                    }
                })
                .build()
                .get();
    }

    private void addShopCarts2(String id, String type) {

        // Same reducecar request as addShopCarts. The first cart's cut action is wired to this
        // method.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("goodsid", id);

        JSON.toJSONString(map);

        RestClient.builder()
                .url("clb/api/car/reducecar")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                    }
                })
                .build()
                .get();
    }

    /**
     * Filled by startOrderSure and startOrderSure2, and emptied only inside OrderSure and
     * OrderSure2 after being joined into the intent.
     */
    List<String> ids = new ArrayList<>();
    List<String> ids2 = new ArrayList<>();

    public static String listToString2(List<String> mList) {
        // 转换字符串
        String convertedListStr = "List is null!!!";
        // Joins the items with commas and trims the trailing one. Example: ["7", "9"] builds
        // "7,9," and then returns "7,9". A null or empty list returns the literal text "List is
        // null!!!" instead.
        if (mList != null && mList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String item : mList) {
                sb.append(item);
                sb.append(",");
            }
            convertedListStr = sb.toString();
            convertedListStr = convertedListStr.substring(0, convertedListStr.length() - ",".length());
        }
        return convertedListStr;
    }

    private void OrderSure(String idss) {
        final Intent intent = new Intent(ShopCarActivity.this, SureOrderActivity.class);
        // The ids list is joined before it is cleared, so a later checkout does not carry earlier
        // carids.
        intent.putExtra("ids", listToString2(ids));
        ids.clear();
        // Sends the first cart's total two ways: "activityPrice" with the "¥" prefix for display,
        // and "price2" as the bare "0.00"-formatted number, along with type "1".
        DecimalFormat b = new DecimalFormat("0.00");
        String s = b.format(mPriceAll);
        intent.putExtra("activityPrice", "¥" + s);
        intent.putExtra("type", "1");
        intent.putExtra("price2", s);
        startActivity(intent);
        // The reload runs right after the checkout screen starts, and its callbacks reset the
        // total and select-all state for both carts.
        onRefresh();
    }

    private void OrderSure2(String idss) {
        final Intent intent = new Intent(ShopCarActivity.this, SureOrderjifenActivity.class);
        // Same handoff as OrderSure, aimed at the points checkout screen with ids2 and type "2".
        intent.putExtra("ids", listToString2(ids2));
        ids2.clear();
        DecimalFormat b = new DecimalFormat("0.00");
        String s = b.format(mPriceAll2);
        // The points total is cut to its integer part: 120.00 gives "120", shown as "120积分". The
        // cut drops the separator and the two decimals that the "0.00" pattern always prints.
        String s2 = s.substring(0, s.length() - 3);
        intent.putExtra("activityPrice", s2+"积分");
        intent.putExtra("type", "2");
        intent.putExtra("price2", s2);
        startActivity(intent);
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onBindView. Without it the receiver would stay
        // registered after the activity ends.
        unregisterReceiver(receiver);
    }
}
