package com.sc.clb.base.activitys;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

/**
 * One help question by its title; a tap on the row opens its answer.
 */
public class QuesAdapter2 extends BaseEntityAdapter {

    public QuesAdapter2(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        helper.addOnClickListener(R.id.relatvie_kejiao);
        helper.setText(R.id.kejiao_name1, item.getField("title"));
    }
}
