/*
 * Renders a compact list row whose title is prefixed with a label chosen from the item's type
 * code, 1 through 7, next to the gongzi text. Taps on re_zhaopin1 are forwarded to the adapter's
 * child-click listener.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

public class Typeinfo1Adapter2 extends BaseEntityAdapter {
    public Typeinfo1Adapter2(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BaseEntity item) {
        helper.addOnClickListener(R.id.re_zhaopin1);
         // Any type other than 1 to 7 keeps this empty prefix, so only the bare title is shown.
         // For example, type 5 turns a title T into 同城互助·T.
         String str = "";
        if(item.getField("type").equals("1")){
            str = "求职·";
        }else if(item.getField("type").equals("2")){
            str = "招聘·";
        }else if(item.getField("type").equals("3")){
            str = "转卖·";
        }else if(item.getField("type").equals("4")){
            str = "求购·";
        }else if(item.getField("type").equals("5")){
            str = "同城互助·";
        }else if(item.getField("type").equals("6")){
            str = "找对象·";
        }else if (item.getField("type").equals("7")){
            str = "畅说长乐·";
        }

        helper.setText(R.id.zhaopin_message1,str+item.getField("title"))
                .setText(R.id.zhaopin_price1,item.getField("gongzi"));

    }


}
