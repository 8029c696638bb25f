/*
 * Binds each list entity into one shared row layout that holds eight alternative panels, choosing
 * the panel from the entity's "type" field ("0" to "7") and hiding the other seven. Every bind
 * registers child click listeners on all eight panels, so the adapter's item-child click callback
 * can tell apart whichever panel is showing. Types 0, 5, 6 and 7 also turn "creattime" into an age
 * label, fill view, comment and like counts, and pass paths from the comma-separated "image" field
 * to the inherited loadImg. Types 1 to 4 set only text. Because rows are recycled, each branch
 * sets the visibility of all eight panels rather than relying on the previous state.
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
 * Row adapter for a mixed feed. The layout passed to the constructor must contain every view id
 * looked up in convert, for all eight panels, since each bind fetches all of them.
 */
public class Action5Adapter extends BaseEntityAdapter {

    /**
     * Hands the row layout id and entity list to the base adapter unchanged; all per-row work
     * happens in convert.
     */
    public Action5Adapter(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Called for each bound row. An entity whose "type" is not one of "0" to "7" matches no
     * branch, so the row keeps whatever panel visibility and content its recycled views last had.
     */
    @Override
    protected void convert(BaseViewHolder holder, BaseEntity field) {
        // All eight panels are fetched on every bind because each branch has to set every one of
        // them, not only its own.
        RelativeLayout relatvie_kejiao =holder.getView(R.id.relatvie_ke);
        RelativeLayout re_zhaopin1 =holder.getView(R.id.re_zhaopin1);
        RelativeLayout re_zhuanmai2 =holder.getView(R.id.re_zhuanmai2);
        RelativeLayout re_qiuzhi1 =holder.getView(R.id.re_qiuzhi1);
        RelativeLayout re_qiugou2 =holder.getView(R.id.re_qiugou2);
        RelativeLayout relatvie_huzhu =holder.getView(R.id.relatvie_huzhu);
        RelativeLayout relatvie_zhaoduixiang =holder.getView(R.id.relatvie_zhaoduixiang);
        RelativeLayout relatvie_changshuo =holder.getView(R.id.relatvie_changshuo);
        // Registering by id lets the base adapter's child click listener tell the panels apart.
        // Hidden panels are registered too, but a GONE view receives no clicks.
        holder.addOnClickListener(R.id.relatvie_ke);
        holder.addOnClickListener(R.id.re_zhaopin1);
        holder.addOnClickListener(R.id.re_zhuanmai2);
        holder.addOnClickListener(R.id.re_qiuzhi1);
        holder.addOnClickListener(R.id.re_qiugou2);
        holder.addOnClickListener(R.id.relatvie_huzhu);
        holder.addOnClickListener(R.id.relatvie_zhaoduixiang);
        holder.addOnClickListener(R.id.relatvie_changshuo);
        // Type "0" shows only the relatvie_ke panel, with an age label, counts and at most one
        // image.
        if (field.getField("type").equals("0")){
            relatvie_kejiao.setVisibility(View.VISIBLE);
            re_zhaopin1.setVisibility(View.GONE);
            re_zhuanmai2.setVisibility(View.GONE);
            re_qiuzhi1.setVisibility(View.GONE);
            re_qiugou2.setVisibility(View.GONE);
            relatvie_huzhu.setVisibility(View.GONE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            relatvie_changshuo.setVisibility(View.GONE);
            // Now is formatted and parsed back with the same pattern, so both timestamps have
            // second precision and are read in the same default time zone before subtracting.
            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date1 = formatter.format(currentTime);
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The first ten characters of creattime, the yyyy-MM-dd date part, are the fallback
            // label. This substring runs before the try, so a creattime shorter than ten
            // characters throws out of convert instead of reaching the catch.
            String c = field.getField("creattime").substring(0, 10);
            try {
                Date d1 = df.parse(date1);
                Date d2 = df.parse(field.getField("creattime"));
                // Elapsed milliseconds. A creattime later than now makes this negative, so neither
                // days nor hours reaches 1 and the minutes branch shows a value of zero or less.
                long diff = d1.getTime() - d2.getTime();
                // 86,400,000 ms per day fits in an int, and long division truncates, so 1 day 23
                // hours still counts as days = 1.
                long days = diff / (1000 * 60 * 60 * 24);
                // Hours and minutes are remainders after whole days and then whole hours. For
                // example, diff = 9,000,000 ms gives days 0, hours 2 and minutes 30, so the label
                // reads 2小时前.
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                // If either parse fails, the catch shows the date part c.
                if (days >= 1)
                    holder.setText(R.id.kejiao_date12,c);
                else if (hours >=1)
                    holder.setText(R.id.kejiao_date12,String.valueOf(hours)+"小时"+"前");
                else
                    holder.setText(R.id.kejiao_date12,String.valueOf(minutes)+"分钟"+"前");
            } catch (Exception e) {
                holder.setText(R.id.kejiao_date12,c);
            }

            // Counts are written as the raw strings from the entity, with no number formatting.
            holder.setText(R.id.kejiao_name1, field.getField("title"))
                    .setText(R.id.kejiao_num1,field.getField("viewnumber"))
                    .setText(R.id.kejiao_date11,field.getField("liuyannumber"))
                    .setText(R.id.kejiao_date13,field.getField("zannum"));
            ImageView iv = holder.getView(R.id.kejiao_iv1);
            // The view's own id is the tag key, so its layout-defined scale type is remembered
            // once per ImageView instance, before any bind can overwrite it with FIT_XY.
            if (iv.getTag(R.id.kejiao_iv1) == null)
                iv.setTag(R.id.kejiao_iv1, iv.getScaleType());
            if(!TextUtils.isEmpty(field.getField("image"))){
                iv.setScaleType((ImageView.ScaleType) iv.getTag(R.id.kejiao_iv1));
                // Only the first entry of a comma-separated list is used here; for "a.jpg,b.jpg"
                // only a.jpg is loaded.
                if(field.getField("image").contains(","))
                    loadImg(field.getField("image").substring(0,field.getField("image").indexOf(",")), iv,R.mipmap.logo3);
                else
                    loadImg(field.getField("image"), iv,R.mipmap.logo3);
            }else {
                // FIT_XY is set only when there is no image; the other branch restores the scale
                // type the view had on its first bind.
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                // An empty path is passed, with logo3 as the fallback resource argument.
                loadImg("", iv,R.mipmap.logo3);
            }
        }else if (field.getField("type").equals("1")){
            // Type "1" shows re_qiuzhi1 and fills its title and gongzi text under ershou ids, with
            // no image or time handling.
            relatvie_kejiao.setVisibility(View.GONE);
            re_zhaopin1.setVisibility(View.GONE);
            re_zhuanmai2.setVisibility(View.GONE);
            re_qiuzhi1.setVisibility(View.VISIBLE);
            re_qiugou2.setVisibility(View.GONE);
            relatvie_huzhu.setVisibility(View.GONE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            relatvie_changshuo.setVisibility(View.GONE);
            holder.setText(R.id.ershou_message1, field.getField("title"))
                    .setText(R.id.ershou_price1,field.getField("gongzi"));
        }else if (field.getField("type").equals("2")){
            // Type "2" uses the re_zhaopin1 panel with the same two text fields, title and gongzi,
            // under zhaopin ids.
            relatvie_kejiao.setVisibility(View.GONE);
            re_zhaopin1.setVisibility(View.VISIBLE);
            re_zhuanmai2.setVisibility(View.GONE);
            re_qiuzhi1.setVisibility(View.GONE);
            re_qiugou2.setVisibility(View.GONE);
            relatvie_huzhu.setVisibility(View.GONE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            relatvie_changshuo.setVisibility(View.GONE);
            holder.setText(R.id.zhaopin_message1, field.getField("title"))
                    .setText(R.id.zhaopin_price1,field.getField("gongzi"));
        }else if (field.getField("type").equals("3")){
            // Type "3" shows re_zhuanmai2 with only the title.
            relatvie_kejiao.setVisibility(View.GONE);
            re_zhaopin1.setVisibility(View.GONE);
            re_zhuanmai2.setVisibility(View.VISIBLE);
            re_qiuzhi1.setVisibility(View.GONE);
            re_qiugou2.setVisibility(View.GONE);
            relatvie_huzhu.setVisibility(View.GONE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            relatvie_changshuo.setVisibility(View.GONE);
            holder.setText(R.id.zhaopin_message2, field.getField("title"));
        }else if (field.getField("type").equals("4")){
            // Type "4" shows re_qiugou2 with only the title.
            relatvie_kejiao.setVisibility(View.GONE);
            re_zhaopin1.setVisibility(View.GONE);
            re_zhuanmai2.setVisibility(View.GONE);
            re_qiuzhi1.setVisibility(View.GONE);
            re_qiugou2.setVisibility(View.VISIBLE);
            relatvie_huzhu.setVisibility(View.GONE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            relatvie_changshuo.setVisibility(View.GONE);
            holder.setText(R.id.ershou_message2, field.getField("title"));
        }else if (field.getField("type").equals("5")){
            // Type "5" shows the relatvie_huzhu panel, with the same age logic as type 0 plus up
            // to three thumbnails and a count badge.
            relatvie_kejiao.setVisibility(View.GONE);
            re_zhaopin1.setVisibility(View.GONE);
            re_zhuanmai2.setVisibility(View.GONE);
            re_qiuzhi1.setVisibility(View.GONE);
            re_qiugou2.setVisibility(View.GONE);
            relatvie_huzhu.setVisibility(View.VISIBLE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            relatvie_changshuo.setVisibility(View.GONE);
            // The same age computation appears in types 0, 5, 6 and 7; only the target view id
            // differs.
            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date1 = formatter.format(currentTime);
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // As in type 0, creattime needs at least ten characters, because this substring runs
            // before the try.
            String c = field.getField("creattime").substring(0, 10);
            try {
                Date d1 = df.parse(date1);
                Date d2 = df.parse(field.getField("creattime"));
                long diff = d1.getTime() - d2.getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                if (days >= 1)
                    holder.setText(R.id.huzhu_date12,c);
                else if (hours >=1)
                    holder.setText(R.id.huzhu_date12,String.valueOf(hours)+"小时"+"前");
                else
                    holder.setText(R.id.huzhu_date12,String.valueOf(minutes)+"分钟"+"前");
            } catch (Exception e) {
                holder.setText(R.id.huzhu_date12,c);
            }
            // Html.fromHtml renders markup in introduction as styled text instead of showing the
            // tags literally.
            holder.setText(R.id.huzhu_message1, field.getField("title"))
                    .setText(R.id.huzhu_num1,field.getField("viewnumber"))
                    .setText(R.id.huzhu_date11,field.getField("liuyannumber"))
                    .setText(R.id.huzhu_date13,field.getField("zannum"))
                    .setText(R.id.huzhu_title,Html.fromHtml(field.getField("introduction")));

            // Up to three thumbnail slots are used; which ones are visible depends on how many
            // commas the image field holds.
            ImageView iv1 = holder.getView(R.id.huzhu_iv1);
            ImageView iv2 = holder.getView(R.id.huzhu_iv2);
            ImageView iv3 = holder.getView(R.id.huzhu_iv3);
            if (TextUtils.isEmpty(field.getField("image"))) {
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                // In BaseViewHolder, setGone(id, false) sets the view to GONE and true makes it
                // VISIBLE, so the badge is hidden when there are no images.
                holder.setGone(R.id.re_img1, false);
            } else {
                // number of commas in the comma-separated image list
                int cc = (field.getField("image").length()-field.getField("image").replace(",","").length())/",".length();
                // The badge appears only for four or more images, where the three slots cannot
                // show them all. For "a,b,c,d", cc is 3 and the badge reads 4.
                if(cc>2) {
                    holder.setText(R.id.re_img1_num, String.valueOf(cc+1));
                    holder.setGone(R.id.re_img1, true);
                }else
                    holder.setGone(R.id.re_img1, false);
                // For two images, "a,b" loads a into iv1 and everything after the first comma, b,
                // into iv2, and iv3 is removed from the layout.
                if(cc==1) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.GONE);
                    int iFirst=field.getField("image").indexOf(",");
                    int iSecond=field.getField("image").indexOf(",",iFirst+1);
                    loadImg(field.getField("image").substring(0,field.getField("image").indexOf(",")), iv1,R.mipmap.logo3);
                    loadImg(field.getField("image").substring(field.getField("image").indexOf(",") + 1, field.getField("image").length()), iv2,R.mipmap.logo3);
                }
                else if(cc==2) {
                    // For three images, "a,b,c" is split at the first and second commas into a, b
                    // and c. A trailing comma, as in "a,b,", counts as a third entry and passes an
                    // empty path for iv3.
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    int iFirst=field.getField("image").indexOf(",");
                    int iSecond=field.getField("image").indexOf(",",iFirst+1);
                    loadImg(field.getField("image").substring(0,field.getField("image").indexOf(",")), iv1,R.mipmap.logo3);
                    loadImg(field.getField("image").substring(iFirst+1,iSecond), iv2,R.mipmap.logo3);
                    loadImg(field.getField("image").substring(iSecond+1,field.getField("image").length()), iv3,R.mipmap.logo3);
                }
                else if(cc>2) {
                    // For four or more entries, only the first three are loaded, each cut between
                    // consecutive commas; the badge set above reports the full count.
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    int iFirst=field.getField("image").indexOf(",");
                    int iSecond=field.getField("image").indexOf(",",iFirst+1);
                    int iThird=field.getField("image").indexOf(",",iSecond+1);
                    loadImg(field.getField("image").substring(0,field.getField("image").indexOf(",")), iv1,R.mipmap.logo3);
                    loadImg(field.getField("image").substring(iFirst+1,iSecond), iv2,R.mipmap.logo3);
                    loadImg(field.getField("image").substring(iSecond+1,iThird), iv3,R.mipmap.logo3);
                }
                else if(cc==0){
                    // With no comma, the whole value is one path loaded into iv1. iv2 is
                    // INVISIBLE, so it keeps its space in the layout, while iv3 is GONE and takes
                    // none.
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.INVISIBLE);
                    iv3.setVisibility(View.GONE);
                    loadImg(field.getField("image"), iv1,R.mipmap.logo3);
                }
            }
        }else if (field.getField("type").equals("6")){
            // Type "6" shows the relatvie_zhaoduixiang panel, bound like type 5 but with
            // zhaoduixiang view ids and the re_img2 badge.
            relatvie_kejiao.setVisibility(View.GONE);
            re_zhaopin1.setVisibility(View.GONE);
            re_zhuanmai2.setVisibility(View.GONE);
            re_qiuzhi1.setVisibility(View.GONE);
            re_qiugou2.setVisibility(View.GONE);
            relatvie_huzhu.setVisibility(View.GONE);
            relatvie_zhaoduixiang.setVisibility(View.VISIBLE);
            relatvie_changshuo.setVisibility(View.GONE);
            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date1 = formatter.format(currentTime);
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // creattime needs at least ten characters here too, since this substring sits outside
            // the try.
            String c = field.getField("creattime").substring(0, 10);
            try {
                Date d1 = df.parse(date1);
                Date d2 = df.parse(field.getField("creattime"));
                long diff = d1.getTime() - d2.getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                if (days >= 1)
                    holder.setText(R.id.zhaoduixiang_date12,c);
                else if (hours >=1)
                    holder.setText(R.id.zhaoduixiang_date12,String.valueOf(hours)+"小时"+"前");
                else
                    holder.setText(R.id.zhaoduixiang_date12,String.valueOf(minutes)+"分钟"+"前");
            } catch (Exception e) {
                holder.setText(R.id.zhaoduixiang_date12,c);
            }
            // The text fields match type 5, with introduction again rendered as HTML.
            holder.setText(R.id.zhaoduixiang_message1, field.getField("title"))
                    .setText(R.id.zhaoduixiang_num1,field.getField("viewnumber"))
                    .setText(R.id.zhaoduixiang_date11,field.getField("liuyannumber"))
                    .setText(R.id.zhaoduixiang_date13,field.getField("zannum"))
                    .setText(R.id.zhaoduixiang_title,Html.fromHtml(field.getField("introduction")));
            ImageView iv1 = holder.getView(R.id.zhaoduixiang_iv1);
            ImageView iv2= holder.getView(R.id.zhaoduixiang_iv2);
            ImageView iv3 = holder.getView(R.id.zhaoduixiang_iv3);
            // With no images the three slots and the re_img2 count badge are hidden.
            if (TextUtils.isEmpty(field.getField("image"))) {
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                holder.setGone(R.id.re_img2, false);
            } else{
                // cc is the comma count, so the entry count is cc + 1; "x" gives 0 and "x,y,z"
                // gives 2.
                int cc = (field.getField("image").length()-field.getField("image").replace(",","").length())/",".length();
                // The re_img2 badge is shown with the total only above three entries.
                if(cc>2) {
                    holder.setText(R.id.re_img2_num, String.valueOf(cc+1));
                    holder.setGone(R.id.re_img2, true);
                }else
                    holder.setGone(R.id.re_img2, false);
                // A cc of 1 fills two slots from the text on each side of the single comma.
                if(cc==1) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.GONE);
                    int iFirst=field.getField("image").indexOf(",");
                    int iSecond=field.getField("image").indexOf(",",iFirst+1);
                    loadImg(field.getField("image").substring(0,field.getField("image").indexOf(",")), iv1,R.mipmap.logo3);
                    loadImg(field.getField("image").substring(field.getField("image").indexOf(",") + 1, field.getField("image").length()), iv2,R.mipmap.logo3);
                }
                else if(cc==2) {
                    // A cc of 2 fills all three slots; the third runs from after the second comma
                    // to the end.
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    int iFirst=field.getField("image").indexOf(",");
                    int iSecond=field.getField("image").indexOf(",",iFirst+1);
                    loadImg(field.getField("image").substring(0,field.getField("image").indexOf(",")), iv1,R.mipmap.logo3);
                    loadImg(field.getField("image").substring(iFirst+1,iSecond), iv2,R.mipmap.logo3);
                    loadImg(field.getField("image").substring(iSecond+1,field.getField("image").length()), iv3,R.mipmap.logo3);
                }
                else if(cc>2) {
                    // A cc above 2 loads the first three entries only, stopping at the third
                    // comma.
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    int iFirst=field.getField("image").indexOf(",");
                    int iSecond=field.getField("image").indexOf(",",iFirst+1);
                    int iThird=field.getField("image").indexOf(",",iSecond+1);
                    loadImg(field.getField("image").substring(0,field.getField("image").indexOf(",")), iv1,R.mipmap.logo3);
                    loadImg(field.getField("image").substring(iFirst+1,iSecond), iv2,R.mipmap.logo3);
                    loadImg(field.getField("image").substring(iSecond+1,iThird), iv3,R.mipmap.logo3);
                }
                else if(cc==0){
                    // For one entry, iv1 shows it, iv2 stays INVISIBLE to keep its space, and iv3
                    // is GONE.
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.INVISIBLE);
                    iv3.setVisibility(View.GONE);
                    loadImg(field.getField("image"), iv1,R.mipmap.logo3);
                }
            }
        }else if (field.getField("type").equals("7")){
            // Type "7" shows the relatvie_changshuo panel, bound like types 5 and 6 with changshuo
            // ids and the re_img3 badge.
            relatvie_kejiao.setVisibility(View.GONE);
            re_zhaopin1.setVisibility(View.GONE);
            re_zhuanmai2.setVisibility(View.GONE);
            re_qiuzhi1.setVisibility(View.GONE);
            re_qiugou2.setVisibility(View.GONE);
            relatvie_huzhu.setVisibility(View.GONE);
            relatvie_zhaoduixiang.setVisibility(View.GONE);
            relatvie_changshuo.setVisibility(View.VISIBLE);
            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date1 = formatter.format(currentTime);
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The date-part fallback is taken before the try, so a creattime shorter than ten
            // characters is not caught here either.
            String c = field.getField("creattime").substring(0, 10);
            try {
                Date d1 = df.parse(date1);
                Date d2 = df.parse(field.getField("creattime"));
                long diff = d1.getTime() - d2.getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                if (days >= 1)
                    holder.setText(R.id.changshuo_date12,c);
                else if (hours >=1)
                    holder.setText(R.id.changshuo_date12,String.valueOf(hours)+"小时"+"前");
                else
                    holder.setText(R.id.changshuo_date12,String.valueOf(minutes)+"分钟"+"前");
            } catch (Exception e) {
                holder.setText(R.id.changshuo_date12,c);
            }
            // Introduction is rendered through Html.fromHtml, as in the other panels with images.
            holder.setText(R.id.changshuo_message1, field.getField("title"))
                    .setText(R.id.changshuo_num1,field.getField("viewnumber"))
                    .setText(R.id.changshuo_date11,field.getField("liuyannumber"))
                    .setText(R.id.changshuo_date13,field.getField("zannum"))
                    .setText(R.id.changshuo_title,Html.fromHtml(field.getField("introduction")));
            // The three changshuo thumbnail slots are filled by the same comma-count rules as type
            // 5.
            ImageView iv1 = holder.getView(R.id.changshuo_iv1);
            ImageView iv2= holder.getView(R.id.changshuo_iv2);
            ImageView iv3 = holder.getView(R.id.changshuo_iv3);
            // With no images the three slots and the re_img3 count badge are hidden.
            if (TextUtils.isEmpty(field.getField("image"))) {
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                holder.setGone(R.id.re_img3, false);
            } else{
                int cc = (field.getField("image").length()-field.getField("image").replace(",","").length())/",".length();
                // For "p1,p2,p3,p4,p5", cc is 4, so re_img3_num reads 5 while only p1 to p3 are
                // loaded below.
                if(cc>2) {
                    holder.setText(R.id.re_img3_num, String.valueOf(cc+1));
                    holder.setGone(R.id.re_img3, true);
                }else
                    holder.setGone(R.id.re_img3, false);
                // Two entries are split at the single comma; the second runs to the end of the
                // string.
                if(cc==1) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.GONE);
                    int iFirst=field.getField("image").indexOf(",");
                    int iSecond=field.getField("image").indexOf(",",iFirst+1);
                    loadImg(field.getField("image").substring(0,field.getField("image").indexOf(",")), iv1,R.mipmap.logo3);
                    loadImg(field.getField("image").substring(field.getField("image").indexOf(",") + 1, field.getField("image").length()), iv2,R.mipmap.logo3);
                }
                else if(cc==2) {
                    // Three entries fill every slot, and an empty third entry from a trailing
                    // comma still reaches loadImg.
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    int iFirst=field.getField("image").indexOf(",");
                    int iSecond=field.getField("image").indexOf(",",iFirst+1);
                    loadImg(field.getField("image").substring(0,field.getField("image").indexOf(",")), iv1,R.mipmap.logo3);
                    loadImg(field.getField("image").substring(iFirst+1,iSecond), iv2,R.mipmap.logo3);
                    loadImg(field.getField("image").substring(iSecond+1,field.getField("image").length()), iv3,R.mipmap.logo3);
                }
                else if(cc>2) {
                    // Loading stops at the third comma, so entries past the third never reach
                    // loadImg.
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    int iFirst=field.getField("image").indexOf(",");
                    int iSecond=field.getField("image").indexOf(",",iFirst+1);
                    int iThird=field.getField("image").indexOf(",",iSecond+1);
                    loadImg(field.getField("image").substring(0,field.getField("image").indexOf(",")), iv1,R.mipmap.logo3);
                    loadImg(field.getField("image").substring(iFirst+1,iSecond), iv2,R.mipmap.logo3);
                    loadImg(field.getField("image").substring(iSecond+1,iThird), iv3,R.mipmap.logo3);
                }
                else if(cc==0){
                    // For a single path, the layout keeps iv2's space by making it INVISIBLE
                    // rather than GONE.
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.INVISIBLE);
                    iv3.setVisibility(View.GONE);
                    loadImg(field.getField("image"), iv1,R.mipmap.logo3);
                }
            }
        }
    }
}
