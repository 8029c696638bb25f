/*
 * Shows one row per BaseEntity: the name with a status suffix, the price after "¥", the quantity
 * after "数量：", and the image from images. No child clicks are registered.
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

public class ShopCartAdapter3 extends BaseEntityAdapter {


  public ShopCartAdapter3(@LayoutRes int layoutResId, @Nullable List<BaseEntity> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, BaseEntity item) {
    String text = "";
    // isdel "1" appends "（已下架）" to the name, and "0" or any other value appends nothing; for
    // example, name "Tea" with isdel "1" shows "Tea（已下架）". A missing isdel throws at equals.
    if (item.getField("isdel").equals("0")){
      text = "";
    }else if (item.getField("isdel").equals("1")){
      text = "（已下架）";
    }else {
      text = "";
    }
    helper.setText(R.id.tv_order_sure_item_name, item.getField("name")+text)
        .setText(R.id.tv_order_sure_item_price, "¥"+item.getField("price"));
    final TextView tvCount = helper.getView(R.id.tv_order_sure_item_count);
    // Reads "goosnumber", the key the cart converters write, whereas the ShopCartAdapterIn
    // adapters read "goodsnumber".
    String goodsNumber = item.getField("goosnumber");
    tvCount.setText("数量："+goodsNumber);
    final ImageView image = helper.getView(R.id.iv_order_sure_item);
    loadImg(item.getField("images"), image);
  }
}
