/*
 * Renders one points-spending record per row, filling the labels straight from the entity's
 * fields.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

/**
 * Points spent: the amount (zjifen) and when, on the same row as FanyongInfoAdapter4.
 */
public class FanyongInfoAdapter5 extends BaseEntityAdapter {
    public FanyongInfoAdapter5(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        // The minus sign is text placed before zjifen, so a value of 20 shows as 消费：-20, and
        // string concatenation turns a missing field into 消费：-null.
        helper.setText(R.id.tv_name, "消费：-" + item.getField("zjifen"))
                .setText(R.id.tv_price, item.getField("creattime"));
    }
}
