/*
 * Fills one cart row per BaseEntity: name, price followed by "积分", quantity, image, and a radio
 * whose selected state follows the entity's type field. Taps on the radio, add, cut and delete
 * views are passed to the adapter's child-click listener.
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

public class ShopCartAdapter2 extends BaseEntityAdapter {

  public ShopCartAdapter2(@LayoutRes int layoutResId, @Nullable List<BaseEntity> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, BaseEntity item) {
    helper.setText(R.id.tv_cart_item_name2, item.getField("name"))
        .setText(R.id.tv_cart_item_price2, item.getField("price")+"积分");
    final TextView tvCount = helper.getView(R.id.tv_cart_item_count2);
    // The quantity key is spelled "goosnumber", the same key ShopCartDataConverter and
    // ShopCartDataConverter2 write.
    String goodsNumber = item.getField("goosnumber");
    tvCount.setText(goodsNumber);
    final ImageView image = helper.getView(R.id.iv_cart_item2);
    loadImg(item.getField("images"), image);
    final ImageView ivSelect = helper.getView(R.id.iv_cart_item_radio2);
    // Only the exact value "select" selects the radio, and the converters start every entity as
    // "normal". type must be present, because equals is called on it.
    if (item.getField("type").equals("select")){
      ivSelect.setSelected(true);
    }else {
      ivSelect.setSelected(false);
    }

    helper.addOnClickListener(R.id.iv_cart_item_radio2);
    helper.addOnClickListener(R.id.iv_cart_item_add2);
    helper.addOnClickListener(R.id.iv_cart_item_cut2);
    helper.addOnClickListener(R.id.tv_cart_item_delete2);
  }
}
