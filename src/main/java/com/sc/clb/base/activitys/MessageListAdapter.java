/*
 * Fills a notice row from the entity's "title", "addDate" and "content" fields, sets view_red's
 * visibility from "alreadyRead", and makes the row a child click target.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

/**
 * One system notice: title, date, content and a red dot while it is unread (alreadyRead not "1").
 */
public class MessageListAdapter extends BaseEntityAdapter {

    public MessageListAdapter(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        // The owner receives taps on relative_message through the adapter's item-child click
        // listener, with the row position.
        helper.addOnClickListener(R.id.relative_message);
        // Each setter returns the holder, so the four updates chain on one holder.
        helper.setText(R.id.tv_title, item.getField("title"))
                .setText(R.id.tv_date, item.getField("addDate"))
                .setText(R.id.tv_info, item.getField("content"))
                .setGone(R.id.view_red, !"1".equals(item.getField("alreadyRead")));
    }
}
