/*
 * Fills a list row from one BaseEntity with the title, viewnumber, liuyannumber and zannum, an age
 * label from creattime, and the first image in the image field. It matches KeZiAdapter except that
 * an empty image field is loaded with R.mipmap.clb. The scale type of the ImageView is left as it
 * is.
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

public class KejiaAdapter extends BaseEntityAdapter {

    public KejiaAdapter(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        // Tapping this view is reported through the adapter's item-child click callback.
        helper.addOnClickListener(R.id.relatvie_kejiao);
        Date currentTime = new Date();//得到当前系统时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//将日期时间格式化
        // The round trip through the pattern drops the milliseconds from the current time before
        // the comparison.
        String date1 = formatter.format(currentTime); //将Date类型转换为String
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Because this is outside the try, creattime has to be non-null and at least 10 characters
        // long.
        String c = item.getField("creattime").substring(0, 10);
        try {
            Date d1 = df.parse(date1);
            // An unparsable creattime throws here, and the catch shows the first 10 characters in
            // kejiao_date2.
            Date d2 = df.parse(item.getField("creattime"));
            //这样得到的差值是毫秒级别
            long diff = d1.getTime() - d2.getTime();
            // Example: 90,000,000 ms is 1 day and 1 hour, so days is 1 and the date part is shown;
            // 3,000,000 ms gives 0 hours and 50 minutes, so the label reads 50分钟前.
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
        // An empty or null image field loads an empty path with R.mipmap.clb, while the filled
        // branches pass R.mipmap.logo3.
        if (TextUtils.isEmpty(item.getField("image"))) {
            loadImg("", IMG, R.mipmap.clb);
        } else {
            // For a comma-separated list, only the first entry is loaded, such as "p1.jpg" from
            // "p1.jpg,p2.jpg".
            if (item.getField("image").contains(",")) {
                loadImg(item.getField("image").substring(0, item.getField("image").indexOf(",")), IMG, R.mipmap.logo3);
            } else {
                loadImg(item.getField("image"), IMG, R.mipmap.logo3);
            }
        }

    }
}
