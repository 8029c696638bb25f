/*
 * Builds the same row as ShopCartAdapterIn, except that the price is followed by "积分" instead of
 * prefixed by "¥". pinglunid chooses between pinjia1 and pinjia2, and taps on pinjia1 and
 * order2_lin reach the adapter's child-click listener.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

public class ShopCartAdapterIn2 extends BaseEntityAdapter {


  public ShopCartAdapterIn2(@LayoutRes int layoutResId, @Nullable List<BaseEntity> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, BaseEntity item) {

    // The listener on pinjia1 stays registered even while that view is hidden; pinjia2 gets no
    // listener.
    helper.addOnClickListener(R.id.pinjia1);
    helper.addOnClickListener(R.id.order2_lin);
    // TextUtils.isEmpty treats null and "" alike, so both show pinjia1. A non-empty pinglunid
    // shows pinjia2 instead.
    if (TextUtils.isEmpty(item.getField("pinglunid"))){
      helper.setGone(R.id.pinjia1,true);
      helper.setGone(R.id.pinjia2,false);
    }else {
      helper.setGone(R.id.pinjia1,false);
      helper.setGone(R.id.pinjia2,true);
    }
    helper.setText(R.id.tv_order_sure_item_name, item.getField("name"))
        .setText(R.id.tv_order_sure_item_price, item.getField("price")+"积分");
    final TextView tvCount = helper.getView(R.id.tv_order_sure_item_count);
    String goodsNumber = item.getField("goodsnumber");
    tvCount.setText("数量："+goodsNumber);
    final ImageView image = helper.getView(R.id.iv_order_sure_item);
    loadImg(item.getField("images"), image);
  }
}
