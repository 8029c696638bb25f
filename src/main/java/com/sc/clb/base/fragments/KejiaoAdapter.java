/*
 * Binds one BaseEntity to a list row with the title, viewnumber, liuyannumber and zannum, an age
 * label from creattime, and the first image in the image field. Like KeAdapter, it saves the
 * ImageView's scale type in a tag, so recycled rows can move between the stretched placeholder and
 * the layout's scaling. Unlike KeAdapter, it shows zannum and loads R.mipmap.logo3 when there is
 * no image.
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

public class KejiaoAdapter extends BaseEntityAdapter {

    public KejiaoAdapter(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        // Makes this view report taps through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.relatvie_kejiao);

        Date currentTime = new Date();//得到当前系统时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//将日期时间格式化
        // Formatting the current time and parsing it back cuts it to whole seconds before it is
        // compared with creattime.
        String date1 = formatter.format(currentTime); //将Date类型转换为String
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Runs outside the try, so a null creattime or one shorter than 10 characters is not
        // caught; the 10 characters kept are the yyyy-MM-dd part.
        String c = item.getField("creattime").substring(0, 10);
        try {
            Date d1 = df.parse(date1);
            Date d2 = df.parse(item.getField("creattime"));
            //这样得到的差值是毫秒级别
            long diff = d1.getTime() - d2.getTime();
            // Example: 4,000,000 ms gives 0 days, 1 hour and 6 minutes, so the label reads 1小时前;
            // 86,400,000 ms or more gives at least 1 day, so the date part is shown.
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
            // A creattime that does not match the yyyy-MM-dd HH:mm:ss pattern lands here, and only
            // its date part is shown.
            helper.setText(R.id.kejiao_date2, c);
        }
        helper.setText(R.id.kejiao_name1, item.getField("title"))
                .setText(R.id.kejiao_num1, item.getField("viewnumber"))
                .setText(R.id.kejiao_date, item.getField("liuyannumber"))
                .setText(R.id.kejiao_date3,item.getField("zannum"));

        final ImageView IMG = helper.getView(R.id.kejiao_iv1);
        // The scale type from the layout is saved under the kejiao_iv1 key the first time this
        // view is bound, before any row sets FIT_XY.
        if (IMG.getTag(R.id.kejiao_iv1) == null) {
            IMG.setTag(R.id.kejiao_iv1, IMG.getScaleType());
        }
        if (TextUtils.isEmpty(item.getField("image"))) {
            // The placeholder row stretches the view; a later row with an image restores the saved
            // type from the tag, so recycled views do not keep FIT_XY.
            IMG.setScaleType(ImageView.ScaleType.FIT_XY);
            loadImg("", IMG, R.mipmap.logo3);
        } else {
            IMG.setScaleType((ImageView.ScaleType) IMG.getTag(R.id.kejiao_iv1));
            // Only the text before the first comma is loaded, for example "c.jpg" from
            // "c.jpg,d.jpg".
            if (item.getField("image").contains(",")) {
                loadImg(item.getField("image").substring(0, item.getField("image").indexOf(",")), IMG, R.mipmap.logo3);
            } else {
                loadImg(item.getField("image"), IMG, R.mipmap.logo3);
            }
        }

    }
}
