/*
 * Binds one report-reason entity per list row, showing its type field.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

/**
 * One report reason; a tap on the row sends the report with it.
 */
public class TousuAdapter extends BaseEntityAdapter {

    public TousuAdapter(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        // Registers the re_cailiao view, so a tap on it reaches whatever item-child click listener
        // the adapter has.
        helper.addOnClickListener(R.id.re_cailiao);
        helper.setText(R.id.tv, item.getField("type"));
    }
}
