/*
 * Puts each category entity's "name" into tv1 and registers tv1 as a child click target, so the
 * owner's item-child click listener gets the tap with the entity's position.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

/**
 * One category tag of the picker grid; a tap on tv1 picks it.
 */
public class LuntanAdapter extends BaseEntityAdapter {

    public LuntanAdapter(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        helper.setText(R.id.tv1, item.getField("name"));
        // Without this, the adapter's child-click listener never fires for tv1.
        helper.addOnClickListener(R.id.tv1);
    }
}
