/*
 * Binds one BaseEntity to a feed row. The "type" field picks a colored tag, "creattime" becomes a
 * relative or calendar time, and the text fields fill the title, name, counters and HTML
 * introduction. It then loads the avatar and up to three thumbnails from the comma-separated
 * "image" field, using loadImg from BaseEntityAdapter with a placeholder drawable. A child click
 * listener is registered on the row container so taps there reach the adapter's child-click
 * callback.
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

public class Action3Adapter extends BaseEntityAdapter {
    private String res;

    public Action3Adapter(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }
    /**
     * Runs once for each row the RecyclerView binds or rebinds, so every view it touches must be
     * set on each path.
     */
    @Override
    protected void convert(BaseViewHolder holder, BaseEntity item) {
        TextView tv = holder.getView(R.id.changshuo_tv1);
        // Codes "1" through "7" each map to a fixed label text and a background color on the same
        // TextView. The comparison calls equals on getField("type"), so that field must be
        // non-null.
        if (item.getField("type").equals("1")) {
            tv.setText("求职");
            tv.setBackgroundColor(Color.parseColor("#FEBF69"));
        } else if (item.getField("type").equals("2")) {
            tv.setText("招聘");
            tv.setBackgroundColor(Color.parseColor("#FE8469"));
        } else if (item.getField("type").equals("3")) {
            tv.setText("转卖");
            tv.setBackgroundColor(Color.parseColor("#69A5FE"));
        } else if (item.getField("type").equals("4")) {
            tv.setText("求购");
            tv.setBackgroundColor(Color.parseColor("#2ed184"));
        } else if (item.getField("type").equals("5")) {
            tv.setText("互助");
            tv.setBackgroundColor(Color.parseColor("#FD6B6B"));
        } else if (item.getField("type").equals("6")) {
            tv.setText("找对象");
            tv.setBackgroundColor(Color.parseColor("#C7A0F2"));
        }else if (item.getField("type").equals("7")) {
            tv.setText("畅说");
            tv.setBackgroundColor(Color.parseColor("#64AFF4"));
        }
        // Registers the container so the adapter's item-child click listener fires for it.
        holder.addOnClickListener(R.id.relatvie_changshuo);

        Date currentTime = new Date();
        // The current time is formatted and then parsed back with the same pattern as "creattime".
        // This drops the milliseconds, so both dates are compared at whole-second precision.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date1 = formatter.format(currentTime);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date3= item.getField("creattime");
         // The date part of "creattime" must be at least 10 characters long. This substring runs
         // before the try block, so its failure is not caught below.
         String c= date3.substring(0,10);
        try {

            Date d1 = df.parse(date1);
            Date d2 = df.parse(item.getField("creattime"));
            long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别
            // Splits the millisecond difference into days, leftover hours and leftover minutes.
            // Example: a post from 2 h 30 min ago gives diff 9,000,000, days 0, hours 2, minutes
            // 30.
            long days = diff / (1000 * 60 * 60 * 24);

            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            // One day or more shows the calendar date. Otherwise it shows hours if at least one,
            // else minutes, so the example above shows "2" followed by the hours suffix.
            if (days >= 1) {
                holder.setText(R.id.changshuo_date12, c);
            } else if (hours >= 1) {
                holder.setText(R.id.changshuo_date12, String.valueOf(hours) + "小时前");
            } else {
                holder.setText(R.id.changshuo_date12, String.valueOf(minutes) + "分钟前");
            }
        } catch (Exception e) {
            // A "creattime" that does not parse falls back to its first 10 characters.
            holder.setText(R.id.changshuo_date12, c);
        }
        // Fills the text views in one chain. The introduction is rendered through Html.fromHtml,
        // so its markup is interpreted rather than shown as raw text.
        holder
                .setText(R.id.changshuo_message1, item.getField("title")).setText(R.id.tv_name,item.getField("nicename"))
                .setText(R.id.changshuo_num1, item.getField("viewnumber"))
                .setText(R.id.changshuo_date11, item.getField("liuyannumber"))
                .setText(R.id.changshuo_date13, item.getField("zannum")).
                setText(R.id.changshuo_title, Html.fromHtml(item.getField("introduction")));
        ImageView head=holder.getView(R.id.head);
        // The avatar comes from "images" (plural), with a default head icon as placeholder.
        loadImg(item.getField("images"), head,R.mipmap.icon_head_default);
        ImageView iv1 = holder.getView(R.id.changshuo_iv1);
        ImageView iv2 = holder.getView(R.id.changshuo_iv2);
        ImageView iv3 = holder.getView(R.id.changshuo_iv3);
           // With no image string, all three thumbnails and the overflow badge are hidden.
           if (TextUtils.isEmpty(item.getField("image"))) {
               iv1.setVisibility(View.GONE);
               iv2.setVisibility(View.GONE);
               iv3.setVisibility(View.GONE);
               holder.setGone(R.id.re_img3,false);

           }else {
               String res = item.getField("image");
               String b = ",";
               // number of commas in the comma-separated image list
               int c1 = (res.length() - res.replace(b, "").length()) / b.length();
               // The image count is the comma count plus one. Example: "a,b,c,d" has 3 commas, so
               // the badge shows 4 and is made visible. With 2 commas or fewer the badge is
               // hidden.
               if (c1 > 2) {
                   holder.setText(R.id.re_img3_num, String.valueOf(c1 + 1));
                   holder.setGone(R.id.re_img3,true);
               } else {
                   holder.setGone(R.id.re_img3,false);
               }
               // One comma means two images: the text before the first comma goes to iv1, the rest
               // to iv2, and iv3 is removed from the layout.
               if (c1 == 1) {
                   iv1.setVisibility(View.VISIBLE);
                   iv2.setVisibility(View.VISIBLE);
                   iv3.setVisibility(View.GONE);
                   int i1 = item.getField("image").indexOf(",");
                   int i2 = item.getField("image").indexOf(",", i1 + 1);
                   loadImg(item.getField("image").substring(0, item.getField("image").indexOf(",")), iv1, R.mipmap.logo3);
                   loadImg(item.getField("image").substring(item.getField("image").indexOf(",") + 1, item.getField("image").length()), iv2, R.mipmap.logo3);
               } else if (c1 == 2) {
                   iv1.setVisibility(View.VISIBLE);
                   iv2.setVisibility(View.VISIBLE);
                   iv3.setVisibility(View.VISIBLE);
                   int i1 = item.getField("image").indexOf(",");
                   int i2 = item.getField("image").indexOf(",", i1 + 1);
                   loadImg(item.getField("image").substring(0, item.getField("image").indexOf(",")), iv1, R.mipmap.logo3);
                   // i1 and i2 are the first and second comma positions. For "a,b,c", iv1 gets
                   // "a", iv2 gets "b" and iv3 gets everything after i2, which is "c".
                   loadImg(item.getField("image").substring(i1 + 1, i2), iv2, R.mipmap.logo3);
                   loadImg(item.getField("image").substring(i2 + 1, item.getField("image").length()), iv3, R.mipmap.logo3);
               } else if (c1 > 2) {
                   iv1.setVisibility(View.VISIBLE);
                   iv2.setVisibility(View.VISIBLE);
                   iv3.setVisibility(View.VISIBLE);
                   int i1 = item.getField("image").indexOf(",");

                   int i2 = item.getField("image").indexOf(",", i1 + 1);
                   int i3 = item.getField("image").indexOf(",", i2 + 1);
                   // With more than two commas, only the first three entries are loaded, each cut
                   // between consecutive commas. The remaining count appears only in the badge.
                   loadImg(item.getField("image").substring(0, item.getField("image").indexOf(",")), iv1, R.mipmap.logo3);
                   loadImg(item.getField("image").substring(i1 + 1, i2), iv2, R.mipmap.logo3);
                   loadImg(item.getField("image").substring(i2 + 1, i3), iv3, R.mipmap.logo3);
               } else if (c1 == 0) {
                   iv1.setVisibility(View.VISIBLE);
                   // A single image shows in iv1. iv2 is INVISIBLE rather than GONE, so it still
                   // takes its layout space and iv1 keeps the width it has in the multi-image
                   // layouts.
                   iv2.setVisibility(View.INVISIBLE);
                   iv3.setVisibility(View.GONE);


                   loadImg(item.getField("image"), iv1, R.mipmap.logo3);
               }
           }
    }




}
