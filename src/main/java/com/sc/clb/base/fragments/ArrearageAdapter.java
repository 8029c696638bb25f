/*
 * Binds one order row: a status label and an action area chosen by the order's status code, the
 * shop, price, quantity, order number and time texts, and a nested horizontal list of the order's
 * product images. Each bind builds a fresh OrderitemConverter and CardVipBanner2Adapter for the
 * nested list. It feeds them a small JSON string made from the row's images, id and status. The
 * images field arrives as one comma-joined string, the form ArrearageDataConverter produces when
 * it merges records of one order.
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
import com.sc.clb.base.activitys.CardVipBanner2Adapter;
import com.sc.clb.base.activitys.OrderitemConverter;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

public class ArrearageAdapter extends BaseEntityAdapter {
    FragmentActivity activity;
    /**
     * Holds the nested adapter of the most recently bound row; each convert call replaces it.
     */
    CardVipBanner2Adapter mAdapter;
    public ArrearageAdapter(FragmentActivity activity,int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
        // The activity is kept to build layout managers and nested adapters during binding.
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final BaseEntity entity) {
        // These listeners are registered before the try block, so the three views stay clickable
        // even when binding throws.
        holder.addOnClickListener(R.id.arrearage_lay);
        holder.addOnClickListener(R.id.tv_type);
        holder.addOnClickListener(R.id.relativelayout);
        // An exception anywhere in this block stops binding the rest of the row; it is printed,
        // not rethrown, and the row's text and images are cleared.
        try {
            TextView textView=holder.getView(R.id.tv_type);
            TextView status=holder.getView(R.id.tv_shop_status);
            RelativeLayout tv_type=holder.getView(R.id.relative_type);
            // Status "1" and "3" set the action button's text and show the action area, while
            // "2", "4" and any other value hide it.
            if (entity.getField("status").equals("2")){
                status.setText("待发货");
                tv_type.setVisibility(View.GONE);
            }else if(entity.getField("status").equals("1")){
                status.setText("去付款");
                textView.setText("去支付");
                tv_type.setVisibility(View.VISIBLE);
            }else if(entity.getField("status").equals("3")){
                status.setText("待收货");
                textView.setText("确认收货");
                tv_type.setVisibility(View.VISIBLE);
            }else if(entity.getField("status").equals("4")){
                status.setText("已完成");
                tv_type.setVisibility(View.GONE);
            }else {
                status.setText("");
                tv_type.setVisibility(View.GONE);
            }
            // Each setText returns the holder, so the calls chain; for example zprice "12.50"
            // shows as "¥12.50" and goodsnumber "3" as "X3".
            holder.setText(R.id.tv_shop_name, entity.getField("shopname"))
                    .setText(R.id.price, "¥"+entity.getField("zprice"))
                    .setText(R.id.num, "X"+entity.getField("goodsnumber"))
                    .setText(R.id.tv_shop_order, "订单编号"+entity.getField("zorderno"))
                    .setText(R.id.tv_shop_time, entity.getField("creattime"));
            // A horizontal layout manager is set on every bind, so the row's thumbnails lay out
            // side by side.
            final LinearLayoutManager manager = new LinearLayoutManager(activity);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            RecyclerView recyclerView_order = holder.getView(R.id.recyclerView);
            recyclerView_order.setLayoutManager(manager);

            final OrderitemConverter mDataConverter2 = new OrderitemConverter();
            // The converter's ENTITIES list is only the adapter's starting data; setNewData below
            // swaps in the converted list.
            mAdapter = new CardVipBanner2Adapter(activity, R.layout.item_arraylist, mDataConverter2.ENTITIES);
            String images=entity.getField("images");
            String id=entity.getField("id");
            String status1=entity.getField("status");
            String images1 = images.substring(entity.getField("images").indexOf(",") + 1, entity.getField("images").length());
            // id, status and the comma-joined images go inside JSON string literals without
            // escaping, so they must hold no double quote or backslash for OrderitemConverter to
            // read them.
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
        // Registered after the try-catch, so taps on the nested list reach the click listener
        // whether or not binding succeeded.
        holder.addOnClickListener(R.id.recyclerView);
    }
}
