/*
 * Renders a classified-information list row: a relative publish time, the title, pay text, a
 * coloured type badge and a flow of category tags. Each convert call compares the record's
 * creattime with the current clock and picks a badge for type codes 1 to 4. It then builds a
 * TagAdapter whose tag views come from the inflater kept at construction. Taps on the li_gong view
 * are registered with the adapter, so its item-child click listener receives them.
 */
package com.sc.clb.base.fragments;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * Description:招聘信息
 */
public class Typeinfo1Adapter extends BaseEntityAdapter {
    /**
     * Created from the constructor's Context and used only to inflate R.layout.tv2 for each
     * category tag.
     */
    private LayoutInflater mInflater;
    public Typeinfo1Adapter(int layoutResId, @Nullable List<BaseEntity> data,Context context) {
        super(layoutResId, data);
        mInflater=LayoutInflater.from(context);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BaseEntity item) {
        helper.addOnClickListener(R.id.li_gong);
        java.util.Date currentTime = new java.util.Date();
        SimpleDateFormat formatter= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String datecc = formatter.format(currentTime);

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The first ten characters of a yyyy-MM-dd HH:mm:ss value are its yyyy-MM-dd date part,
        // which is shown for older records.
        String c = item.getField("creattime").substring(0,10);
        // If either time fails to parse, the date part c is shown.
        try{
            Date d1 = df.parse(datecc);
            Date d2 = df.parse(item.getField("creattime"));
            //毫秒ms
            long diff = d1.getTime() - d2.getTime();

            // Worked case: a diff of 5,400,000 ms (90 minutes) gives diffDays 0, diffHours 1 and
            // diffMinutes 30, so the label reads 1小时前. At 45 minutes it reads 45分钟前, and from 24
            // hours on the plain date is shown.
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);
            if (diffDays>=1){
                helper.setText(R.id.time,c);
            }else{
                if (diffHours >=1){
                    helper.setText(R.id.time,String.valueOf(diffHours)+"小时前");
                }else {
                    helper.setText(R.id.time,String.valueOf(diffMinutes)+"分钟前");
                }
            }

        }catch (Exception e){
            helper.setText(R.id.time,c);
        }
        helper.setText(R.id.zhaopin_message1,item.getField("title"))
                .setText(R.id.zhaopin_price1,item.getField("gongzi"));
        final TextView zhaopin = helper.getView(R.id.zhaopin);
        final String type = item.getField("type");
        // Type codes outside 1 to 4 set no text or colour, so the badge keeps whatever was last
        // set on this view.
        if(type.equals("1")){
            zhaopin.setText("求职");
            zhaopin.setBackgroundColor(Color.parseColor("#FEBF69"));
        }else if(type.equals("2")){
            zhaopin.setText("招聘");
            zhaopin.setBackgroundColor(Color.parseColor("#88DD4B"));
        }else if(type.equals("3")){
            zhaopin.setText("转卖");
            zhaopin.setBackgroundColor(Color.parseColor("#88DD4B"));
        }else if(type.equals("4")){
            zhaopin.setText("求购");
            zhaopin.setBackgroundColor(Color.parseColor("#88DD4B"));
        }
        final TagFlowLayout book_flowlayout = helper.getView(R.id.book_flowlayout);

        // With no category names, the tag layout is cleared.
        if (!TextUtils.isEmpty(item.getField("categoryname"))) {
            // The categoryname string is converted by ArrayToListUtil.array2List, and each element
            // of the result becomes one tag.
            book_flowlayout.setAdapter(new TagAdapter<String>(ArrayToListUtil.array2List(item.getField("categoryname"))) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated with the flow layout as parent but not attached, so the
                    // TagFlowLayout adds the returned view itself.
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv2,
                            book_flowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
        } else {
            book_flowlayout.removeAllViews();
        }



    }


}
