/*
 * Binds one list row: a radio image selected by type2, the age of creattime, title and gongzi
 * text, a colored label chosen by type, and category tags in a flow layout. Clicks on the radio
 * image are reported through the adapter's item-child click listener.
 */
package com.sc.clb.base.fragments;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.utils.ArrayToListUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class zhidingAdapter1 extends BaseEntityAdapter {
    private LayoutInflater mInflater;



    /**
     * The inflater from the given context builds each tag view.
     */
    public zhidingAdapter1(int layoutResId, @Nullable List<BaseEntity> data, Context context) {
        super(layoutResId, data);
        mInflater=LayoutInflater.from(context);

    }

    /**
     * Every entity must carry creattime, type2 and type, because equals and substring are called
     * on them directly. creattime needs at least 10 characters, since its date part is cut before
     * the try.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaseEntity baseEntity) {
        baseViewHolder.addOnClickListener(R.id.iv_cart_item_radio);

        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date1 = formatter.format(currentTime);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String c=baseEntity.getField("creattime").substring(0,10);
        // Both times go through the same pattern, so the current time is truncated to whole
        // seconds; a creattime that fails to parse leaves the time view's text as it was.
        try {
            Date d1 = df.parse(date1);
            Date d2 = df.parse(baseEntity.getField("creattime"));

// 当前时间与创建时间相差的时长
            long diff1 = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别
            // Example: 26 hours ago gives daysLong 1, so only the date part is shown. 90 minutes
            // gives 0 days and 1 hour, so the hour text shows 1. 45 minutes gives 0 hours, so the
            // minute text shows 45.
            long daysLong = diff1 / (1000 * 60 * 60 * 24);
            long hours=(diff1-(1000 * 60 * 60 * 24)*daysLong)/(1000 * 60 * 60);
            long minutes=(diff1-(1000 * 60 * 60 * 24)*daysLong-(1000 * 60 * 60)*hours)/(1000*60);

            if(daysLong>=1) {
                baseViewHolder.setText(R.id.time, c);
            }else {
                if (hours >= 1) {
                 baseViewHolder.setText(R.id.time, String.valueOf(hours) + "小时前");
                } else {
                    baseViewHolder.setText(R.id.time, String.valueOf(minutes) + "分钟前");
                }
            }
        }catch (Exception e){

        }


       ImageView ivSelect= baseViewHolder.getView(R.id.iv_cart_item_radio);
        // Only type2 "select" marks the radio image; any other value clears it.
        if(baseEntity.getField("type2").equals("select")){
            ivSelect.setSelected(true);
        }else {
            ivSelect.setSelected(false);
        }


        baseViewHolder
                .setText(R.id.zhaopin_message1, baseEntity.getField("title"))
                .setText(R.id.zhaopin_price1,baseEntity.getField("gongzi"));
        TextView tv= baseViewHolder.getView(R.id.zhaopin);
        // Types 1 to 4 each set a label text and background color; any other type leaves the label
        // as it was.
        if(baseEntity.getField("type").equals("1")){
            tv.setText("求职");
            tv.setBackgroundColor(Color.parseColor("#FEBF69"));
        }else if(baseEntity.getField("type").equals("2")){
            tv.setText("招聘");
            tv.setBackgroundColor(Color.parseColor("#88DD4B"));
        }else  if(baseEntity.getField("type").equals("3")){
            tv.setText("转卖");
            tv.setBackgroundColor(Color.parseColor("#FEBF69"));
        }else  if(baseEntity.getField("type").equals("4")){
            tv.setText("求购");
            tv.setBackgroundColor(Color.parseColor("#88DD4B"));
        }
        // show the category names as tags in the flow layout
        TagFlowLayout book_flowlayout = baseViewHolder.getView(R.id.book_flowlayout);
        // A missing or empty categoryname clears the tags shown in the flow layout.
        if(!TextUtils.isEmpty(baseEntity.getField("categoryname"))){
            // A new tag adapter is set on each bind. Each string from array2List becomes one view
            // inflated from the tv layout with book_flowlayout as parent, but not attached.
            book_flowlayout.setAdapter(new TagAdapter<String>(ArrayToListUtil.array2List(baseEntity.getField("categoryname"))) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, book_flowlayout,false);
                    tv.setText(s);
                    return tv;
                }
            });

        }else {
            book_flowlayout.removeAllViews();
        }

    }

   }
