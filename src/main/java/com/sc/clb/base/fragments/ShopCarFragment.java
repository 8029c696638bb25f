/*
 * Runs a two-list shopping cart screen: the first list (type "1") is priced in yuan, the second
 * (type "2") in points (积分), and both are loaded from the same cart endpoint. Each list has its
 * own adapter, select-all flag, running total, bottom bar and edit toggle, and the toolbar tabs
 * swap which set is visible. Row taps reach onItemChildClick, which changes the rows' "type"
 * (select/normal) or "goosnumber" fields and then recomputes that list's total from those fields.
 * Checkout gathers the selected "carid" values into ids or ids2, opens the order screen with the
 * total, then reloads both lists. A pull-to-refresh or a registered broadcast also reloads both
 * lists.
 */
package com.sc.clb.base.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.order.SureOrderActivity;
import com.sc.clb.order.SureOrderjifenActivity;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

public class ShopCarFragment extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {
    private static final int ALL_SELECT = 1;
    private static final int ITEM_SELECT = 0;

    /**
     * Operation codes passed to itemChangeCount and itemChangeCount2 to pick increment or
     * decrement.
     */
    private static final int COUNT_ADD = 11;
    private static final int COUNT_CUT = 12;

    /**
     * Views are injected by ButterKnife, so they are usable only after the view is bound and
     * before onBindView runs its setup.
     */
    @BindView(R.id.rv_base)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.rv_base2)
    RecyclerView mRecyclerView2 = null;
    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh = null;
    @BindView(R.id.rl_cart_bottom)
    RelativeLayout mLayoutBottom = null;
    @BindView(R.id.rl_cart_bottom2)
    RelativeLayout mLayoutBottom2 = null;

    @BindView(R.id.tv_cart_price3)
    TextView mTvPrice2 = null;
    @BindView(R.id.tv_cart_close2)
    TextView mTvClose2 = null;
    @BindView(R.id.tv_cart_select2)
    TextView mTvSelect2 = null;

    @BindView(R.id.tv_cart_price)
    TextView mTvPrice = null;
    @BindView(R.id.tv_cart_close)
    TextView mTvClose = null;
    @BindView(R.id.tv_cart_select)
    TextView mTvSelect = null;

    @BindView(R.id.tv_cart_price2)
    TextView tv_cart_price2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;

    @BindView(R.id.tv_toolbar_save2)
    TextView mTvRight2 = null;

    @BindView(R.id.tv_toolbar_title_jifen)
    TextView tv_toolbar_title_jifen;
    @BindView(R.id.tv_toolbar_title2)
    TextView tv_toolbar_title2;
    @BindView(R.id.tv_toolbar_titlejifen_2)
    TextView tv_toolbar_titlejifen_2;
    @BindView(R.id.tv_toolbar_title2_2)
    TextView tv_toolbar_title2_2;
    @BindView(R.id.tv_toolbar_save)
    TextView mTvRight = null;

    @BindView(R.id.tv_cart_price4)
    TextView tv_cart_price4;

    //商品项的点击改变 总金额

    private double mPrice=0;
    /**
     * mPrice and mPriceAll always hold the same sum after setAllPrice; the mPriceAll value is what
     * the order screen receives.
     */
    private  double mPriceAll=0;

    private double mPrice2=0;
    private  double mPriceAll2=0;

    /**
     * Shared by both lists: holds whichever total setAllPrice or setAllPrice2 computed last, and
     * it is left unchanged when nothing is selected.
     */
    private double mPriceSure=0;
    /**
     * Mirrors the select-all button of each list; allSelect flips it, itemSelect recomputes it,
     * and every reload resets it to false.
     */
    private boolean mIsAllSelect = false;
    private boolean mIsAllSelect2 = false;
    // 代办数据
    private ShopCartDataConverter mDataConverter = null;
    /**
     * Each adapter is built over its converter's ENTITIES list in initRecyclerView or
     * initRecyclerView2.
     */
    private ShopCartAdapter mAdapter = null;
    private ShopCartAdapter2 mAdapter2 = null;

    private ShopCartDataConverter2 mDataConverter2 = null;
    /**
     * Nothing in this class reassigns this field, so the "1" checks in the delete callbacks always
     * pass.
     */
    private String type = "1";
    private String activityid;
    private String money;
    private String modelId;
    /**
     * Created once and kept, so the null check in onBindView stops a second registration when the
     * view is rebuilt.
     */
    private MyReceiver receiver;
    private double expressFee;



    /**
     * 全选（代办）
     */
    @OnClick(R.id.tv_cart_select)
    void onClickSelect() {
        // Toggles every row of the first list; see allSelect.
        allSelect();
    }
    /**
     * 全选（已购）
     */

    @OnClick(R.id.tv_cart_select2)
    void onClickSelect22() {
        // Toggles every row of the second list; see allSelect2.
        allSelect2();
    }

    /**
     * 切换到代办列表
     */
    @OnClick(2131296785)
    void onClickSelect2() {
        // Shows the first list with its title variant, divider, edit button and bottom bar, and
        // hides the second list's counterparts; onClickSelect3 does the mirror image, so each tab
        // leaves exactly one list and bottom bar visible.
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
    /**
     * 切换到已购列表
     */
    @OnClick(2131296787)
    void onClickSelect3() {
        // Mirror of onClickSelect2: the second list and its controls become visible and the first
        // list's are hidden.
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

    /**
     * The bottom button doubles as delete and checkout; which one runs depends on the edit
     * toggle's current label, which onClickDelete switches to the finish text while editing.
     */
    @OnClick(R.id.tv_cart_close)
    void onClickClose2() {
        if (mTvRight.getText().toString().equals("完成")) {
            //编辑状态下删除选中商品
            this.deleteAll();
        } else {
            //结算选中商品
            this.startOrderSure();
        }
    }

    /**
     * Same delete-or-checkout choice for the second list, driven by mTvRight2's label.
     */
    @OnClick(R.id.tv_cart_close2)
    void onClickClose() {
        if (mTvRight2.getText().toString().equals("完成")) {
            //编辑状态下删除选中商品
            this.deleteAll2();
        } else {
            //结算选中商品
            this.startOrderSure2();
        }
    }

    /**
     * 编辑按钮
     */
    @OnClick(R.id.tv_toolbar_save)
    void onClickDelete() {

        // In edit mode the label reads finish: tapping restores the price views and the close
        // label and returns to normal; otherwise it hides the prices, relabels the bottom button
        // as delete and enters edit mode. The select-all button is only made visible on the way
        // out and is never hidden here.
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
    /**
     * Same edit toggle for the second list, using mTvRight2, mTvPrice2 and tv_cart_price4.
     */
    @OnClick(R.id.tv_toolbar_save2)
    void onClickDelete2() {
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

    /**
     * Empty constructor; instances come from create().
     */
    public ShopCarFragment() {

    }

    public static ShopCarFragment create() {
        return new ShopCarFragment();
    }

    /**
     * The inflated layout holds both lists, both bottom bars and the toolbar controls bound above.
     */
    @Override
    public Object setLayout() {

        return R.layout.activity_shop_cart;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        //注册一个广播
        if (receiver == null) {
        // The receiver is registered on the host activity, not the fragment, and onDestroy
        // unregisters it from the same activity.
        receiver = new MyReceiver();
        //参数一接收者，参数二意图过滤
        getActivity().registerReceiver(receiver, new IntentFilter("com.itheima.fragement.change"));
        }
        // Both edit toggles start at the editor label, so the first tap on either one enters edit
        // mode.
        mTvRight.setText(getString(R.string.editor));
        mTvRight2.setText(getString(R.string.editor));
        //购物车
        //初始化刷新
        initRefreshLayout(mRefresh);
        //列表视图设置
        this.initRecyclerView();
        // The adapters and converters must exist before loadData and loadData2, because their
        // response callbacks write into them.
        this.initRecyclerView2();
        //第一次加载数据
        this.loadData();
        this.loadData2();

        // The first list's bottom bar starts visible, matching the list that is shown by default.
        mLayoutBottom.setVisibility(View.VISIBLE);
        mLayoutBottom2.setVisibility(View.GONE);

    }

    /**
     * 设置RecyclerView
     */
    private void initRecyclerView() {
        // Sets up the first list: vertical layout, converter, adapter over the converter's
        // ENTITIES, and this fragment as the row child-click listener.
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new ShopCartDataConverter();
        mAdapter = new ShopCartAdapter(R.layout.item_find_shop_cart, mDataConverter.ENTITIES);
        mRecyclerView.setAdapter(mAdapter);
        //children click
        //点击事件
        mAdapter.setOnItemChildClickListener(this);

    }

    /**
     * 设置RecyclerView
     */
    private void initRecyclerView2() {
        // Sets up the second list the same way; its adapter shares the same listener, and
        // onItemChildClick tells the lists apart by view id.
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView2.setLayoutManager(manager);
        mDataConverter2 = new ShopCartDataConverter2();
        // This reads mDataConverter2, which is created just above.
        mAdapter2 = new ShopCartAdapter2(R.layout.item_find_shop_cart2, mDataConverter2.ENTITIES);
        mRecyclerView2.setAdapter(mAdapter2);

        //children click
        //点击事件
        mAdapter2.setOnItemChildClickListener(this);

    }

    /**
     * Hands the first list to the base class; the second list is not exposed here.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * The empty-state reload refreshes only the first list.
     */
    @Override
    public void emptyLoadData() {
        this.loadData();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Reloads both lists; it is also called after each checkout and on every broadcast from
        // MyReceiver.
        this.loadData();
        this.loadData2();
    }

    /**
     * 加载购物车的数据
     */
    private void loadData() {

        // Requests the first list (type "1") for the stored user id; the JSON string built next is
        // not used by the request.
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("type", "1");

        JSON.toJSONString(map);
        // The loader argument ties a loading indicator to the activity while the GET is in flight.
        final RestClient restClient = RestClient.builder()
                .url("clb/api/car/getCarList")
                .params(map)
                .loader(getActivity())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Stops the refresh spinner on both success and error, so a failed load
                        // does not leave it spinning.
                        mRefresh.setRefreshing(false);

                        // The converter is cleared before the new response is parsed, then the
                        // adapter gets the converted rows as its new data.
                        mDataConverter.clearData();
                        final List<BaseEntity> entities = mDataConverter.setJsonData(response).convert();
                        mAdapter.setNewData(entities);
                        setNormalBottom();

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // On failure the rows already shown are kept; only the spinner and the
                        // bottom bar are reset.
                        mRefresh.setRefreshing(false);
                        setNormalBottom();
                    }
                }).build();

        // The call returns at once; the callbacks above run when the response arrives.
        restClient.get();
    }
    /**
     * 加载购物车的数据(已购)
     */
    private void loadData2() {
        // Same request as loadData but with type "2", filling the second list.
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("type", "2");
        JSON.toJSONString(map);
        final RestClient restClient = RestClient.builder()
                .url("clb/api/car/getCarList")
                .params(map)
                .loader(getActivity())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        // The empty view is attached only to the second adapter, and only after a
                        // successful load.
                        mAdapter2.setEmptyView(emptyView);
                        mDataConverter2.clearData();
                        final List<BaseEntity> entities = mDataConverter2.setJsonData(response).convert();
                        mAdapter2.setNewData(entities);
                        setNormalBottom2();

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // On failure the second list keeps its rows and its bottom bar is reset.
                        mRefresh.setRefreshing(false);
                        setNormalBottom2();
                    }
                }).build();

        restClient.get();
    }

    /**
     * 重置底部结算栏
     */
    private void setNormalBottom() {
        // Resets the first bottom bar after a load: the price shows "¥0.0" and select-all is off.
        // Row flags come from the server data, so a row already marked select does not add to this
        // total until the next selection change recomputes it.
        if (mAdapter.getData().size() == 0) {
        }
        // Shows "0.0" while setAllPrice uses two decimals, so the first recompute changes it to
        // "0.00".
        mTvPrice.setText("¥" + String.valueOf("0.0"));
        mIsAllSelect = false;
        mTvSelect.setSelected(false);
    }

    /**
     * 重置底部结算栏
     */
    private void setNormalBottom2() {
        // Same reset for the second list, showing "0.0积分".
        if (mAdapter2.getData().size() == 0) {
        }
        mTvPrice2.setText("0.0积分" );
        mIsAllSelect2 = false;
        mTvSelect2.setSelected(false);
    }



    /**
     * 选中item
     *
     * @param view
     * @param position 商品项的索引
     */
    private void itemSelect(View view, int position) {

        // Toggles one row of the first list and then recomputes select-all and the total. Example:
        // three rows with two selected; tapping the third turns it from normal to select, the scan
        // finds no normal row, so select-all turns on.
        boolean isSelectAll = true;

        final List<BaseEntity> entities = mAdapter.getData();
        final BaseEntity entityItem = entities.get(position);

        // Only the values "select" and "normal" are toggled; any other value returns at once, so
        // neither the view nor the total changes.
        final String type = entityItem.getField("type");
        if ("select".equals(type)) {
            entityItem.setField("type", "normal");
            ((ImageView) view).setSelected(false);
        } else if ("normal".equals(type)) {
            entityItem.setField("type", "select");
            ((ImageView) view).setSelected(true);
        } else {
            return;
        }

        // A single row still normal is enough to clear select-all; the loop stops at the first
        // one.
        final int size = entities.size();
        for (int i = 0; i < size; i++) {
            final BaseEntity entity = entities.get(i);
            final String entityType = entity.getField("type");
            if (entityType.equals("normal")) {
                isSelectAll = false;
                break;
            }
        }

        // Keeps the flag and the button in step, so the next allSelect flips from the right state.
        mIsAllSelect = isSelectAll;
        mTvSelect.setSelected(mIsAllSelect);

        // The total is recomputed from all rows rather than adjusted by the one row that changed.
        setAllPrice(entities);
    }

    /**
     * 选中item
     *
     * @param view
     * @param position 商品项的索引
     */
    private void itemSelect2(View view, int position) {

        // Same toggle for the second list, updating mIsAllSelect2 and the points total.
        boolean isSelectAll = true;

        final List<BaseEntity> entities = mAdapter2.getData();
        final BaseEntity entityItem = entities.get(position);

        // As in itemSelect, a row whose type is neither "select" nor "normal" is ignored.
        final String type = entityItem.getField("type");
        if ("select".equals(type)) {
            entityItem.setField("type", "normal");
            ((ImageView) view).setSelected(false);
        } else if ("normal".equals(type)) {
            entityItem.setField("type", "select");
            ((ImageView) view).setSelected(true);
        } else {
            return;
        }

        // Select-all for the second list is on only when no row is left normal.
        final int size = entities.size();
        for (int i = 0; i < size; i++) {
            final BaseEntity entity = entities.get(i);
            final String entityType = entity.getField("type");
            if (entityType.equals("normal")) {
                isSelectAll = false;
                break;
            }
        }

        // Keeps the second list's flag and button in step for allSelect2.
        mIsAllSelect2 = isSelectAll;
        mTvSelect2.setSelected(mIsAllSelect2);

        setAllPrice2(entities);
    }

    /**
     * 点击加减时会对商品项的数量转变
     *
     * @param position 索引
     * @param type     是否是加减操作
     */
    private void itemChangeCount(int position, int type) {
        // Changes one row's quantity in the first list and sends the matching add or reduce
        // request for the row's "id". The quantity shown and the total change at once, without
        // waiting for the server reply.
        final List<BaseEntity> entities = mAdapter.getData();
        final BaseEntity entity = entities.get(position);
        final String count = entity.getField("goosnumber");
        // "goosnumber" must parse as an int; a non-numeric value throws here, before any request
        // is sent.
        int countInteger = Integer.parseInt(count);

        // Example: "3" with COUNT_ADD becomes 4 and sends an add request of type "1".
        if (type == COUNT_ADD) {
            countInteger++;

            //加接口
            //添加商品接口
            this.addShopCart(entity.getField("id"), "1");
        } else if (type == COUNT_CUT) {
            // The count never goes below 1: at 1 a decrement sends no request and writes the same
            // value back, and the total is recomputed anyway.
            if (countInteger > 1) {
                countInteger--;
                //减接口
                //减少商品接口
                this.addShopCarts2(entity.getField("id"), "0");
            }
        } else {
            return;
        }

        // The row view may be off-screen, in which case getViewByPosition yields null; the entity
        // field is still updated, so the row shows the new count when it is bound again.
        final String countResult = String.valueOf(countInteger);
        //如果获取到的view不为空的话
        final TextView textView = (TextView) mAdapter.getViewByPosition(mRecyclerView, position, R.id.tv_cart_item_count);
        if (textView != null) {
            textView.setText(countResult);
        }
        // setAllPrice reads this field, so it must be written before the total is recomputed.
        entity.setField("goosnumber", countResult);

        //数字改变后总价改变
        setAllPrice(entities);
    }

    /**
     * 全选
     */
    private void allSelect() {
        // Flips select-all for the first list and writes that state into every row. On an empty
        // list the flag still flips and the total becomes 0.00.
        final List<BaseEntity> entities = mAdapter.getData();
        final int size = entities.size();
        //状态相反
        mIsAllSelect = !mIsAllSelect;

        // Every row is overwritten, including rows whose type was neither select nor normal.
        for (int i = 0; i < size; i++) {
            final BaseEntity entity = entities.get(i);
            if (mIsAllSelect) {
                entity.setField("type", "select");
            } else {
                entity.setField("type", "normal");
            }
        }

        // notifyDataSetChanged follows because the rows' radio views are not updated one by one
        // here.
        mTvSelect.setSelected(mIsAllSelect);

        //重新通知
        mAdapter.notifyDataSetChanged();

        setAllPrice(entities);
    }

    /**
     * Deletes one row of the first list on the server by its "carid", and removes it locally only
     * after a successful response.
     */
    private void deleteItem(int position) {
        final List<BaseEntity> entities = mAdapter.getData();
        // The position is captured at tap time and reused in the callback, so the row removed is
        // the one at that index when the response arrives.
        final String idOnly = entities.get(position).getField("carid");

        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("carids", idOnly);
        JSON.toJSONString(map);
        final RestClient restClient = RestClient.builder()
                .url("clb/api/car/delcar")
                .params(map)
                .loader(getActivity())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // No error callback is set, so a failed request leaves the row and the
                        // total unchanged.
                        mAdapter.remove(position);
                        //删除之后总价改变
                        setAllPrice(entities);
                        //判断合适需要将底部隐藏掉
                        if (type.equals("1") && entities.size() == 0) {
                            mLayoutBottom.setVisibility(View.GONE);
                        }
                    }
                })
                .build();

        restClient.get();

    }

    /**
     * 点击加减时会对商品项的数量转变(已购)
     *
     * @param position 索引
     * @param type     是否是加减操作
     */
    private void itemChangeCount2(int position, int type) {
        // Same as itemChangeCount for the second list, but an increment posts an add of type "2"
        // via addShopCart2, and the count view is tv_cart_item_count2.
        final List<BaseEntity> entities = mAdapter2.getData();
        final BaseEntity entity = entities.get(position);
        final String count = entity.getField("goosnumber");
        int countInteger = Integer.parseInt(count);

        // Example: "5" becomes 6 and addShopCart2 is called with the row's "id".
        if (type == COUNT_ADD) {
            countInteger++;

            //加接口
            //添加商品接口
            this.addShopCart2(entity.getField("id"), "1");
        } else if (type == COUNT_CUT) {
            // As in the first list, a decrement stops at 1 and then sends no request.
            if (countInteger > 1) {
                countInteger--;
                //减接口
                //减少商品接口
                this.addShopCarts(entity.getField("id"), "0");
            }
        } else {
            return;
        }

        final String countResult = String.valueOf(countInteger);
        //如果获取到的view不为空的话
        final TextView textView = (TextView) mAdapter2.getViewByPosition(mRecyclerView2, position, R.id.tv_cart_item_count2);
        if (textView != null) {
            textView.setText(countResult);
        }
        entity.setField("goosnumber", countResult);
        //数字改变后总价改变
        setAllPrice2(entities);
    }

    /**
     * 全选
     */
    private void allSelect2() {
        // Flips select-all for the second list and applies it to every row before redrawing and
        // re-summing the points.
        final List<BaseEntity> entities = mAdapter2.getData();
        final int size = entities.size();
        //状态相反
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

        //重新通知
        mAdapter2.notifyDataSetChanged();

        setAllPrice2(entities);
    }

    /**
     * Deletes one row of the second list by "carid"; the bottom bar is hidden only if the list
     * ends up empty while the second list is on screen.
     */
    private void deleteItem2(int position) {
        final List<BaseEntity> entities = mAdapter2.getData();
        final String idOnly = entities.get(position).getField("carid");

        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("carids", idOnly);
        JSON.toJSONString(map);
        final RestClient restClient = RestClient.builder()
                .url("clb/api/car/delcar")
                .params(map)
                .loader(getActivity())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mAdapter2.remove(position);
                        //删除之后总价改变
                        setAllPrice2(entities);

                        //判断合适需要将底部隐藏掉
                        if (mRecyclerView2.getVisibility() == View.VISIBLE && entities.size() == 0) {
                            // If the first tab is showing when the response arrives, the empty
                            // second list keeps its bottom bar.
                            mLayoutBottom2.setVisibility(View.GONE);
                        }
                    }
                })
                .build();

        restClient.get();

    }

    /**
     * 删除选中
     */
     private void deleteAll() {
        // Deletes all selected rows of the first list with a single request whose "carids" value
        // joins their carids with commas.
        final List<BaseEntity> entities = mAdapter.getData();
        final StringBuilder builder = new StringBuilder();

        // count separates the first id from the rest: carids "5" and "9" give "5,9" with no
        // leading comma.
        int count = 0;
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
        // With nothing selected, only a toast is shown and no request is made.
        if (count == 0) {
            ToastUtils.showText(getActivity(), "请选择要删除的商品");
        } else {
            final WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("carids", builder.toString());
            JSON.toJSONString(map);

            final RestClient restClient = RestClient.builder()
                    .url("clb/api/car/delcar")
                    .params(map)
                    .loader(getActivity())
                    .toast()
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {

                            // Rows are removed from the end back, so each removal does not shift
                            // the indices still to be visited; a forward loop would skip the row
                            // after each removed one.
                            for (int i = entities.size() - 1; i >= 0; i--) {
                                final String type = entities.get(i).getField("type");
                                if ("select".equals(type)) {
                                    mAdapter.remove(i);
                                }
                            }
                            //删除之后总价改变
                            setAllPrice(entities);
                            //判断合适需要将底部隐藏掉
                            if (type.equals("1") && entities.size() == 0) {
                                mLayoutBottom.setVisibility(View.GONE);
                            }

                        }
                    })
                    .build();

            restClient.get();
        }

    }


    /**
     * 删除选中（已购）
     */
    private void deleteAll2() {
        // Same bulk delete for the second list; the bottom bar is hidden only if the second list
        // is visible and empty.
        final List<BaseEntity> entities = mAdapter2.getData();
        final StringBuilder builder = new StringBuilder();

        int count = 0;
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
            ToastUtils.showText(getActivity(), "请选择要删除的商品");
        } else {
            final WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("carids", builder.toString());
            JSON.toJSONString(map);
            final RestClient restClient = RestClient.builder()
                    .url("clb/api/car/delcar")
                    .params(map)
                    .loader(getActivity())
                    .toast()
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {

                            // Backward removal again keeps the remaining indices valid during the
                            // loop.
                            for (int i = entities.size() - 1; i >= 0; i--) {
                                final String type = entities.get(i).getField("type");
                                if ("select".equals(type)) {
                                    mAdapter2.remove(i);
                                }
                            }
                            //删除之后总价改变
                            setAllPrice2(entities);
                            //判断合适需要将底部隐藏掉
                            if (mRecyclerView2.getVisibility() == View.VISIBLE && entities.size() == 0) {
                                mLayoutBottom2.setVisibility(View.GONE);
                            }
                        }
                    })
                    .build();

            restClient.get();
        }

    }

    /**
     * 设置购物车商品的总价
     *
     * @param entities 所有数据
     */
    private void setAllPrice(List<BaseEntity> entities) {
        // Both totals are zeroed first, so an empty list or a list with nothing selected shows
        // 0.00.
        this.mPriceAll = 0;
        this.mPrice=0;
        final int size = entities.size();
        for (int i = 0; i < size; i++) {
            final BaseEntity entity = entities.get(i);
            final String type = entity.getField("type");
            // Only rows marked "select" count; each adds price times "goosnumber". Example: 12.5 ×
            // 2 plus 3 × 1 gives 28, shown as "¥28.00".
            if ("select".equals(type)) {
                final int count = Integer.parseInt(entity.getField("goosnumber"));
                final double price = Double.parseDouble(entity.getField("price"));

                Log.d("TAG", "getAllPrice: " + price);
                final double itemPrice = price * count;
                mPriceAll += itemPrice;
                mPrice += itemPrice;
                // Updated on every selected row, so after the loop it holds this list's full
                // total.
                mPriceSure = mPrice;
            }
        }
        // Two decimal places are always shown, for example 7 becomes "7.00".
        final DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String priceteckyou = decimalFormat.format(mPriceAll);
        mTvPrice.setText("¥" + priceteckyou);
    }
    /**
     * 设置购物车商品的总价
     *
     * @param entities 所有数据
     */
    private void setAllPrice2(List<BaseEntity> entities) {
        // Same summation for the second list; the result is shown with a "积分" suffix and no
        // currency sign, for example "28.00积分".
        this.mPriceAll2 = 0;
        this.mPrice2=0;
        final int size = entities.size();
        for (int i = 0; i < size; i++) {
            final BaseEntity entity = entities.get(i);
            final String type = entity.getField("type");
            if ("select".equals(type)) {
                final int count = Integer.parseInt(entity.getField("goosnumber"));
                final double price = Double.parseDouble(entity.getField("price"));

                Log.d("TAG", "getAllPrice: " + price);
                final double itemPrice = price * count;
                mPriceAll2 += itemPrice;
                mPrice2 += itemPrice;
                mPriceSure = mPrice2;
            }
        }

        // The two-decimal text is also the form OrderSure2 later cuts to whole points.
        final DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String priceteckyou = decimalFormat.format(mPriceAll2);
        mTvPrice2.setText(priceteckyou + "积分");
    }

    /**
     * One listener serves both adapters; the clicked view's id decides the list and the action, so
     * the adapter argument is not consulted. Ids not listed are ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_cart_item_radio:
                itemSelect(view, position);
                break;
            case R.id.iv_cart_item_add:
                itemChangeCount(position, COUNT_ADD);
                break;
            case R.id.iv_cart_item_cut:
                itemChangeCount(position, COUNT_CUT);
                break;
            case R.id.tv_cart_item_delete:
                deleteItem(position);
                break;
            case R.id.iv_cart_item_radio2:
                itemSelect2(view, position);
                break;
            case R.id.iv_cart_item_add2:
                itemChangeCount2(position, COUNT_ADD);
                break;
            case R.id.iv_cart_item_cut2:
                itemChangeCount2(position, COUNT_CUT);
                break;
            case R.id.tv_cart_item_delete2:
                deleteItem2(position);
                break;
            default:
                break;
        }
    }

    //结算选中商品（代办）
    private void startOrderSure() {
        //拿到所有得数据

        final List<BaseEntity> entities = mAdapter.getData();
        // Collects the selected rows' field maps and adds each selected "carid" to ids; the maps
        // are cast to LinkedHashMap, so getFields must return that type.
        final List<LinkedHashMap<Object, Object>> linkedHashMapList = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            final BaseEntity entity = entities.get(i);
            final String type = entity.getField("type");
            if ("select".equals(type)) {
                final LinkedHashMap<Object, Object> linkedHashMap = (LinkedHashMap<Object, Object>) entity.getFields();
                linkedHashMapList.add(linkedHashMap);
                ids.add(entity.getField("carid"));
            }
        }
        // With no row selected, only a toast is shown and ids is left as it was.
        if (linkedHashMapList.size() <= 0) {
            ToastUtils.showText(getActivity(), "请选择商品");
        } else {

            JSON.toJSONString(linkedHashMapList);

            // OrderSure builds the intent from the ids field itself and then clears it.
            OrderSure(listToString2(ids));


        }
    }

    //添加购物车的id商品
    private  void addShopCart2(String id, String type){
        // Posts an add-to-cart for the goods id with type fixed to "2"; the success callback does
        // nothing, and the UI has already been updated by itemChangeCount2.
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("goodsid", id);
        //加入已购
        map.put("type", "2");

        JSON.toJSONString(map);
        final RestClient restClient = RestClient.builder()
                .url("clb/api/car/addcar")
                .params(map)
                .loader(getActivity())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                    }
                })
                .build();
        restClient.get();
    }


    //购物车给积分确定订单
    private void startOrderSure2() {
        //拿到所有得数据

        final List<BaseEntity> entities = mAdapter2.getData();
        // Gathers the second list's selection into ids2 the same way startOrderSure does, then
        // opens the points order screen.
        final List<LinkedHashMap<Object, Object>> linkedHashMapList = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            final BaseEntity entity = entities.get(i);
            final String type = entity.getField("type");
            if ("select".equals(type)) {
                final LinkedHashMap<Object, Object> linkedHashMap = (LinkedHashMap<Object, Object>) entity.getFields();
                linkedHashMapList.add(linkedHashMap);
                ids2.add(entity.getField("carid"));
            }
        }
        if (linkedHashMapList.size() <= 0) {
            ToastUtils.showText(getActivity(), "请选择商品");
        } else {

            JSON.toJSONString(linkedHashMapList);

            // OrderSure2 serialises ids2 and then clears it.
            OrderSure2(listToString2(ids2));


        }
    }


    /**
     * Filled by the checkout methods and cleared by OrderSure and OrderSure2 after each checkout.
     */
    List<String> ids = new ArrayList<>();
    List<String> ids2 = new ArrayList<>();
    //购物车添加商品
    private  void addShopCart(String id, String type){
        // Posts an add-to-cart with type fixed to "1"; an error shows the server message as a
        // toast.
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("goodsid", id);
        //加入购物车
        map.put("type", "1");

        JSON.toJSONString(map);
        final RestClient restClient = RestClient.builder()
                .url("clb/api/car/addcar")
                .params(map)
                .loader(getActivity())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                    }
                })
                .error(new IError() {
                    // Only this add request reports failures; the other add and reduce requests
                    // set no error callback.
                    @Override
                    public void onError(int code, String msg) {
                       ToastUtils.showText(getActivity(),msg);
                    }
                })
                .build();
        restClient.get();
    }

    //减少商品
    private  void addShopCarts(String id, String type){
        // Posts a reduce request for the goods id with no type parameter; it is called from the
        // second list's decrement.
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("goodsid", id);
        JSON.toJSONString(map);
        final RestClient restClient = RestClient.builder()
                .url("clb/api/car/reducecar")
                .params(map)
                .loader(getActivity())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                    }
                })
                .build();
        restClient.get();
    }

    //减少商品
     private  void addShopCarts2(String id, String type){
        // Same reduce request, called from the first list's decrement.
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("goodsid", id);
        JSON.toJSONString(map);
        final RestClient restClient = RestClient.builder()
                .url("clb/api/car/reducecar")
                .params(map)
                .loader(getActivity())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                    }
                })
                .build();
        restClient.get();
    }


    /**
     * Joins the list with commas and strips the trailing comma: ["5","9"] gives "5,9," and then
     * "5,9". A null or empty list returns a fixed message string, not an empty one.
     */
    public static String listToString2(List<String> mList) {
        String convertedListStr = "";

        // 第 2 步，判断实参 List<String> mList 是否为空
        if (mList != null && mList.size() > 0) {
            // 存在列表元素，将其进行循环转换成字符串

            // 第 3 步 建立 StringBuilder 实例，依次取出列表元素的同时拼接到 sb 当中
            StringBuilder sb = new StringBuilder();
            // Each element is followed by a comma, so exactly one trailing comma has to be removed
            // afterwards.
            for (String subStr : mList) {
                sb.append(subStr);
                sb.append(",");
            }

            // 第 4 步 此时 sb 字符对象中，存储的就是完整的 逗号 连接值，
            // 通过 toString 方法将其转换成 String 类型对象，并赋予“自定义的返回值变量” convertedListStr
            convertedListStr = sb.toString();

            // 第 5 步 去掉最后一个逗号
            convertedListStr = convertedListStr.substring(
                    0, convertedListStr.length() - ",".length());
        } else {
            // 不存在列表元素，给“自定义的返回值变量” 赋一个字面量值
            convertedListStr = "List is null!!!";
        }

        // 第 6 步 返回 列表转换过来的“String 型变量，实际就是 String 型变量的值”
        return convertedListStr;
    }
    //订单确定（代办）
    private void OrderSure(String idss) {
        // Opens the order screen for the first list, passing the joined carids, the total as "¥"
        // plus two decimals, type "1", and the bare two-decimal figure as price2.
        final Intent intent = new Intent(getActivity(), SureOrderActivity.class);
        intent.putExtra("ids", listToString2(ids));
        // ids is cleared only after it has been joined into the intent extra.
        ids.clear();
        final DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String priceteckyou = decimalFormat.format(mPriceAll);
        intent.putExtra("activityPrice","¥"+priceteckyou);
        intent.putExtra("type", "1");
        intent.putExtra("price2", priceteckyou);
        startActivity(intent);
        // startActivity returns before the new screen shows; the reload then runs in the
        // background and resets the selection and the bottom bar.
        onRefresh();
    }


    //积分确认订单（已购）
    private void OrderSure2(String idss) {
        // Opens the points order screen for the second list with type "2", the joined ids2 and the
        // points total.
        final Intent intent = new Intent(getActivity(), SureOrderjifenActivity.class);
        intent.putExtra("ids", listToString2(ids2));
        // Clearing ids2 here means the next checkout collects only its own selection.
        ids2.clear();
        final DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String priceteckyou = decimalFormat.format(mPriceAll2);
        // Points are cut to the whole part and not rounded. "37.99" becomes "37", sent as "37积分"
        // and price2 "37". The text is cut at the format's own decimal separator.
        String priscemm = priceteckyou.substring(0, priceteckyou.indexOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator()));

        // activityPrice carries the whole points plus "积分", while price2 carries the bare whole
        // number.
        intent.putExtra("activityPrice", priscemm+"积分");
        intent.putExtra("type", "2");
        intent.putExtra("price2", priscemm);
        startActivity(intent);

        // Reloads both lists, as OrderSure does.
        onRefresh();
    }


    /**
     * Unregisters the receiver that onBindView registered on the same activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * 当意图接受到后重新加载页面
     * 广播接收者
     */
    private class MyReceiver extends BroadcastReceiver {
        /**
         * Every matching broadcast reloads both lists through onRefresh, which also resets their
         * selection and bottom bars.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            onRefresh();
        }
    }


}
