/*
 * Builds the same row as ShopCartAdapterIn3, but the price is followed by "积分" rather than
 * prefixed by "¥". pinjia1 and order3_lin are registered for child clicks, and no visibility is
 * changed.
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

public class ShopCartAdapterIn4 extends BaseEntityAdapter {


  public ShopCartAdapterIn4(@LayoutRes int layoutResId, @Nullable List<BaseEntity> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, BaseEntity item) {

    helper.addOnClickListener(R.id.pinjia1);
    helper.addOnClickListener(R.id.order3_lin);
    helper.setText(R.id.tv_order_sure_item_name, item.getField("name"))
        .setText(R.id.tv_order_sure_item_price, item.getField("price")+"积分");
    final TextView tvCount = helper.getView(R.id.tv_order_sure_item_count);
    // Reads "goodsnumber", the key ShopCartDataConverter3 and ShopCartDataConverter4 write, so a
    // value of 3 shows as "数量：3".
    String goodsNumber = item.getField("goodsnumber");
    tvCount.setText("数量："+goodsNumber);
    final ImageView image = helper.getView(R.id.iv_order_sure_item);
    loadImg(item.getField("images"), image);
  }
}
