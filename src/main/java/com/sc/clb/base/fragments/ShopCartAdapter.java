/*
 * Renders one cart line per row from the entity's name, price, quantity, image and selection
 * fields, and registers the radio, add, cut and delete views so the adapter's child-click listener
 * receives their taps.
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

/**
 * Row renderer for the cash cart; ShopCartAdapter2 is the same row priced in points.
 */
public class ShopCartAdapter extends BaseEntityAdapter {

  public ShopCartAdapter(@LayoutRes int layoutResId, @Nullable List<BaseEntity> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, BaseEntity item) {
    helper.setText(R.id.tv_cart_item_name, item.getField("name"))
        .setText(R.id.tv_cart_item_price, "¥" + item.getField("price"));
    final TextView tvCount = helper.getView(R.id.tv_cart_item_count);
    // goosnumber is shown exactly as stored, with no formatting.
    tvCount.setText(item.getField("goosnumber"));
    final ImageView image = helper.getView(R.id.iv_cart_item);
    loadImg(item.getField("images"), image);
    final ImageView ivSelect = helper.getView(R.id.iv_cart_item_radio);
    // A row is selected only when type equals "select" exactly; any other value, including a
    // missing field, leaves it unselected, and putting the constant first avoids a null
    // dereference.
    ivSelect.setSelected("select".equals(item.getField("type")));

    helper.addOnClickListener(R.id.iv_cart_item_radio);
    helper.addOnClickListener(R.id.iv_cart_item_add);
    helper.addOnClickListener(R.id.iv_cart_item_cut);
    helper.addOnClickListener(R.id.tv_cart_item_delete);
  }
}
