/*
 * Draws each pin-duration option as one text: zhidingdays followed by a day suffix, styled by
 * type2. "select" gives white text on the xuan image; any other value gives dark text on the
 * whit_6 background.
 */
package com.sc.clb.base.fragments;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

public class zhidingAdapter2 extends BaseEntityAdapter {
    private LayoutInflater mInflater;



    public zhidingAdapter2(int layoutResId, @Nullable List<BaseEntity> data, Context context) {
        super(layoutResId, data);
        mInflater=LayoutInflater.from(context);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaseEntity baseEntity) {
        // Clicks on the text are reported through the item-child click listener; type2 must be
        // present, or the equals call throws.
        baseViewHolder.addOnClickListener(R.id.tv);

        TextView ivSelect= baseViewHolder.getView(R.id.tv);
        if(baseEntity.getField("type2").equals("select")){
            ivSelect.setText(baseEntity.getField("zhidingdays")+"天");
            ivSelect.setTextColor(Color.parseColor("#ffffff"));
            ivSelect.setBackgroundResource(R.mipmap.xuan);
        }else {
            ivSelect.setText(baseEntity.getField("zhidingdays")+"天");
            ivSelect.setTextColor(Color.parseColor("#333333"));
            ivSelect.setBackgroundResource(R.drawable.whit_6);
        }

    }

   }
