/*
 * Binds one BaseEntity to a list row. It shows the title, viewnumber and liuyannumber, an age
 * label worked out from creattime, and a cover image from the first entry of the image field. The
 * base adapter calls convert for each row it binds. The ImageView's own scale type is kept in a
 * view tag, so a recycled row can switch between the stretched placeholder and the layout's
 * scaling.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class KeAdapter extends BaseEntityAdapter {

    public KeAdapter(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        // Registers this view with the library's child-click callback, so taps on it reach the
        // adapter's item-child click listener.
        helper.addOnClickListener(R.id.relatvie_kejiao);
        Date currentTime = new Date();//得到当前系统时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//将日期时间格式化
        // Formatting the current time and parsing it back drops the milliseconds, so both times
        // are compared to the whole second.
        String date1 = formatter.format(currentTime); //将Date类型转换为String
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // creattime must be non-null and at least 10 characters, because this runs outside the
        // try; its first 10 characters, the yyyy-MM-dd part, are the fallback label.
        String c = item.getField("creattime").substring(0, 10);
        try {
            Date d1 = df.parse(date1);
            Date d2 = df.parse(item.getField("creattime"));
            //这样得到的差值是毫秒级别
            long diff = d1.getTime() - d2.getTime();
            // Splits the gap into whole days, leftover hours, then leftover minutes: 5,400,000 ms
            // gives 0 days, 1 hour and 30 minutes, so the label reads 1小时前; 1,500,000 ms gives 0
            // hours and 25 minutes, so it reads 25分钟前.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60))/ (1000 * 60);
            //判断时间，发布时间大于一天时显示发布日期，小于一天时显示几小时前，小于一小时时显示几分钟前
            if (days >= 1) {
                helper.setText(R.id.kejiao_date2, c);
            } else {
                if (hours >= 1) {
                    helper.setText(R.id.kejiao_date2, String.valueOf(hours) + "小时前");
                } else {
                    helper.setText(R.id.kejiao_date2, String.valueOf(minutes) + "分钟前");
                }
            }
        } catch (Exception e) {
            helper.setText(R.id.kejiao_date2, c);
        }

        helper.setText(R.id.kejiao_name1, item.getField("title"))
                .setText(R.id.kejiao_num1, item.getField("viewnumber"))
                .setText(R.id.kejiao_date, item.getField("liuyannumber"));

        final ImageView IMG = helper.getView(R.id.kejiao_iv1);
        // The first bind of this view saves its layout scale type under the kejiao_iv1 tag key,
        // before any row can change it.
        if (IMG.getTag(R.id.kejiao_iv1) == null) {
            IMG.setTag(R.id.kejiao_iv1, IMG.getScaleType());
        }
        // With no image, the view is stretched with FIT_XY and loadImg gets an empty path and
        // R.mipmap.clb; the next branch restores the saved scale type, so a recycled view does not
        // stay FIT_XY.
        if (TextUtils.isEmpty(item.getField("image"))) {
            IMG.setScaleType(ImageView.ScaleType.FIT_XY);
            loadImg("", IMG, R.mipmap.clb);
        } else {
            IMG.setScaleType((ImageView.ScaleType) IMG.getTag(R.id.kejiao_iv1));
            // Only the first comma-separated entry is loaded: "a.jpg,b.jpg" loads "a.jpg".
            if (item.getField("image").contains(",")) {
                loadImg(item.getField("image").substring(0, item.getField("image").indexOf(",")), IMG, R.mipmap.logo3);
            } else {
                loadImg(item.getField("image"), IMG, R.mipmap.logo3);
            }
        }

    }

}
