/*
 * Binds one list row per BaseEntity. It registers a click on the row container and writes an age
 * label for creattime. It then fills the name, title and introduction texts and loads the images
 * field into the row's image view through the inherited loadImg. The label is the creattime date
 * alone once the entry is at least a day old, otherwise hours or minutes ago.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class KejiaoAdapter3 extends BaseEntityAdapter {

    public KejiaoAdapter3(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity entity) {
        helper.addOnClickListener(R.id.relatvie_kejiao);
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date1 = formatter.format(currentTime);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String c=entity.getField("creattime");
        // Keeps the first ten characters, the yyyy-MM-dd part, for the label. This runs outside
        // the try, so creattime must be non-null and at least ten characters long.
        c=c.substring(0,10);
        //这里就是转换成功的日期
        try {
            // The current time is formatted and parsed back so both dates are whole seconds. A
            // parse failure shows c.
            Date d1 = df.parse(date1);
            Date d2 = df.parse(entity.getField("creattime"));
            long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别
            // Splits the gap into whole days, leftover hours and leftover minutes. For example, a
            // diff of 12,300,000 ms gives 0 days, 3 hours and 25 minutes, so the label reads 3小时前.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            if(days>=1){
                helper.setText(R.id.kejiao_name2,c);
            }else if(hours>=1){
                helper.setText(R.id.kejiao_name2,hours+"小时前");
            }else {
                helper.setText(R.id.kejiao_name2,minutes+"分钟前");
            }
        } catch (Exception e) {
            helper.setText(R.id.kejiao_name2,c);
        }
        helper.setText(R.id.kejiao_name1,entity.getField("nicename"))
                .setText(R.id.kejiao_num1,entity.getField("title"))
                .setText(R.id.kejiao_date2,entity.getField("introduction"));
        ImageView iv = helper.getView(R.id.kejiao_iv1);
        //加载网络图片，这里是调用的加载网络图片的方法
        loadImg(entity.getField("images"), iv);

    }
}
