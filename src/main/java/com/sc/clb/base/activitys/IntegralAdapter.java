/*
 * Binds one entity built by IntegralConverter to a grid cell. It registers the cell layout and the
 * cart icon as child-click targets, which IntegralActivity handles, shows the name, jifen and
 * xiaoliang fields as text, and loads the images field with the base class's loadImg. The
 * converter has already cut images down to one entry.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

public class IntegralAdapter extends BaseEntityAdapter {

    public IntegralAdapter(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseEntity entity) {
        holder.addOnClickListener(R.id.find_shop_lay);
        holder.addOnClickListener(R.id.iv_shop_car);
        holder.setText(R.id.tv_name, entity.getField("name"))
                .setText(R.id.tv_name2, entity.getField("jifen"))
                .setText(R.id.tv_name3, entity.getField("xiaoliang"));
        final ImageView iv = holder.getView(R.id.iv_shop);
        loadImg(entity.getField("images"), iv);
    }
}
