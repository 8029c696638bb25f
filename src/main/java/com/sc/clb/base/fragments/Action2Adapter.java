/*
 * Binds one list row per BaseEntity, with no type tag. It registers relatvie_changshuo as a child
 * click target and shows the row's age from "creattime": minutes or hours under a day, the date
 * part otherwise. It sets the title, nickname and counters, loads the avatar from "images", and
 * lays out up to three thumbnails from the comma-separated "image" field. Each image branch sets
 * all three thumbnails and the re_img3 badge, so recycled holders do not keep state from an
 * earlier row.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Action2Adapter extends BaseEntityAdapter {

    private String res;
    /**
     * Layout id and rows pass straight to BaseEntityAdapter; binding happens in convert.
     */
    public Action2Adapter(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseEntity entity) {
        // Registering this id lets BaseViewHolder route taps on relatvie_changshuo to the
        // adapter's item-child-click listener.
        holder.addOnClickListener(R.id.relatvie_changshuo);
        // Now is formatted and parsed with the creattime pattern, dropping milliseconds before the
        // subtraction.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // This yyyy-MM-dd prefix is the fallback text for old rows and for parse failures.
        String bdate=entity.getField("creattime").substring(0,10);

        Date date1 = null;
        Date date2 = null;
        // On a parse failure changshuo_date12 shows the date part.
        try {
            date1 =df.parse(dateString);
            date2 = df.parse(entity.getField("creattime"));
            //相差的毫秒数
            long diff = date1.getTime() - date2.getTime();
            // Integer division splits the difference into days, leftover hours and leftover
            // minutes; 7,500,000 ms gives days 0, hours 2, minutes 5.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60);
            long minutes = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60);

            // That 7,500,000 ms case shows "2小时前"; under one hour the minutes value is shown
            // instead, and a day or more shows bdate.
            if(days>=1){
                holder.setText(R.id.changshuo_date12,bdate);
            }
            else if(hours>=1){
                holder.setText(R.id.changshuo_date12,String.valueOf(hours)+"小时前");
            }
            else{
                holder.setText(R.id.changshuo_date12,String.valueOf(minutes)+"分钟前");
            }
        } catch (Exception e) {
            holder.setText(R.id.changshuo_date12,bdate);
        }

        // introduction is rendered as HTML; the counters are displayed as the strings stored in
        // the entity.
        holder.setText(R.id.changshuo_message1, entity.getField("title"))
                .setText(R.id.tv_name, entity.getField("nicename"))
                .setText(R.id.changshuo_num1, entity.getField("viewnumber"))
                .setText(R.id.changshuo_date11, entity.getField("liuyannumber"))
                .setText(R.id.changshuo_date13, entity.getField("zannum"))
                .setText(R.id.changshuo_title,Html.fromHtml(entity.getField("introduction") ));
        ImageView head = holder.getView(R.id.head);
        loadImg(entity.getField("images"), head, R.mipmap.icon_head_default);
        ImageView imageView1 = holder.getView(R.id.changshuo_iv1);
        ImageView imageView2 = holder.getView(R.id.changshuo_iv2);
        ImageView imageView3 = holder.getView(R.id.changshuo_iv3);
        // An empty or null image field hides every thumbnail and the badge.
        if(TextUtils.isEmpty(entity.getField("image"))){

            imageView1.setVisibility(View.GONE);
            imageView2.setVisibility(View.GONE);
            imageView3.setVisibility(View.GONE);
            holder.setGone(R.id.re_img3, false);

        }
        else {
            String imageUrls = entity.getField("image");
            String deel = ",";

            //逗号个数，图片数为其加一
            int count = 0;
            // Counting commas by length difference: "p,q,r,s" loses three characters, so count is
            // 3 and the badge shows 4.
            count = (imageUrls.length() - imageUrls.replace(deel, "").length()) / deel.length();
            // setGone(true) shows re_img3 and setGone(false) hides it; only four or more URLs show
            // the badge.
            if(count>2){
                holder.setText(R.id.re_img3_num,String.valueOf(count+1));
                holder.setGone(R.id.re_img3, true);
            }
            else{
                holder.setGone(R.id.re_img3, false);
            }
            if(count==1) {

                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.GONE);
                int firstIndex=entity.getField("image").indexOf(",");
                int secondIndex=entity.getField("image").indexOf(",",firstIndex+1);
                // The text before the first comma fills imageView1 and the rest fills imageView2.
                loadImg(entity.getField("image").substring(0,entity.getField("image").indexOf(",")), imageView1, R.mipmap.logo3);
                loadImg(entity.getField("image").substring(entity.getField("image").indexOf(",")+1,entity.getField("image").length()), imageView2, R.mipmap.logo3);
            }
            else if(count==2){
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.VISIBLE);
                int firstIndex=entity.getField("image").indexOf(",");
                int secondIndex=entity.getField("image").indexOf(",",firstIndex+1);

                loadImg(entity.getField("image").substring(0,entity.getField("image").indexOf(",")), imageView1, R.mipmap.logo3);
                // The first and second comma positions bound the middle slice; the third slice
                // runs to the end of the string.
                loadImg(entity.getField("image").substring(firstIndex+1,secondIndex), imageView2, R.mipmap.logo3);
                loadImg(entity.getField("image").substring(secondIndex+1,entity.getField("image").length()), imageView3, R.mipmap.logo3);

            }
            else if(count>2){
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.VISIBLE);

                int firstIndex=entity.getField("image").indexOf(",");
                int secondIndex=entity.getField("image").indexOf(",",firstIndex+1);
                int thirdIndex=entity.getField("image").indexOf(",",secondIndex+1);

                loadImg(entity.getField("image").substring(0,entity.getField("image").indexOf(",")), imageView1, R.mipmap.logo3);
                loadImg(entity.getField("image").substring(firstIndex+1,secondIndex), imageView2, R.mipmap.logo3);
                // thirdIndex caps the third slice, so URLs past the third are not loaded.
                loadImg(entity.getField("image").substring(secondIndex+1,thirdIndex), imageView3, R.mipmap.logo3);

            }
            else if(count==0){
                imageView1.setVisibility(View.VISIBLE);
                // imageView2 stays INVISIBLE, not GONE, keeping its space beside the lone
                // thumbnail.
                imageView2.setVisibility(View.INVISIBLE);
                imageView3.setVisibility(View.GONE);

                loadImg(entity.getField("image"), imageView1, R.mipmap.logo3);

            }

        }



    }
}
