/*
 * Binds rows of the user's own posts. It registers clicks on the row and its delete icon, maps
 * status to a review label and shows or hides the pinned marker. It then writes the age label and
 * fills the title and introduction. The nickname and image come from the constructor rather than
 * the entity, so every row shows the same ones.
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

public class KejiaoAdapter5 extends BaseEntityAdapter {

    /**
     * Author image URL shared by all rows. convert trims it in place to the part before its first
     * comma, so later binds find no comma and use it as it is. It must be non-null, since contains
     * is called on it.
     */
    private String imageUrl;
    private String nicename;

    public KejiaoAdapter5(int layoutResId, @Nullable List<BaseEntity> data,String imageUrl,String nicename) {
        super(layoutResId, data);
        this.imageUrl=imageUrl;
        this.nicename=nicename;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity entity) {
        helper.addOnClickListener(R.id.relatvie_kejiao);
        helper.addOnClickListener(R.id.iv_del);
        // Status 2, 3 and 4 map to pending, approved and rejected, and any other value sets no
        // text. status and iszhiding must be non-null because equals is called on them.
        if(entity.getField("status").equals("2")){
            helper.setText(R.id.tv_status,"待审核");
        }else if(entity.getField("status").equals("3")){
            helper.setText(R.id.tv_status,"审核成功");
        }else if(entity.getField("status").equals("4")){
            helper.setText(R.id.tv_status,"审核失败");
        }
        // setGone with true shows the pinned marker and with false removes it, so both branches
        // are needed to reset a recycled row.
        if(entity.getField("iszhiding").equals("1")){//置顶
            helper.setGone(R.id.kejiao_zhiding,true);
        }else{
            helper.setGone(R.id.kejiao_zhiding,false);
        }
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date1 = formatter.format(currentTime);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String c=entity.getField("creattime");
        c=c.substring(0,10);
        //这里就是转换成功的日期
        try {
            // Age label as in the other adapters: the date when at least a day old, otherwise
            // hours or minutes ago. A parse failure shows the date.
            Date d1 = df.parse(date1);
            Date d2 = df.parse(entity.getField("creattime"));
            long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别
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
        helper.setText(R.id.kejiao_name1,nicename)
                .setText(R.id.kejiao_num1,entity.getField("title"))
                .setText(R.id.kejiao_date2,entity.getField("introduction"));
        ImageView iv = helper.getView(R.id.kejiao_iv1);
        //加载网络图片，这里是调用的加载网络图片的方法
        if(imageUrl.contains(",")){
            imageUrl=imageUrl.substring(0,imageUrl.indexOf(","));
        }
        loadImg(imageUrl, iv);
    }
}
