/*
 * Binds one list row per BaseEntity. convert first sets a colored tag from the "type" field, then
 * turns "creattime" into a relative age. It then copies the title, nickname and counters into text
 * views and lays out up to three thumbnails from the comma-separated "image" field. The list calls
 * convert for each visible position on a recycled holder, so every image branch sets the
 * visibility of all three thumbnails and of the re_img3 badge. Because of that, nothing from a
 * previously bound row carries over there. The avatar is loaded separately from the "images"
 * field.
 */
package com.sc.clb.base.fragments;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Action1Adapter2 extends BaseEntityAdapter {
    /**
     * The layout id and initial rows go straight to BaseEntityAdapter; all per-row work happens in
     * convert.
     */
    public Action1Adapter2(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseEntity entity) {
        // Type codes "1" through "7" each set a label text and a #RRGGBB background; any other
        // code leaves the TextView with the text and color from its last binding.
        TextView changshuo_tv1 = holder.getView(R.id.changshuo_tv1);
        if(entity.getField("type").equals("1")){
            changshuo_tv1.setText("求职");
            changshuo_tv1.setBackgroundColor(Color.parseColor("#FEBF69"));
        }
        else if(entity.getField("type").equals("2")){
            changshuo_tv1.setText("招聘");
            changshuo_tv1.setBackgroundColor(Color.parseColor("#FE8469"));
        }
        else if(entity.getField("type").equals("3")){
            changshuo_tv1.setText("转卖");
            changshuo_tv1.setBackgroundColor(Color.parseColor("#69A5FE"));
        }
        else if(entity.getField("type").equals("4")){
            changshuo_tv1.setText("求购");
            changshuo_tv1.setBackgroundColor(Color.parseColor("#2ed184"));
        }
        else if(entity.getField("type").equals("5")){
            changshuo_tv1.setText("互助");
            changshuo_tv1.setBackgroundColor(Color.parseColor("#FD6B6B"));
        }
        else if(entity.getField("type").equals("6")){
            changshuo_tv1.setText("找对象");
            changshuo_tv1.setBackgroundColor(Color.parseColor("#C7A0F2"));
        }
        else if(entity.getField("type").equals("7")){
            changshuo_tv1.setText("畅说");
            changshuo_tv1.setBackgroundColor(Color.parseColor("#64AFF4"));
        }
        // With BaseViewHolder this registers relatvie_zhaoduixiang as a child click target, so
        // taps on it reach the adapter's item-child-click listener.
        holder.addOnClickListener(R.id.relatvie_zhaoduixiang);
        // The current time is formatted and parsed back with the same pattern used for creattime,
        // which drops milliseconds so both operands of the subtraction are whole seconds.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // bdate is the first ten characters of creattime, the yyyy-MM-dd part, shown when the age
        // is a day or more or cannot be computed.
        String bdate=entity.getField("creattime").substring(0,10);

        Date date1 = null;
        Date date2 = null;
        // A parse failure shows the date part in changshuo_date12.
        try {
            date1 =df.parse(dateString);
            date2 = df.parse(entity.getField("creattime"));
            //相差的毫秒数
            long diff = date1.getTime() - date2.getTime();
            // Integer division peels off whole days, then leftover hours, then leftover minutes; a
            // diff of 5,400,000 ms gives days 0, hours 1, minutes 30.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60);
            long minutes = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60);

            // Only the largest unit is shown: that 5,400,000 ms case prints "1小时前", while
            // 1,500,000 ms gives hours 0 and prints "25分钟前", and anything under 60 seconds prints
            // 0 minutes.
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
        // Counters are shown as the raw strings held in the entity; introduction goes through
        // Html.fromHtml so its tags render as styling instead of literal text.
        holder.setText(R.id.changshuo_message1, entity.getField("title"))
                .setText(R.id.tv_name, entity.getField("nicename"))
                .setText(R.id.changshuo_num1, entity.getField("viewnumber"))
                .setText(R.id.changshuo_date11, entity.getField("liuyannumber"))
                .setText(R.id.changshuo_date13, entity.getField("zannum"))
                .setText(R.id.changshuo_title,Html.fromHtml(entity.getField("introduction") ));
        ImageView head = holder.getView(R.id.head);
        // The avatar reads "images" (plural), a different field from the thumbnail list in
        // "image".
        loadImg(entity.getField("images"), head, R.mipmap.icon_head_default);
        ImageView imageView1 = holder.getView(R.id.changshuo_iv1);
        ImageView imageView2 = holder.getView(R.id.changshuo_iv2);
        ImageView imageView3 = holder.getView(R.id.changshuo_iv3);
        // TextUtils.isEmpty treats null and "" alike, so a missing image field hides all three
        // thumbnails and the overflow badge.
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
            // Deleting every comma and comparing lengths counts them: "a,b,c" has length 5 and
            // "abc" length 3, so count is 2 and three URLs are laid out.
            count = (imageUrls.length() - imageUrls.replace(deel, "").length()) / deel.length();
            // With BaseViewHolder.setGone, true shows the view and false sets it GONE; the badge
            // appears only past three URLs, e.g. "a,b,c,d,e" gives count 4 and the badge reads 5.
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
                // The first URL runs up to the first comma and the second takes everything after
                // it.
                loadImg(entity.getField("image").substring(0,entity.getField("image").indexOf(",")), imageView1, R.mipmap.logo3);
                loadImg(entity.getField("image").substring(entity.getField("image").indexOf(",")+1,entity.getField("image").length()), imageView2, R.mipmap.logo3);
            }
            else if(count==2){
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.VISIBLE);
                int firstIndex=entity.getField("image").indexOf(",");
                int secondIndex=entity.getField("image").indexOf(",",firstIndex+1);

                // Two commas split the string into three slices bounded by firstIndex and
                // secondIndex.
                loadImg(entity.getField("image").substring(0,entity.getField("image").indexOf(",")), imageView1, R.mipmap.logo3);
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

                // Only the first three URLs are loaded; thirdIndex ends the third slice, and later
                // URLs appear only in the badge count.
                loadImg(entity.getField("image").substring(0,entity.getField("image").indexOf(",")), imageView1, R.mipmap.logo3);
                loadImg(entity.getField("image").substring(firstIndex+1,secondIndex), imageView2, R.mipmap.logo3);
                loadImg(entity.getField("image").substring(secondIndex+1,thirdIndex), imageView3, R.mipmap.logo3);

            }
            else if(count==0){
                imageView1.setVisibility(View.VISIBLE);
                // A single URL leaves imageView2 INVISIBLE rather than GONE, so it keeps its
                // layout space next to the first thumbnail.
                imageView2.setVisibility(View.INVISIBLE);
                imageView3.setVisibility(View.GONE);

                loadImg(entity.getField("image"), imageView1, R.mipmap.logo3);

            }

        }



    }
}
