/*
 * Binds an entity to a grid cell the way IntegralAdapter does, but shows the name and price
 * fields. It also trims a comma-separated images field itself before calling loadImg.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

public class IntegralAdapter2 extends BaseEntityAdapter {

    public IntegralAdapter2(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseEntity entity) {
        holder.addOnClickListener(R.id.find_shop_lay);
        holder.addOnClickListener(R.id.iv_shop_car);
        holder.setText(R.id.tv_name, entity.getField("name"))
                .setText(R.id.tv_name2, entity.getField("price"));
        final String img;
        final ImageView iv = holder.getView(R.id.iv_shop);
        // Only the part before the first comma is loaded, so "a.jpg,b.jpg" gives "a.jpg"; a value
        // without a comma is used whole.
        if (entity.getField("images").contains(",")) {
            img = entity.getField("images").substring(0, entity.getField("images").indexOf(","));
        } else {
            img = entity.getField("images");
        }
        loadImg(img, iv);
    }
}
