/*
 * Binds each BaseEntity row to a list item layout that holds eight alternative RelativeLayout
 * sections. It picks the one section to show from the entity's "type" string "0" to "7" and hides
 * the other seven. Types 0, 5, 6 and 7 also get a relative age worked out from "creattime" against
 * the device clock, plus the viewnumber, liuyannumber and zannum counters and thumbnails cut from
 * the comma-separated "image" field. Types 1 to 4 show only the title and, for 1 and 2, the
 * "gongzi" value. The field names match those that A1Converter sets.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Holds no state of its own; the layout id given to the constructor must contain every view id
 * that convert looks up, since each branch reaches views in every section.
 */
public class Action1Adapter extends BaseEntityAdapter {

    public Action1Adapter(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Called for each row, possibly with a view holder recycled from another row, so each branch
     * sets the visibility of all eight sections and of its thumbnails instead of relying on the
     * layout defaults.
     */
    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        // All eight sections are fetched up front so that whichever branch runs can hide the seven
        // it does not use.
        RelativeLayout relatvie_kejiao = helper.getView(R.id.relatvie_ke);
        RelativeLayout re_zhaopin1 = helper.getView(R.id.re_zhaopin1);
        RelativeLayout re_zhuanmai2 = helper.getView(R.id.re_zhuanmai2);
        RelativeLayout re_qiuzhi1 = helper.getView(R.id.re_qiuzhi1);
        RelativeLayout re_qiugou2 = helper.getView(R.id.re_qiugou2);
        RelativeLayout relatvie_huzhu = helper.getView(R.id.relatvie_huzhu);
        RelativeLayout relatvie_zhaoduixiang = helper.getView(R.id.relatvie_zhaoduixiang);
        RelativeLayout relatvie_changshuo = helper.getView(R.id.relatvie_changshuo);

        // Registering every section id lets the adapter's child-click listener receive taps on
        // whichever section is visible, whatever the row type.
        helper.addOnClickListener(R.id.relatvie_ke);
        helper.addOnClickListener(R.id.re_zhaopin1);
        helper.addOnClickListener(R.id.re_zhuanmai2);
        helper.addOnClickListener(R.id.re_qiuzhi1);
        helper.addOnClickListener(R.id.re_qiugou2);
        helper.addOnClickListener(R.id.relatvie_huzhu);
        helper.addOnClickListener(R.id.relatvie_zhaoduixiang);
        helper.addOnClickListener(R.id.relatvie_changshuo);
        // Types are compared as strings; a type outside "0" to "7" matches no branch, and the
        // holder keeps the visibility and text of the row it last showed.
        if (item.getField("type").equals("0")) {
            relatvie_kejiao.setVisibility(View.VISIBLE);
            re_zhaopin1.setVisibility(View.GONE);
            re_zhuanmai2.setVisibility(View.GONE);
            re_qiuzhi1.setVisibility(View.GONE);
            re_qiugou2.setVisibility(View.GONE);
            relatvie_huzhu.setVisibility(View.GONE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            relatvie_changshuo.setVisibility(View.GONE);

            //获取当前时间
            Date currentTime = new Date();
            //定义显示时间模式
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Formatting the current time and parsing it back with the same pattern drops the
            // milliseconds, and both values go through the same default time zone as creattime.
            String dateString = formatter.format(currentTime);
            // 定义时间格式
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Taken before the try, so creattime must have at least ten characters; for
            // "yyyy-MM-dd HH:mm:ss" text this keeps only the "yyyy-MM-dd" part.
            String c = item.getField("creattime").substring(0, 10);
            try {
                // 用当前时间和服务器的最后一次时间做比较
                Date d1 = df.parse(dateString);
                // If creattime cannot be parsed, the catch shows the date part c.
                Date d2 = df.parse(item.getField("creattime"));
                // 想得到天的时间差，需要以天为单位，其他时分秒以此类推
                long diff = d1.getTime() - d2.getTime();
                // Splits the gap into whole days, then whole hours and minutes of the remainder;
                // e.g. a gap of 12,300,000 ms gives days 0, hours 12,300,000 / 3,600,000 = 3,
                // minutes (12,300,000 − 10,800,000) / 60,000 = 25.
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                // A gap of a day or more shows the date part; otherwise the largest non-zero unit
                // is shown, so the example above reads "3小时前" and a 40-minute gap reads "40分钟前".
                if (days >= 1) {
                    helper.setText(R.id.kejiao_date12, c);
                } else {
                    if (hours >= 1) {
                        helper.setText(R.id.kejiao_date12, String.valueOf(hours) + "小时前");
                    } else {
                        helper.setText(R.id.kejiao_date12, String.valueOf(minutes) + "分钟前");
                    }
                }
            } catch (Exception e) {
                helper.setText(R.id.kejiao_date12, c);
            }

            // The counters are shown as the raw strings from the entity, with no number
            // formatting.
            helper.setText(R.id.kejiao_name1,item.getField("title"))
                    .setText(R.id.kejiao_num1,item.getField("viewnumber"))
                    .setText(R.id.kejiao_date11,item.getField("liuyannumber"))
                    .setText(R.id.kejiao_date13,item.getField("zannum"));
            ImageView iv1 = helper.getView(R.id.kejiao_iv1);
            // The first binding stores the layout's own scale type in the view tag, so a recycled
            // view that was switched to FIT_XY for an empty image can get its original scale type
            // back.
            if (iv1.getTag(R.id.kejiao_iv1) == null) {
                iv1.setTag(R.id.kejiao_iv1, iv1.getScaleType());
            }
            // With no image, FIT_XY is set and loadImg gets an empty URL together with the logo3
            // resource.
            if (TextUtils.isEmpty(item.getField("image"))) {
                iv1.setScaleType(ImageView.ScaleType.FIT_XY);
                loadImg("", iv1, R.mipmap.logo3);
            } else {
                // Restores the scale type saved on the first binding, undoing any FIT_XY left by
                // an earlier row.
                iv1.setScaleType((ImageView.ScaleType) iv1.getTag(R.id.kejiao_iv1));
                //判断如果图片为多张
                if(item.getField("image").contains(",")){
                    // Only the text before the first comma is loaded, e.g. "a.jpg,b.jpg" loads
                    // "a.jpg".
                    loadImg(item.getField("image").substring(0,item.getField("image").indexOf(",")), iv1, R.mipmap.logo3);
                }else{
                    loadImg(item.getField("image"), iv1, R.mipmap.logo3);
                }

            }

        } else if (item.getField("type").equals("1")) {
            relatvie_kejiao.setVisibility(View.GONE);
            re_zhaopin1.setVisibility(View.GONE);
            re_zhuanmai2.setVisibility(View.GONE);
            // Type 1 shows re_qiuzhi1 and fills its title and gongzi views, which use the ershou
            // ids.
            re_qiuzhi1.setVisibility(View.VISIBLE);
            re_qiugou2.setVisibility(View.GONE);
            relatvie_huzhu.setVisibility(View.GONE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            relatvie_changshuo.setVisibility(View.GONE);
            helper.setText(R.id.ershou_message1, item.getField("title"))
                    .setText(R.id.ershou_price1,item.getField("gongzi"));
        } else if (item.getField("type").equals("2")) {
            relatvie_kejiao.setVisibility(View.GONE);
            // Type 2 shows re_zhaopin1 with its title and gongzi.
            re_zhaopin1.setVisibility(View.VISIBLE);
            re_zhuanmai2.setVisibility(View.GONE);
            re_qiuzhi1.setVisibility(View.GONE);
            re_qiugou2.setVisibility(View.GONE);
            relatvie_huzhu.setVisibility(View.GONE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            relatvie_changshuo.setVisibility(View.GONE);
            helper.setText(R.id.zhaopin_message1, item.getField("title"))
                    .setText(R.id.zhaopin_price1,item.getField("gongzi"));
        } else if (item.getField("type").equals("3")) {
            relatvie_kejiao.setVisibility(View.GONE);
            re_zhaopin1.setVisibility(View.GONE);
            // Type 3 shows re_zhuanmai2, filling only the title view zhaopin_message2.
            re_zhuanmai2.setVisibility(View.VISIBLE);
            re_qiuzhi1.setVisibility(View.GONE);
            re_qiugou2.setVisibility(View.GONE);
            relatvie_huzhu.setVisibility(View.GONE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            relatvie_changshuo.setVisibility(View.GONE);
            helper.setText(R.id.zhaopin_message2, item.getField("title"));
        } else if (item.getField("type").equals("4")) {
            relatvie_kejiao.setVisibility(View.GONE);
            re_zhaopin1.setVisibility(View.GONE);
            re_zhuanmai2.setVisibility(View.GONE);
            re_qiuzhi1.setVisibility(View.GONE);
            // Type 4 shows re_qiugou2, filling only the title view ershou_message2.
            re_qiugou2.setVisibility(View.VISIBLE);
            relatvie_huzhu.setVisibility(View.GONE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            relatvie_changshuo.setVisibility(View.GONE);
            helper.setText(R.id.ershou_message2, item.getField("title"));
        } else if (item.getField("type").equals("5")) {
            relatvie_kejiao.setVisibility(View.GONE);
            re_zhaopin1.setVisibility(View.GONE);
            re_zhuanmai2.setVisibility(View.GONE);
            re_qiuzhi1.setVisibility(View.GONE);
            re_qiugou2.setVisibility(View.GONE);
            // Type 5 shows relatvie_huzhu, and adds a nickname, an avatar and up to three
            // thumbnails to the relative-age logic used for type 0.
            relatvie_huzhu.setVisibility(View.VISIBLE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            relatvie_changshuo.setVisibility(View.GONE);

            //获取当前时间
            Date currentTime = new Date();
            //定义显示时间模式
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString = formatter.format(currentTime);
            // 定义时间格式
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Same ten-character precondition as type 0; the result goes to huzhu_date12.
            String c = item.getField("creattime").substring(0, 10);
            try {
                // 用当前时间和服务器的最后一次时间做比较
                Date d1 = df.parse(dateString);
                Date d2 = df.parse(item.getField("creattime"));
                // 想得到天的时间差，需要以天为单位，其他时分秒以此类推
                long diff = d1.getTime() - d2.getTime();
                // Same split into days, hours and minutes as type 0, with the same choice of text.
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                if (days >= 1) {
                    helper.setText(R.id.huzhu_date12, c);
                } else {
                    if (hours >= 1) {
                        helper.setText(R.id.huzhu_date12, String.valueOf(hours) + "小时前");
                    } else {
                        helper.setText(R.id.huzhu_date12, String.valueOf(minutes) + "分钟前");
                    }
                }
            } catch (Exception e) {
                helper.setText(R.id.huzhu_date12, c);
            }
            // The introduction is passed through Html.fromHtml, so markup in it is rendered
            // instead of shown as tags.
            helper.setText(R.id.huzhu_message1,item.getField("title"))
                    .setText(R.id.tv_huzhu,item.getField("nicename"))
                    .setText(R.id.huzhu_num1,item.getField("viewnumber"))
                    .setText(R.id.huzhu_date11,item.getField("liuyannumber"))
                    .setText(R.id.huzhu_date13,item.getField("zannum"))
                    .setText(R.id.huzhu_title,Html.fromHtml(item.getField("introduction")));
            ImageView ivphoto = helper.getView(R.id.huzhu_head);
            // The avatar comes from the "images" field, with icon_head_default as the resource
            // given to loadImg.
            loadImg(item.getField("images"), ivphoto, R.mipmap.icon_head_default);
            ImageView iv1 = helper.getView(R.id.huzhu_iv1);
            ImageView iv2 = helper.getView(R.id.huzhu_iv2);
            ImageView iv3 = helper.getView(R.id.huzhu_iv3);
            // With no image, all three thumbnails and the re_img1 count badge are removed from the
            // layout.
            if (TextUtils.isEmpty(item.getField("image"))) {
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                helper.setGone(R.id.re_img1, false);

            } else {
                String str =item.getField("image");
                String splitcharstr=",";
                // Counts commas by the drop in length when they are removed; e.g. "a,b,c,d" has
                // length 7 and 4 without commas, so count is 3 and there are four images.
                int count = (str.length() - str.replace(splitcharstr, "").length())/splitcharstr.length();
                if(count>2){
                    // The badge shows the total number of images, count + 1, and appears only when
                    // there are more than the three thumbnails can show.
                    helper.setText(R.id.re_img1_num,String.valueOf(count+1));
                    helper.setGone(R.id.re_img1, true);
                }else{
                    helper.setGone(R.id.re_img1, false);
                }
                // Two images: the first goes before the first comma and the second is everything
                // after it.
                if (count == 1) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.GONE);
                    int index = item.getField("image").indexOf(",");
                    int index1 = item.getField("image").indexOf(",", index + 1);
                    loadImg(item.getField("image").substring(0, item.getField("image").indexOf(",")), iv1, R.mipmap.logo3);
                    // Takes the rest of the string after the single comma as the second URL.
                    loadImg(item.getField("image").substring(item.getField("image").indexOf(",") + 1, item.getField("image").length()), iv2, R.mipmap.logo3);

                } else if (count == 2) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    int index = item.getField("image").indexOf(",");
                    int index1 = item.getField("image").indexOf(",", index + 1);
                    loadImg(item.getField("image").substring(0, item.getField("image").indexOf(",")), iv1, R.mipmap.logo3);
                    // Three images: the second lies between the two commas and the third runs to
                    // the end of the string.
                    loadImg(item.getField("image").substring(index + 1, index1), iv2, R.mipmap.logo3);
                    loadImg(item.getField("image").substring(index1 + 1, item.getField("image").length()), iv3, R.mipmap.logo3);
                } else if(count>2) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    int index = item.getField("image").indexOf(",");
                    int index1 = item.getField("image").indexOf(",", index + 1);
                    // With four or more images, index2 is the third comma, so the third thumbnail
                    // stops there and later images appear only in the badge count.
                    int index2 = item.getField("image").indexOf(",", index1 + 1);
                    loadImg(item.getField("image").substring(0, item.getField("image").indexOf(",")), iv1, R.mipmap.logo3);
                    loadImg(item.getField("image").substring(index + 1, index1), iv2, R.mipmap.logo3);
                    loadImg(item.getField("image").substring(index1 + 1, index2), iv3, R.mipmap.logo3);
                }else if(count==0){
                    iv1.setVisibility(View.VISIBLE);
                    // A single image leaves iv2 INVISIBLE rather than GONE, so it still takes its
                    // space and iv1 keeps the same width as in the two-image layout.
                    iv2.setVisibility(View.INVISIBLE);
                    iv3.setVisibility(View.GONE);
                    loadImg(item.getField("image"), iv1, R.mipmap.logo3);
                }
            }
        } else if (item.getField("type").equals("6")) {
            relatvie_kejiao.setVisibility(View.GONE);
            re_zhaopin1.setVisibility(View.GONE);
            re_zhuanmai2.setVisibility(View.GONE);
            re_qiuzhi1.setVisibility(View.GONE);
            re_qiugou2.setVisibility(View.GONE);
            relatvie_huzhu.setVisibility(View.GONE);
            // Type 6 repeats the type 5 layout using the zhaoduixiang views, the duixiang_head
            // avatar and the re_img2 badge.
            relatvie_zhaoduixiang.setVisibility(View.VISIBLE);
            relatvie_changshuo.setVisibility(View.GONE);

            //获取当前时间
            Date currentTime = new Date();
            //定义显示时间模式
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString = formatter.format(currentTime);
            // 定义时间格式
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Same ten-character precondition on creattime; the relative age goes to
            // zhaoduixiang_date12.
            String c = item.getField("creattime").substring(0, 10);
            try {
                // 用当前时间和服务器的最后一次时间做比较
                Date d1 = df.parse(dateString);
                Date d2 = df.parse(item.getField("creattime"));
                // 想得到天的时间差，需要以天为单位，其他时分秒以此类推
                long diff = d1.getTime() - d2.getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                if (days >= 1) {
                    helper.setText(R.id.zhaoduixiang_date12, c);
                } else {
                    if (hours >= 1) {
                        helper.setText(R.id.zhaoduixiang_date12, String.valueOf(hours) + "小时前");
                    } else {
                        helper.setText(R.id.zhaoduixiang_date12, String.valueOf(minutes) + "分钟前");
                    }
                }
            } catch (Exception e) {
                helper.setText(R.id.zhaoduixiang_date12, c);
            }
            // Nickname goes to tv_duixiang; the introduction is rendered as HTML as in type 5.
            helper.setText(R.id.zhaoduixiang_message1,item.getField("title"))
                    .setText(R.id.zhaoduixiang_num1,item.getField("viewnumber"))
                    .setText(R.id.tv_duixiang,item.getField("nicename"))
                    .setText(R.id.zhaoduixiang_date11,item.getField("liuyannumber"))
                    .setText(R.id.zhaoduixiang_date13,item.getField("zannum"))
                    .setText(R.id.zhaoduixiang_title,Html.fromHtml(item.getField("introduction")));
            ImageView ivphoto = helper.getView(R.id.duixiang_head);
            // Avatar loading matches type 5: the "images" field with icon_head_default.
            loadImg(item.getField("images"), ivphoto, R.mipmap.icon_head_default);
            ImageView iv1 = helper.getView(R.id.zhaoduixiang_iv1);
            ImageView iv2 = helper.getView(R.id.zhaoduixiang_iv2);
            ImageView iv3 = helper.getView(R.id.zhaoduixiang_iv3);
            if (TextUtils.isEmpty(item.getField("image"))) {

                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                helper.setGone(R.id.re_img2, false);

            } else {
                String str =item.getField("image");
                String splitcharstr=",";
                // Same comma count as type 5; e.g. "a,b" gives count 1 and two thumbnails.
                int count = (str.length() - str.replace(splitcharstr, "").length())/splitcharstr.length();
                if(count>2){
                    // The re_img2 badge shows count + 1 only when there are more than three
                    // images.
                    helper.setText(R.id.re_img2_num,String.valueOf(count+1));
                    helper.setGone(R.id.re_img2, true);
                }else{
                    helper.setGone(R.id.re_img2, false);
                }
                if (count == 1) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.GONE);
                    int index = item.getField("image").indexOf(",");
                    int index1 = item.getField("image").indexOf(",", index + 1);
                    loadImg(item.getField("image").substring(0, item.getField("image").indexOf(",")), iv1, R.mipmap.logo3);
                    loadImg(item.getField("image").substring(item.getField("image").indexOf(",") + 1, item.getField("image").length()), iv2, R.mipmap.logo3);

                } else if (count == 2) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    int index = item.getField("image").indexOf(",");
                    int index1 = item.getField("image").indexOf(",", index + 1);
                    loadImg(item.getField("image").substring(0, item.getField("image").indexOf(",")), iv1, R.mipmap.logo3);
                    loadImg(item.getField("image").substring(index + 1, index1), iv2, R.mipmap.logo3);
                    loadImg(item.getField("image").substring(index1 + 1, item.getField("image").length()), iv3, R.mipmap.logo3);
                } else if(count>2) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    int index = item.getField("image").indexOf(",");
                    int index1 = item.getField("image").indexOf(",", index + 1);
                    // Only the first three URLs are loaded; index2 bounds the third, as in type 5.
                    int index2 = item.getField("image").indexOf(",", index1 + 1);

                    loadImg(item.getField("image").substring(0, item.getField("image").indexOf(",")), iv1, R.mipmap.logo3);
                    loadImg(item.getField("image").substring(index + 1, index1), iv2, R.mipmap.logo3);
                    loadImg(item.getField("image").substring(index1 + 1, index2), iv3, R.mipmap.logo3);
                }else if(count==0){
                    iv1.setVisibility(View.VISIBLE);
                    // A single image keeps iv2's space with INVISIBLE, as in type 5.
                    iv2.setVisibility(View.INVISIBLE);
                    iv3.setVisibility(View.GONE);
                    loadImg(item.getField("image"), iv1, R.mipmap.logo3);
                }

            }

        } else if (item.getField("type").equals("7")) {
            relatvie_kejiao.setVisibility(View.GONE);
            re_zhaopin1.setVisibility(View.GONE);
            re_zhuanmai2.setVisibility(View.GONE);
            re_qiuzhi1.setVisibility(View.GONE);
            re_qiugou2.setVisibility(View.GONE);
            relatvie_huzhu.setVisibility(View.GONE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            // Type 7 shows relatvie_changshuo with the same age, counter and thumbnail logic as
            // types 5 and 6, but with no avatar or nickname.
            relatvie_changshuo.setVisibility(View.VISIBLE);

            //获取当前时间
            Date currentTime = new Date();
            //定义显示时间模式
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString = formatter.format(currentTime);
            // 定义时间格式
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Same ten-character precondition; the relative age goes to changshuo_date12.
            String c = item.getField("creattime").substring(0, 10);
            try {
                // 用当前时间和服务器的最后一次时间做比较
                Date d1 = df.parse(dateString);
                Date d2 = df.parse(item.getField("creattime"));
                // 想得到天的时间差，需要以天为单位，其他时分秒以此类推
                long diff = d1.getTime() - d2.getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                if (days >= 1) {
                    helper.setText(R.id.changshuo_date12, c);
                } else {
                    if (hours >= 1) {
                        helper.setText(R.id.changshuo_date12, String.valueOf(hours) + "小时前");
                    } else {
                        helper.setText(R.id.changshuo_date12, String.valueOf(minutes) + "分钟前");
                    }
                }
            } catch (Exception e) {
                helper.setText(R.id.changshuo_date12, c);
            }
            // No tv_ nickname view is set for this type; the introduction is still rendered as
            // HTML.
            helper.setText(R.id.changshuo_message1,item.getField("title"))
                    .setText(R.id.changshuo_num1,item.getField("viewnumber"))
                    .setText(R.id.changshuo_date11,item.getField("liuyannumber"))
                    .setText(R.id.changshuo_date13,item.getField("zannum"))
                    .setText(R.id.changshuo_title,Html.fromHtml(item.getField("introduction")));
            ImageView iv1 = helper.getView(R.id.changshuo_iv1);
            ImageView iv2 = helper.getView(R.id.changshuo_iv2);
            ImageView iv3 = helper.getView(R.id.changshuo_iv3);
            if (TextUtils.isEmpty(item.getField("image"))) {

                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                // With no image, the re_img3 badge is removed along with all three thumbnails.
                helper.setGone(R.id.re_img3, false);

            } else {
                String str =item.getField("image");
                String splitcharstr=",";
                // Same comma count; e.g. "a,b,c" gives count 2, which fills all three thumbnails
                // and keeps re_img3 hidden.
                int count = (str.length() - str.replace(splitcharstr, "").length())/splitcharstr.length();
                if(count>2){
                    // The badge re_img3_num shows the total image count when count exceeds 2.
                    helper.setText(R.id.re_img3_num,String.valueOf(count+1));
                    helper.setGone(R.id.re_img3, true);
                }else{
                    helper.setGone(R.id.re_img3, false);
                }
                if (count == 1) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.GONE);
                    int index = item.getField("image").indexOf(",");
                    int index1 = item.getField("image").indexOf(",", index + 1);
                    loadImg(item.getField("image").substring(0, item.getField("image").indexOf(",")), iv1, R.mipmap.logo3);
                    // Two images split at the single comma, the second running to the end of the
                    // string.
                    loadImg(item.getField("image").substring(item.getField("image").indexOf(",") + 1, item.getField("image").length()), iv2, R.mipmap.logo3);

                } else if (count ==2) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    int index = item.getField("image").indexOf(",");
                    int index1 = item.getField("image").indexOf(",", index + 1);
                    loadImg(item.getField("image").substring(0, item.getField("image").indexOf(",")), iv1, R.mipmap.logo3);
                    loadImg(item.getField("image").substring(index + 1, index1), iv2, R.mipmap.logo3);
                    // Three images: the third runs from after the second comma to the end of the
                    // string.
                    loadImg(item.getField("image").substring(index1 + 1, item.getField("image").length()), iv3, R.mipmap.logo3);
                } else if(count>2) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    int index = item.getField("image").indexOf(",");
                    int index1 = item.getField("image").indexOf(",", index + 1);
                    int index2 = item.getField("image").indexOf(",", index1 + 1);

                    loadImg(item.getField("image").substring(0, item.getField("image").indexOf(",")), iv1, R.mipmap.logo3);
                    loadImg(item.getField("image").substring(index + 1, index1), iv2, R.mipmap.logo3);
                    // Four or more images: the third thumbnail stops at the third comma.
                    loadImg(item.getField("image").substring(index1 + 1, index2), iv3, R.mipmap.logo3);
                }else if(count==0){
                    iv1.setVisibility(View.VISIBLE);
                    // A single image leaves iv2 INVISIBLE so iv1 keeps its position and width.
                    iv2.setVisibility(View.INVISIBLE);
                    iv3.setVisibility(View.GONE);
                    loadImg(item.getField("image"), iv1, R.mipmap.logo3);
                }
            }

        }

    }

}
