/*
 * Fills a list row from one BaseEntity: title, viewnumber, liuyannumber and zannum, an age label
 * from creattime, and the first image listed in the image field. The age label becomes the date
 * part once a day has passed, or else hours or minutes ago. Unlike KeAdapter, it never touches the
 * ImageView's scale type, and it uses R.mipmap.logo3 for the empty-image case as well.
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

public class KeZiAdapter extends BaseEntityAdapter {

    public KeZiAdapter(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        // Makes taps on this view reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.relatvie_kejiao);
        Date currentTime = new Date();//得到当前系统时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//将日期时间格式化
        // Parsing the formatted current time back drops its milliseconds, so the difference counts
        // whole seconds.
        String date1 = formatter.format(currentTime); //将Date类型转换为String
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // This substring runs before the try, so creattime must be non-null and at least 10
        // characters long; the result is the yyyy-MM-dd part.
        String c = item.getField("creattime").substring(0, 10);
        try {
            Date d1 = df.parse(date1);
            // A creattime in the wrong format throws here, and the catch shows its date part in
            // kejiao_date2.
            Date d2 = df.parse(item.getField("creattime"));
            //这样得到的差值是毫秒级别
            long diff = d1.getTime() - d2.getTime();
            // Example: a gap of 7,260,000 ms gives 0 days, 2 hours and 1 minute, so the label
            // reads 2小时前; a gap of two days or more shows the date part instead.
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
                .setText(R.id.kejiao_date, item.getField("liuyannumber"))
                .setText(R.id.kejiao_date3,item.getField("zannum"));

        final ImageView IMG = helper.getView(R.id.kejiao_iv1);
        // An empty image field loads an empty path with R.mipmap.logo3; no scale type is set on
        // either branch.
        if (TextUtils.isEmpty(item.getField("image"))) {
            loadImg("", IMG, R.mipmap.logo3);
        } else {
            // Loads only the text before the first comma, for example "x.png" from "x.png,y.png".
            if (item.getField("image").contains(",")) {
                loadImg(item.getField("image").substring(0, item.getField("image").indexOf(",")), IMG, R.mipmap.logo3);
            } else {
                loadImg(item.getField("image"), IMG, R.mipmap.logo3);
            }
        }

    }
}
