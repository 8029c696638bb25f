/*
 * Binds a row that shows a comment left on the user's content. It registers clicks on four child
 * views, writes the same age label as the other adapters, loads the images field and sets the
 * nickname. It also shows the comment text with the title of the item it was left on. The fields
 * read are the ones KejiaoConverter4 stores, where images is already cut to its first entry or set
 * to an empty string. Whether hcontent is empty decides if kejiao_num2 is visible.
 */
package com.sc.clb.base.activitys;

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

public class KejiaoAdapter4 extends BaseEntityAdapter {


    public KejiaoAdapter4(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity entity) {
        // Each registered id is delivered to the adapter's child-click listener, which has to tell
        // the four views apart by view id.
        helper.addOnClickListener(R.id.relatvie_kejiao);
        helper.addOnClickListener(R.id.iv_message);
        helper.addOnClickListener(R.id.iv_del);
        helper.addOnClickListener(R.id.kejiao_num1);
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date1 = formatter.format(currentTime);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String c=entity.getField("creattime");
        // This sits outside the try, so a null creattime or one shorter than ten characters throws
        // here instead of falling back to the date.
        c=c.substring(0,10);
        //这里就是转换成功的日期
        try {
            // Same age label as the other adapters. One day or more shows only the date. Under a
            // day, whole hours are shown, and under an hour, whole minutes. A parse failure shows
            // the date.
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
        // Both branches load the same image and nickname and differ only in kejiao_num2, which is
        // hidden or shown with hcontent after 我：. With BaseViewHolder.setGone, false means GONE
        // and true means VISIBLE, so setting it on every bind resets recycled rows.
        if(TextUtils.isEmpty(entity.getField("hcontent"))){
            helper.setGone(R.id.kejiao_num2,false);
            ImageView iv = helper.getView(R.id.kejiao_iv1);
            //加载网络图片，这里是调用的加载网络图片的方法
            loadImg(entity.getField("images"), iv);
            helper.setText(R.id.kejiao_name1,entity.getField("nicename"));
        }else{
            helper.setGone(R.id.kejiao_num2,true);
            helper.setText(R.id.kejiao_num2,"我："+entity.getField("hcontent"));
            ImageView iv = helper.getView(R.id.kejiao_iv1);
            //加载网络图片，这里是调用的加载网络图片的方法
            loadImg(entity.getField("images"), iv);
            helper.setText(R.id.kejiao_name1,entity.getField("nicename"));
        }

        // equals is called on the field, so a null type throws, and any value other than "1" takes
        // the tieziTitle branch.
        if(entity.getField("type").equals("1")){//type=1的时候为资讯，否则为帖子
            helper.setText(R.id.kejiao_num1,"评论我："+entity.getField("content"))
                    .setText(R.id.kejiao_num3,"《"+entity.getField("zixunTitle")+"》");
        }else{
            helper.setText(R.id.kejiao_num1,"评论我："+entity.getField("content"))
                    .setText(R.id.kejiao_num3,"《"+entity.getField("tieziTitle")+"》");
        }


    }

}
