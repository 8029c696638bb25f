/*
 * Binds one entity to a list row, the same way SeAdapter2 does, except that tv3 shows the entity's
 * "content" as it stands. The age of "creattime" against now picks the date part, whole hours or
 * whole minutes, and the avatar is the first comma-separated "images" entry with logo3 as
 * placeholder.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SeAdapter3 extends BaseEntityAdapter {

    public SeAdapter3(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);


    }


    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        helper.addOnClickListener(R.id.relatvie_kejiao);


        // Formatting now and parsing it back with the pattern used for creattime drops
        // milliseconds, so the difference is in whole seconds.
        Date c2 = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date1 = sdf.format(c2);
        //格式化时间

        DateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Kept outside the try: this yyyy-MM-dd prefix is the text for old items and for the catch
        // branch alike.
        String dateTime = item.getField("creattime").substring(0, 10);
        // A creattime in another format is caught, and kejiao_date2 shows its first 10 characters.
        try {
            //当前时间
            Date d1 = myFmt2.parse(date1);
            //创建时间
            Date d2 = myFmt2.parse(item.getField("creattime"));

            //两个时间差 ms
            long diff = d1.getTime() - d2.getTime();

            //获取相差的天数
            long days = diff / (1000 * 60 * 60 * 24);
            // 获取小时
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            // 获取分钟
            long minute = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);

            // A 90-minute gap gives days 0, hours 1 and "1小时前"; 59 minutes gives hours 0 and
            // "59分钟前"; 24 hours or more shows the date part.
            if (days >= 1l){
                helper.setText(R.id.kejiao_date2,dateTime);
            }else if (hours >= 1l){
                helper.setText(R.id.kejiao_date2,String.valueOf(hours)+"小时前");
            }else {
                helper.setText(R.id.kejiao_date2,String.valueOf(minute)+"分钟前");
            }

        } catch (Exception e) {
            helper.setText(R.id.kejiao_date2,dateTime);
        }


        // Unlike SeAdapter2, tv3 shows the raw "content" field with no added text.
        helper             .setText(R.id.tv,item.getField("nicename"))
                .setText(R.id.tv3,item.getField("content"));

        final CircleImageView iv = helper.getView(R.id.iv);
        // An empty "images" loads "" with the logo3 placeholder; "a.jpg,b.jpg" loads only "a.jpg".
        if (TextUtils.isEmpty(item.getField("images"))){
            loadImg("", iv, R.mipmap.logo3);
        }else if(item.getField("images").contains(",")){
            loadImg(item.getField("images").substring(0,item.getField("images").indexOf(",")), iv, R.mipmap.logo3);
        }else {
            loadImg(item.getField("images"), iv, R.mipmap.logo3);
        }

    }
}
