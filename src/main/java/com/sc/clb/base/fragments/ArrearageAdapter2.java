/*
 * Binds one row of a points-priced order list: the status label, an action area shown only for
 * status "3", the shop name, a points total, quantity, order number and time, and a horizontal
 * list of product images. The comma-joined images field built by ArrearageDataConverter2 goes with
 * the row's id and status, through a JSON string, into a fresh OrderitemConverter and
 * CardVipBannerAdapter. Any exception in binding is printed and clears the five texts and the
 * nested adapter.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.activitys.CardVipBannerAdapter;
import com.sc.clb.base.activitys.OrderitemConverter;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

public class ArrearageAdapter2 extends BaseEntityAdapter {
    FragmentActivity activity;
    /**
     * Replaced on every bind, so it refers only to the last row's nested adapter.
     */
    CardVipBannerAdapter mAdapter;
    public ArrearageAdapter2(FragmentActivity activity, int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final BaseEntity entity) {
        holder.addOnClickListener(R.id.arrearage_lay);
        holder.addOnClickListener(R.id.tv_type);
        // All three child click listeners are added before the try block, so they stay registered
        // even when binding fails.
        holder.addOnClickListener(R.id.recyclerView);
        try {
            TextView status=holder.getView(R.id.tv_shop_status);
            RelativeLayout tv_type=holder.getView(R.id.relative_type);
            // Unlike ArrearageAdapter, status "1" has no branch here and falls to the empty label
            // with the action area hidden; status "3" shows the action area but sets no text on
            // tv_type.
            if (entity.getField("status").equals("2")){
                status.setText("待发货");
                tv_type.setVisibility(View.GONE);
            }else if(entity.getField("status").equals("3")){
                status.setText("待收货");
                tv_type.setVisibility(View.VISIBLE);
            }else if(entity.getField("status").equals("4")){
                status.setText("已完成");
                tv_type.setVisibility(View.GONE);
            }else {
                status.setText("");
                tv_type.setVisibility(View.GONE);
            }
            // The points value comes from the "jifen" field, so for jifen "200" the price view
            // reads "200" followed by the points suffix.
            holder.setText(R.id.tv_shop_name, entity.getField("shopname"))
                    .setText(R.id.price, entity.getField("jifen")+"积分")
                    .setText(R.id.num, "X"+entity.getField("goodsnumber"))
                    .setText(R.id.tv_shop_order, "订单编号"+entity.getField("zorderno"))
                    .setText(R.id.tv_shop_time, entity.getField("creattime"));
            final LinearLayoutManager manager = new LinearLayoutManager(activity);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            RecyclerView recyclerView_order = holder.getView(R.id.recyclerView);
            recyclerView_order.setLayoutManager(manager);

            final OrderitemConverter mDataConverter2 = new OrderitemConverter();
            mAdapter = new CardVipBannerAdapter(activity, R.layout.item_arraylist, mDataConverter2.ENTITIES);
            String images=entity.getField("images");
            String id=entity.getField("id");
            String status1=entity.getField("status");
            String images1 = images.substring(entity.getField("images").indexOf(",") + 1, entity.getField("images").length());
            // The three values are placed inside JSON string literals unescaped, so they must hold
            // no double quote or backslash.
            mAdapter.setNewData(mDataConverter2.setJsonData("{\"msg\":\"获取数据成功!\",\"code\":200,\"data\":\""+images+"\",\"id\":\""+id+"\",\"status\":\""+status1+"\"}").convert());
            recyclerView_order.setAdapter(mAdapter);
        }catch (Exception e){
            holder.setText(R.id.tv_shop_name, "")
                    .setText(R.id.price, "")
                    .setText(R.id.num, "")
                    .setText(R.id.tv_shop_order, "")
                    .setText(R.id.tv_shop_time, "");
            ((RecyclerView) holder.getView(R.id.recyclerView)).setAdapter(null);
            String error=e.getMessage();
            System.out.println(error);
        }
    }
}
