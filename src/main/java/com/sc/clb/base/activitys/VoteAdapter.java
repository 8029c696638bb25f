/*
 * Binds one activity entity to a row: it registers the clickable container, fills title, start
 * time, end time and vote count, and loads the image.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

public class VoteAdapter extends BaseEntityAdapter{

    public VoteAdapter(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, BaseEntity entity) {
        // Makes taps on this view reach the activity's onItemChildClick.
        holder.addOnClickListener(R.id.relatvie_kejiao);
        TextView textView = holder.getView(R.id.kejiao_name3);
        // An isover of "1" shows the end time plainly; any other value appends a parenthesised
        // note to it.
        if(entity.getField("isover").equals("1")){
            holder.setText(R.id.kejiao_name3, "结束时间："+entity.getField("endtime"));
        }else {
            holder.setText(R.id.kejiao_name3, "结束时间："+entity.getField("endtime")+"(活动已结束)");
        }


        holder
                .setText(R.id.kejiao_name1, entity.getField("title"))
                .setText(R.id.kejiao_name2, "开始时间："+entity.getField("starttime"))
                .setText(R.id.kejiao_name4, entity.getField("piaonumber"));
        ImageView iv = holder.getView(R.id.kejiao_iv1);
        loadImg(entity.getField("image"), iv);
    }
}
