/*
 * Binds each BaseEntity row of a mixed list into one item layout that holds eight RelativeLayout
 * sections, and uses the entity's "type" field, "0" through "7", to pick which section is shown
 * and filled. The base adapter calls convert for every row it binds. convert first registers click
 * listeners on all eight sections, then hides every section except the matching one and writes
 * that section's texts and images from the entity's string fields. Types "0", "5", "6" and "7"
 * turn "creattime" into a relative time label. Types "5", "6" and "7" also split a comma-separated
 * "image" field across three thumbnails plus a total-count badge. All picture loading goes through
 * the inherited loadImg, which takes a fallback drawable.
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
 * Adapter over BaseEntity rows whose fields are read by string key; it keeps no state of its own
 * beyond what BaseEntityAdapter holds.
 */
public class AhuzhuAdapter extends BaseEntityAdapter {


    /**
     * The layout passed in must contain every view id that convert looks up, because each branch
     * reads views from all eight sections of the same item layout.
     */
    public AhuzhuAdapter(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }



    /**
     * Runs once per bind, so views come from a recycled holder. Every handled branch therefore
     * sets the visibility of all eight sections, not only the one it shows. Otherwise a row that
     * last showed a different type would keep that old section visible.
     */
    @Override
    protected void convert(BaseViewHolder holder, BaseEntity entity) {
        // All eight section containers are fetched before branching, because every branch needs
        // each of them to set its visibility.
        RelativeLayout relatvie_kejiao = holder.getView(R.id.relatvie_ke);
        RelativeLayout re_zhaopin1 = holder.getView(R.id.re_zhaopin1);
        RelativeLayout re_zhuanmai2 = holder.getView(R.id.re_zhuanmai2);
        RelativeLayout re_qiuzhi1 = holder.getView(R.id.re_qiuzhi1);
        RelativeLayout re_qiugou2 = holder.getView(R.id.re_qiugou2);
        RelativeLayout relatvie_huzhu = holder.getView(R.id.relatvie_huzhu2);
        RelativeLayout relatvie_zhaoduixiang = holder.getView(R.id.relatvie_zhaoduixiang2);
        RelativeLayout relatvie_changshuo = holder.getView(R.id.relatvie_changshuo);

        // Listeners are registered for every section on each bind. Only the visible one can
        // receive taps, and the base library reports the tapped view's id to the child-click
        // listener, so a handler tells the row kind apart by that id.
        holder.addOnClickListener(R.id.relatvie_ke);
        holder.addOnClickListener(R.id.re_zhaopin1);
        holder.addOnClickListener(R.id.re_zhuanmai2);
        holder.addOnClickListener(R.id.re_qiuzhi1);
        holder.addOnClickListener(R.id.re_qiugou2);
        holder.addOnClickListener(R.id.relatvie_huzhu2);
        holder.addOnClickListener(R.id.relatvie_zhaoduixiang2);
        holder.addOnClickListener(R.id.relatvie_changshuo);
        // Type "0": shows the relatvie_ke section with title, counters, a relative post time and
        // one cover image.
        if (entity.getField("type").equals("0")) {

            relatvie_kejiao.setVisibility(View.VISIBLE);
            re_zhaopin1.setVisibility(View.GONE);
            re_zhuanmai2.setVisibility(View.GONE);
            re_qiuzhi1.setVisibility(View.GONE);
            re_qiugou2.setVisibility(View.GONE);
            relatvie_huzhu.setVisibility(View.GONE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            relatvie_changshuo.setVisibility(View.GONE);




            //获取系统现在时间
            Date currentTime = new Date();
            // The current time is formatted and then parsed back with the same pattern. This drops
            // milliseconds, so both Dates below have whole-second precision and diff is a clean
            // difference of two second-resolution stamps.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString1 = formatter.format(currentTime);


            /**
             *时间差计算
             */
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Takes the first ten characters of creattime, the yyyy-MM-dd part of the pattern.
            // This runs outside the try, so a creattime shorter than ten characters throws
            // StringIndexOutOfBoundsException out of convert instead of being swallowed below.
            String timeactivity = entity.getField("creattime").substring(0, 10);

            try {
                Date d1 = (Date) df.parse(dateString1);
                // If creattime does not match "yyyy-MM-dd HH:mm:ss", parse throws ParseException.
                // The empty catch then skips the rest, and kejiao_date12 keeps whatever text the
                // recycled view had.
                Date d2 = (Date) df.parse(entity.getField("creattime"));
                long diff = d1.getTime() - d2.getTime();
                // Integer division splits diff into whole days, leftover hours and leftover
                // minutes (one day is 86,400,000 ms, which fits in int). Example: 7,500,000 ms
                // gives days 0, hours 2 and minutes 5. Example: 93,900,000 ms gives days 1. A
                // creattime in the future makes diff negative, so days and hours truncate toward
                // zero and the minutes branch runs.
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                // One day or more shows the plain date, for example "2023-05-01". Otherwise, one
                // hour or more shows "N小时前" (hours ago). Otherwise it shows "N分钟前" (minutes ago).
                // The 7,500,000 ms example shows "2小时前", and 90,000 ms shows "1分钟前".
                if (days >= 1) {
                    holder.setText(R.id.kejiao_date12, timeactivity);


                } else {
                    if (hours >= 1) {
                        holder.setText(R.id.kejiao_date12, String.valueOf(hours) +"小时前");



                    } else {
                        holder.setText(R.id.kejiao_date12, String.valueOf(minutes) + "分钟前");

                    }
                }
            } catch (Exception e) {

            }


            // BaseViewHolder.setText returns the holder, so the four counters and the title are
            // set in one chain. Each value is shown as the raw string from the entity.
            holder.setText(R.id.kejiao_name1, entity.getField("title"))
                    .setText(R.id.kejiao_num1, entity.getField("viewnumber"))
                    .setText(R.id.kejiao_date11, entity.getField("liuyannumber"))
                    .setText(R.id.kejiao_date13, entity.getField("zannum"));
            // Only one cover is shown. With no image, loadImg gets an empty path together with the
            // logo3 fallback. With several comma-separated paths, only the text before the first
            // comma is used, so "a.jpg,b.jpg" loads "a.jpg".
            final ImageView iv = holder.getView(R.id.kejiao_iv1);
            if (TextUtils.isEmpty(entity.getField("image"))) {
                loadImg("", iv, R.mipmap.logo3);

            } else {
                if (entity.getField("image").contains(",")) {
                    loadImg(entity.getField("image").substring(0, entity.getField("image").indexOf(",")), iv, R.mipmap.logo3);
                } else {
                    loadImg(entity.getField("image"), iv, R.mipmap.logo3);

                }

            }
        } else if (entity.getField("type").equals("1")) {

            // Type "1": shows the re_qiuzhi1 section and fills only its title and the "gongzi"
            // value. It has no time label and no images.
            relatvie_kejiao.setVisibility(View.GONE);
            re_zhaopin1.setVisibility(View.GONE);
            re_zhuanmai2.setVisibility(View.GONE);
            re_qiuzhi1.setVisibility(View.VISIBLE);
            re_qiugou2.setVisibility(View.GONE);
            relatvie_huzhu.setVisibility(View.GONE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            relatvie_changshuo.setVisibility(View.GONE);


            holder.setText(R.id.ershou_message1, entity.getField("title"))
                    .setText(R.id.ershou_price1, entity.getField("gongzi"));

        } else if (entity.getField("type").equals("2")) {
            // Type "2": shows the re_zhaopin1 section with the same two fields as type "1",
            // written into the zhaopin_ ids.
            relatvie_kejiao.setVisibility(View.GONE);
            re_zhaopin1.setVisibility(View.VISIBLE);
            re_zhuanmai2.setVisibility(View.GONE);
            re_qiuzhi1.setVisibility(View.GONE);
            re_qiugou2.setVisibility(View.GONE);
            relatvie_huzhu.setVisibility(View.GONE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            relatvie_changshuo.setVisibility(View.GONE);


            holder.setText(R.id.zhaopin_message1, entity.getField("title"))
                    .setText(R.id.zhaopin_price1, entity.getField("gongzi"));

        } else if (entity.getField("type").equals("3")) {
            // Type "3": shows the re_zhuanmai2 section and sets only the title, into
            // zhaopin_message2.
            relatvie_kejiao.setVisibility(View.GONE);
            re_zhaopin1.setVisibility(View.GONE);
            re_zhuanmai2.setVisibility(View.VISIBLE);
            re_qiuzhi1.setVisibility(View.GONE);
            re_qiugou2.setVisibility(View.GONE);
            relatvie_huzhu.setVisibility(View.GONE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            relatvie_changshuo.setVisibility(View.GONE);



            holder.setText(R.id.zhaopin_message2, entity.getField("title"));



        } else if (entity.getField("type").equals("4")) {
            // Type "4": shows the re_qiugou2 section and sets only the title, into
            // ershou_message2.
            relatvie_kejiao.setVisibility(View.GONE);
            re_zhaopin1.setVisibility(View.GONE);
            re_zhuanmai2.setVisibility(View.GONE);
            re_qiuzhi1.setVisibility(View.GONE);
            re_qiugou2.setVisibility(View.VISIBLE);
            relatvie_huzhu.setVisibility(View.GONE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            relatvie_changshuo.setVisibility(View.GONE);


            holder.setText(R.id.ershou_message2, entity.getField("title"));

        } else if (entity.getField("type").equals("5")) {
            // Type "5": shows the relatvie_huzhu2 section. It repeats the type "0" time logic
            // against huzhu_date12 and then lays out up to three images plus a count badge.
            relatvie_kejiao.setVisibility(View.GONE);
            re_zhaopin1.setVisibility(View.GONE);
            re_zhuanmai2.setVisibility(View.GONE);
            re_qiuzhi1.setVisibility(View.GONE);
            re_qiugou2.setVisibility(View.GONE);
            relatvie_huzhu.setVisibility(View.VISIBLE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            relatvie_changshuo.setVisibility(View.GONE);


            //获取系统现在时间
            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString1 = formatter.format(currentTime);


            /**
             *时间差计算
             */
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Same ten-character date cut as in type "0", also outside the try, so the same length
            // requirement on creattime applies.
            String timeactivity = entity.getField("creattime").substring(0, 10);

            try {
                Date d1 = (Date) df.parse(dateString1);
                Date d2 = (Date) df.parse(entity.getField("creattime"));
                long diff = d1.getTime() - d2.getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                // Same thresholds as type "0": the date for a day or more, then hours, then
                // minutes, all written to huzhu_date12.
                if (days >= 1) {
                    holder.setText(R.id.huzhu_date12, timeactivity);

                } else {

                    if (hours >= 1) {
                        holder.setText(R.id.huzhu_date12, String.valueOf(hours) +"小时前");


                    } else {
                        holder.setText(R.id.huzhu_date12, String.valueOf(minutes) + "分钟前");

                    }
                }
            } catch (Exception e) {

            }


            // "introduction" goes through Html.fromHtml, so HTML tags in it show as styled text
            // rather than literal markup. "nicename" fills the author label.
            holder.setText(R.id.huzhu_message1, entity.getField("title"))
                    .setText(R.id.tv_huzhu, entity.getField("nicename"))
                    .setText(R.id.huzhu_num1, entity.getField("viewnumber"))
                    .setText(R.id.huzhu_date11, entity.getField("liuyannumber"))
                    .setText(R.id.huzhu_date13, entity.getField("zannum"))
                    .setText(R.id.huzhu_title, Html.fromHtml(entity.getField("introduction")))


            ;

            // The avatar comes from the "images" field, which is separate from the "image" gallery
            // list below, and falls back to icon_head_default.
            final ImageView head = holder.getView(R.id.huzhu_head);
            loadImg(entity.getField("images"), head, R.mipmap.icon_head_default);
            final ImageView iv1 = holder.getView(R.id.huzhu_iv1);
            final ImageView iv2 = holder.getView(R.id.huzhu_iv2);
            final ImageView iv3 = holder.getView(R.id.huzhu_iv3);




            // With no gallery paths, all three thumbnails and the re_img1 badge are hidden.
            // BaseViewHolder.setGone(id, false) sets the view GONE, and true makes it VISIBLE.
            if (TextUtils.isEmpty(entity.getField("image"))) {
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                holder.setGone(R.id.re_img1,false);
            } else {

                // The comma count is the length lost when every "," is removed, divided by the
                // separator length of one. For example, "a,b,c,d" has length 7, and "abcd" has
                // length 4, which gives 3.
                String str = entity.getField("image");
                String target=",";
                // 逗号个数，即图片数减一
                int substringCount = (str.length()-str.replace(target,"").length())/target.length();

                // More than two commas means more than three images, but only three thumbnails
                // exist. In that case the badge shows the full image count: "a,b,c,d" gives count
                // 3 and badge "4". Otherwise the badge is hidden.
                if (substringCount>2){
                    holder.setText(R.id.re_img1_num,String.valueOf(substringCount+1));
                    holder.setGone(R.id.re_img1,true);
                }else {
                    holder.setGone(R.id.re_img1,false);
                }


                // One comma: the path before it goes to iv1 and the rest goes to iv2, while iv3 is
                // hidden. "a,b" loads "a" and "b".
                if (substringCount == 1) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.GONE);
                    int index = entity.getField("image").indexOf(",");
                    entity.getField("image").indexOf(",", index + 1);
                    loadImg(entity.getField("image").substring(0, entity.getField("image").indexOf(",")), iv1, R.mipmap.logo3);

                    loadImg(entity.getField("image").substring(entity.getField("image").indexOf(",") + 1, entity.getField("image").length()), iv2, R.mipmap.logo3);

                } else if (substringCount == 2) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    // Two commas: index and index1 are the first and second comma positions, and
                    // they cut the string into three paths. For "a,b,c", index is 1 and index1 is
                    // 3, giving "a", "b" and "c".
                    int index = entity.getField("image").indexOf(",");
                    int index1 = entity.getField("image").indexOf(",", index + 1);


                    loadImg(entity.getField("image").substring(0, entity.getField("image").indexOf(",")), iv1, R.mipmap.logo3);
                    loadImg(entity.getField("image").substring(index + 1, index1), iv2, R.mipmap.logo3);
                    loadImg(entity.getField("image").substring(index1 + 1, entity.getField("image").length()), iv3, R.mipmap.logo3);
                }else if (substringCount>2){
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    // Three or more commas: index2, the third comma, ends the third path, so only
                    // the first three images load. For "a,b,c,d,e", the commas sit at 1, 3 and 5,
                    // so "a", "b" and "c" load and the badge reads "5".
                    int index = entity.getField("image").indexOf(",");
                    int index1 = entity.getField("image").indexOf(",", index + 1);
                    int index2 = entity.getField("image").indexOf(",", index1 + 1);


                    loadImg(entity.getField("image").substring(0, entity.getField("image").indexOf(",")), iv1, R.mipmap.logo3);
                    loadImg(entity.getField("image").substring(index + 1, index1), iv2, R.mipmap.logo3);
                    loadImg(entity.getField("image").substring(index1 + 1, index2), iv3, R.mipmap.logo3);
                }
                else if (substringCount == 0) {
                    // A single image with no comma loads whole into iv1. iv2 is made INVISIBLE,
                    // which keeps its space in the layout, while iv3 is GONE and takes none.
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.INVISIBLE);
                    iv3.setVisibility(View.GONE);

                    loadImg(entity.getField("image"), iv1, R.mipmap.logo3);

                }


            }
        } else if (entity.getField("type").equals("6")) {
            // Type "6": shows the relatvie_zhaoduixiang2 section. It uses the same time, text,
            // avatar and gallery logic as type "5", but with the zhaoduixiang_ ids, the
            // duixiang_head avatar and the re_img2 badge.
            relatvie_kejiao.setVisibility(View.GONE);
            re_zhaopin1.setVisibility(View.GONE);
            re_zhuanmai2.setVisibility(View.GONE);
            re_qiuzhi1.setVisibility(View.GONE);
            re_qiugou2.setVisibility(View.GONE);
            relatvie_huzhu.setVisibility(View.GONE);
            relatvie_zhaoduixiang.setVisibility(View.VISIBLE);
            relatvie_changshuo.setVisibility(View.GONE);


            //获取系统现在时间
            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString1 = formatter.format(currentTime);


            /**
             *时间差计算
             */
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Same ten-character date cut outside the try, so creattime must have at least ten
            // characters here too.
            String timeactivity = entity.getField("creattime").substring(0, 10);

            try {
                Date d1 = (Date) df.parse(dateString1);
                Date d2 = (Date) df.parse(entity.getField("creattime"));
                long diff = d1.getTime() - d2.getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                // Same day/hour/minute thresholds as the other timed types, written to
                // zhaoduixiang_date12.
                if (days >= 1) {
                    holder.setText(R.id.zhaoduixiang_date12, timeactivity);

                } else {

                    if (hours >= 1) {
                        holder.setText(R.id.zhaoduixiang_date12, String.valueOf(hours) + "小时前");


                    } else {
                        holder.setText(R.id.zhaoduixiang_date12, String.valueOf(minutes) + "分钟前");

                    }
                }
            } catch (Exception e) {

            }

            // Same chained text fields as type "5". "nicename" goes to tv_duixiang and
            // "introduction" is rendered from HTML.
            holder.setText(R.id.zhaoduixiang_message1, entity.getField("title"))
                    .setText(R.id.zhaoduixiang_num1, entity.getField("viewnumber"))
                    .setText(R.id.tv_duixiang, entity.getField("nicename"))
                    .setText(R.id.zhaoduixiang_date11, entity.getField("liuyannumber"))
                    .setText(R.id.zhaoduixiang_date13, entity.getField("zannum"))
                    .setText(R.id.zhaoduixiang_title, Html.fromHtml(entity.getField("introduction")))


            ;

            // The avatar again comes from "images" with the default head icon as fallback,
            // independent of the gallery field.
            final ImageView head = holder.getView(R.id.duixiang_head);
            loadImg(entity.getField("images"), head, R.mipmap.icon_head_default);
            final ImageView iv1 = holder.getView(R.id.zhaoduixiang_iv1);
            final ImageView iv2 = holder.getView(R.id.zhaoduixiang_iv2);
            final ImageView iv3 = holder.getView(R.id.zhaoduixiang_iv3);

            // With no gallery paths, the three thumbnails and the re_img2 badge are hidden.
            if (TextUtils.isEmpty(entity.getField("image"))) {
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                holder.setGone(R.id.re_img2,false);
            } else {

                // The comma count is derived the same way as in type "5": "a,b,c,d,e" has length 9
                // and length 5 once commas are removed, giving 4.
                String str = entity.getField("image");
                String target=",";
                // 逗号个数，即图片数减一
                int substringCount = (str.length()-str.replace(target,"").length())/target.length();
                // The re_img2 badge appears only when there are more than three images, and it
                // carries the total count (comma count plus one).
                if (substringCount>2){
                    holder.setText(R.id.re_img2_num,String.valueOf(substringCount+1));
                    holder.setGone(R.id.re_img2,true);
                }else {
                    holder.setGone(R.id.re_img2,false);
                }
                // Same split rules as type "5": one comma fills two thumbnails, two commas fill
                // three, and more commas fill the first three only.
                if (substringCount == 1) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.GONE);
                    int index = entity.getField("image").indexOf(",");
                    entity.getField("image").indexOf(",", index + 1);
                    loadImg(entity.getField("image").substring(0, entity.getField("image").indexOf(",")), iv1, R.mipmap.logo3);

                    loadImg(entity.getField("image").substring(entity.getField("image").indexOf(",") + 1, entity.getField("image").length()), iv2, R.mipmap.logo3);

                } else if (substringCount == 2) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    int index = entity.getField("image").indexOf(",");
                    int index1 = entity.getField("image").indexOf(",", index + 1);


                    loadImg(entity.getField("image").substring(0, entity.getField("image").indexOf(",")), iv1, R.mipmap.logo3);
                    loadImg(entity.getField("image").substring(index + 1, index1), iv2, R.mipmap.logo3);
                    loadImg(entity.getField("image").substring(index1 + 1, entity.getField("image").length()), iv3, R.mipmap.logo3);
                }else if (substringCount>2){
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    int index = entity.getField("image").indexOf(",");
                    int index1 = entity.getField("image").indexOf(",", index + 1);
                    int index2 = entity.getField("image").indexOf(",", index1 + 1);

                    loadImg(entity.getField("image").substring(0, entity.getField("image").indexOf(",")), iv1, R.mipmap.logo3);
                    loadImg(entity.getField("image").substring(index + 1, index1), iv2, R.mipmap.logo3);
                    loadImg(entity.getField("image").substring(index1 + 1, index2), iv3, R.mipmap.logo3);
                }

                else if (substringCount == 0) {
                    // A lone path fills iv1, with iv2 kept as invisible space and iv3 removed from
                    // the layout.
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.INVISIBLE);
                    iv3.setVisibility(View.GONE);

                    loadImg(entity.getField("image"), iv1, R.mipmap.logo3);

                }

            }
        } else if (entity.getField("type").equals("7")) {
            // Type "7": shows the relatvie_changshuo section. It uses the same time label and
            // gallery handling with the changshuo_ ids and the re_img3 badge, and has no nickname
            // or avatar.
            relatvie_kejiao.setVisibility(View.GONE);
            re_zhaopin1.setVisibility(View.GONE);
            re_zhuanmai2.setVisibility(View.GONE);
            re_qiuzhi1.setVisibility(View.GONE);
            re_qiugou2.setVisibility(View.GONE);
            relatvie_huzhu.setVisibility(View.GONE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            relatvie_changshuo.setVisibility(View.VISIBLE);


            //获取系统现在时间
            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString1 = formatter.format(currentTime);


            /**
             *时间差计算
             */
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Same ten-character date cut outside the try as the other timed types.
            String timeactivity = entity.getField("creattime").substring(0, 10);

            try {
                Date d1 = (Date) df.parse(dateString1);
                Date d2 = (Date) df.parse(entity.getField("creattime"));
                long diff = d1.getTime() - d2.getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                // Same relative-time thresholds, written to changshuo_date12. A parse failure
                // leaves the label unchanged.
                if (days >= 1) {
                    holder.setText(R.id.changshuo_date12, timeactivity);

                } else {

                    if (hours >= 1) {
                        holder.setText(R.id.changshuo_date12, String.valueOf(hours) + "小时前");


                    } else {
                        holder.setText(R.id.changshuo_date12, String.valueOf(minutes) + "分钟前");

                    }
                }
            } catch (Exception e) {

            }

            // Title, view count, comment count, like count and the HTML-rendered introduction.
            // Unlike types "5" and "6", no author name is set.
            holder.setText(R.id.changshuo_message1, entity.getField("title"))
                    .setText(R.id.changshuo_num1, entity.getField("viewnumber"))
                    .setText(R.id.changshuo_date11, entity.getField("liuyannumber"))
                    .setText(R.id.changshuo_date13, entity.getField("zannum"))
                    .setText(R.id.changshuo_title, Html.fromHtml(entity.getField("introduction")))
            ;


            final ImageView iv1 = holder.getView(R.id.changshuo_iv1);
            final ImageView iv2 = holder.getView(R.id.changshuo_iv2);
            final ImageView iv3 = holder.getView(R.id.changshuo_iv3);


            // With no gallery paths, the three thumbnails and the re_img3 badge are hidden.
            if (TextUtils.isEmpty(entity.getField("image"))) {
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                holder.setGone(R.id.re_img3,false);
            } else {

                // Comma counting is the same as in the other gallery types. For example, "x,y" has
                // length 3 and length 2 without commas, giving 1.
                String str = entity.getField("image");
                String target=",";
                // 逗号个数，即图片数减一
                int substringCount = (str.length()-str.replace(target,"").length())/target.length();
                // The re_img3 badge appears only above three images and shows their total. At
                // three or fewer images it is hidden.
                if (substringCount>2){
                    holder.setText(R.id.re_img3_num,String.valueOf(substringCount+1));
                    holder.setGone(R.id.re_img3,true);
                }else {
                    holder.setGone(R.id.re_img3,false);
                }

                // Splitting matches types "5" and "6". With one comma, everything after the first
                // comma becomes iv2's path.
                if (substringCount == 1) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.GONE);
                    int index = entity.getField("image").indexOf(",");
                    entity.getField("image").indexOf(",", index + 1);
                    loadImg(entity.getField("image").substring(0, entity.getField("image").indexOf(",")), iv1, R.mipmap.logo3);

                    loadImg(entity.getField("image").substring(entity.getField("image").indexOf(",") + 1, entity.getField("image").length()), iv2, R.mipmap.logo3);

                } else if (substringCount == 2) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    int index = entity.getField("image").indexOf(",");
                    int index1 = entity.getField("image").indexOf(",", index + 1);


                    loadImg(entity.getField("image").substring(0, entity.getField("image").indexOf(",")), iv1, R.mipmap.logo3);
                    loadImg(entity.getField("image").substring(index + 1, index1), iv2, R.mipmap.logo3);
                    loadImg(entity.getField("image").substring(index1 + 1, entity.getField("image").length()), iv3, R.mipmap.logo3);
                }else if (substringCount>2){
                    // Only three thumbnails exist here too, so paths after the third comma reach
                    // the screen only as the badge count.
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                   int index = entity.getField("image").indexOf(",");
                    int index1 = entity.getField("image").indexOf(",", index + 1);
                    int index2 = entity.getField("image").indexOf(",", index1 + 1);


                    loadImg(entity.getField("image").substring(0, entity.getField("image").indexOf(",")), iv1, R.mipmap.logo3);
                    loadImg(entity.getField("image").substring(index + 1, index1), iv2, R.mipmap.logo3);
                    loadImg(entity.getField("image").substring(index1 + 1, index2), iv3, R.mipmap.logo3);
                }
                else if (substringCount == 0) {
                    // A single path fills iv1. iv2 stays INVISIBLE so its space is kept, and iv3
                    // is GONE.
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.INVISIBLE);
                    iv3.setVisibility(View.GONE);
                    loadImg(entity.getField("image"), iv1, R.mipmap.logo3);

                }


            }

        }
    }


}
