/*
 * Fills one list row per BaseEntity with a relative or dated posting time, the first of its
 * images, its title, a price taken from nowmoney, its view count and a coloured label for its type
 * code.
 */
package com.sc.clb.base.fragments;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ershouAdapter extends BaseEntityAdapter {
    private LayoutInflater mInflater;

    public ershouAdapter(int layoutResId, @Nullable List<BaseEntity> data, Context context) {
        super(layoutResId, data);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseEntity entity) {
        // Clicks on li_gong go to the adapter's item-child click listener.
        holder.addOnClickListener(R.id.li_gong);
        //当前系统时间
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The date part of creattime is the fallback label. This substring runs outside the try,
        // so a creattime shorter than ten characters throws out of convert.
        String creattime = entity.getField("creattime").substring(0, 10);
        try {
            // Both times are parsed with one pattern, so the difference is in whole seconds. For
            // example, 2h35m gives day 0, hour 2 and min 35 and shows 2小时前; 40 minutes shows
            // 40分钟前; a day or more shows the date.
            Date date1 = df.parse(dateString);
            Date date2 = df.parse(entity.getField("creattime"));
            long l = date1.getTime() - date2.getTime();
            long day = (l / (24 * 60 * 60 * 1000));
            long hour = (l / (60 * 60 * 1000) - day * 24);
            long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
            if (day >= 1) {
                holder.setText(R.id.time, creattime);
            } else if (hour >= 1) {
                holder.setText(R.id.time, String.valueOf(hour) + "小时前");
            } else {
                holder.setText(R.id.time, String.valueOf(min) + "分钟前");
            }
        } catch (Exception e) {
            holder.setText(R.id.time, creattime);
        }

        String image = "";
        // Only the part before the first comma is loaded, so a comma-separated list shows its
        // first image.
        if (entity.getField("images").contains(",")) {
            image = entity.getField("images").substring(0, entity.getField("images").indexOf(","));
        } else {
            image = entity.getField("images");
        }
        final ImageView iv = holder.getView(R.id.iv);
        loadImg(image, iv, R.mipmap.clb);
        holder.setText(R.id.zhaopin_message1, entity.getField("title"))
                .setText(R.id.price, "¥" + entity.getField("nowmoney"))
                .setText(R.id.zhaoduixiang_num1, entity.getField("viewnumber"));
        final TextView tv = holder.getView(R.id.zhaopin);
        // Types 1 to 4 set the label and its colour; any other value leaves the recycled view's
        // previous label in place.
        if (entity.getField("type").equals("1")) {
            tv.setText("求职");
            tv.setBackgroundColor(Color.parseColor("#FEBF69"));
        } else if (entity.getField("type").equals("2")){
            tv.setText("招聘");
            tv.setBackgroundColor(Color.parseColor("#88DD4B"));
        }else if (entity.getField("type").equals("3")){
            tv.setText("转卖");
            tv.setBackgroundColor(Color.parseColor("#FEBF69"));
        }else if (entity.getField("type").equals("4")){
            tv.setText("求购");
            tv.setBackgroundColor(Color.parseColor("#88DD4B"));
        }
    }
}
