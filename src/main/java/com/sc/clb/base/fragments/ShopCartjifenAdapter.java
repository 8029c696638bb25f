/*
 * Binds one points-shop cart entity per row into a list item. The row shows the name, with a
 * marker if the item is flagged as delisted, the price with a points suffix, the quantity, and an
 * image loaded through the inherited loadImg.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

public class ShopCartjifenAdapter extends BaseEntityAdapter {
    public ShopCartjifenAdapter(@LayoutRes int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BaseEntity item) {
        // When isdel is "0", or any value other than "1", the name stays unchanged; only "1"
        // appends the off-shelf marker.
        String status = "";
        if (item.getField("isdel").equals("0")) {
            status = "";
        } else if (item.getField("isdel").equals("1")) {
            status = "（已下架）";
        }
         helper.setText(R.id.tv_order_sure_item_name, item.getField("name")+status)
                .setText(R.id.tv_order_sure_item_price, item.getField("price")+"积分");

        final TextView tv_count = helper.getView(R.id.tv_order_sure_item_count);
        // The count is read from the goosnumber key, under that exact spelling, and shown after a
        // quantity label.
        final String count = item.getField("goosnumber");
        tv_count.setText("数量："+count);

        final ImageView imgView = helper.getView(R.id.iv_order_sure_item);
        final String imgUrl = item.getField("images");
        loadImg(imgUrl, imgView);

    }
}
