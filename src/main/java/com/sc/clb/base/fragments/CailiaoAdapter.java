/*
 * Fills one row per BaseEntity. The name and price fields go into the name and price2 text views,
 * and taps on re_cailiao are reported to the item-child click listener. The images field is loaded
 * into cailiao_iv through the inherited loadImg.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

public class CailiaoAdapter extends BaseEntityAdapter {

    public CailiaoAdapter(final int layoutResId, @Nullable final List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BaseEntity entity) {

        helper
                .addOnClickListener(R.id.re_cailiao)
                .setText(R.id.name,entity.getField("name"))
                .setText(R.id.price2,entity.getField("price"));

        final ImageView iv = helper.getView(R.id.cailiao_iv);
        loadImg(entity.getField("images"),iv);

    }
}
