/*
 * Binds one entity to a list row showing a relative creation time, the user name, a fixed message
 * built around "objectname" and an avatar. The age comes from the gap between now and "creattime",
 * both parsed with the same pattern, and is shown as the date part, whole hours or whole minutes.
 * The avatar rules match SeAdapter: first comma-separated "images" entry, logo3 as placeholder.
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

public class SeAdapter2 extends BaseEntityAdapter {

    public SeAdapter2(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        helper.addOnClickListener(R.id.relatvie_kejiao);
        // Now is formatted and parsed back with the same pattern, so both times lose their
        // milliseconds and the gap is counted in whole seconds.
        Date c2 = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date1 = sdf.format(c2);
        //格式化时间

        DateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The first 10 characters are the yyyy-MM-dd part, which is shown for items a day or more
        // old and also when parsing fails.
        String dateTime = item.getField("creattime").substring(0, 10);
        // If creattime does not match yyyy-MM-dd HH:mm:ss, the catch shows its first 10
        // characters.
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

            // Examples: a gap of 26 hours gives days 1 and shows the date part; 2 h 30 min gives
            // days 0, hours 2 and "2小时前"; 45 min gives hours 0 and "45分钟前".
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

        // tv3 puts the liked object's name in quotes after a fixed prefix; a missing "objectname"
        // gives the text "null" inside the quotes.
        helper.setText(R.id.tv,item.getField("nicename"))
                .setText(R.id.tv3,"赞了你的帖子“"+item.getField("objectname")+"”");
        final CircleImageView iv = helper.getView(R.id.iv);
        // Null or empty "images" falls back to the logo3 placeholder; otherwise only the part
        // before the first comma is loaded.
        if (TextUtils.isEmpty(item.getField("images"))){
            loadImg("", iv, R.mipmap.logo3);
        }else if(item.getField("images").contains(",")){
            loadImg(item.getField("images").substring(0,item.getField("images").indexOf(",")), iv, R.mipmap.logo3);
        }else {
            loadImg(item.getField("images"), iv, R.mipmap.logo3);
        }

    }
}
