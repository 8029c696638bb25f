/*
 * Fills one review row with the reviewer's name, the review text, its date and the reviewer's
 * avatar.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

/**
 * One goods review: the reviewer (yuliu1 name, yuliu2 avatar), the text and its date.
 */
public class ShopInfoAdapter extends BaseEntityAdapter {

    public ShopInfoAdapter(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        helper.setText(R.id.tv_name, item.getField("yuliu1"))
                .setText(R.id.tv_info, item.getField("content"))
                .setText(R.id.tv_date, item.getField("creattime"));
        final ImageView head = helper.getView(R.id.iv_head);
        // The placeholder form of loadImg shows icon_head_default when yuliu2 is empty or null and
        // also when the image fails to load, so a reviewer without an avatar still gets the
        // default head.
        loadImg(item.getField("yuliu2"), head, R.mipmap.icon_head_default);
    }
}
