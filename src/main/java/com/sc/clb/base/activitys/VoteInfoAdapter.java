/*
 * Binds one vote-option entity to a list row. It shows the button text for the vote state, the
 * vote count, a numbered label, the content and the image, and registers the vote button so taps
 * reach the activity.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

public class VoteInfoAdapter extends BaseEntityAdapter {
    public VoteInfoAdapter( int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseEntity entity) {
        // Registering kejiao_name2 is what routes its taps to VoteInfoActivity.onItemChildClick.
        holder.addOnClickListener(R.id.kejiao_name2);
        TextView kejiao_name2 = holder.getView(R.id.kejiao_name2);
        TextView kejiao_name3 = holder.getView(R.id.kejiao_name3);
        if (entity.getField("istoupiao").equals("1")){
            kejiao_name2.setText("已投票");
        }else {
            kejiao_name2.setText("投票");
        }
        // The server count does not include a vote cast in this session, so p2 "1" adds one
        // locally: "12" shows 13. piaonumber must be an integer string when p2 is "1".
        if (entity.getField("p2").equals("1")){
           kejiao_name3.setText("得票："+String.valueOf(Integer.parseInt(entity.getField("piaonumber"))+1));
            kejiao_name2.setText("已投票");
        }else {
            kejiao_name3.setText("得票："+entity.getField("piaonumber"));
        }
        // p is the 1-based row position assigned by VoteInfoConverter.
        holder.setText(R.id.kejiao_name1, "投票选项"+entity.getField("p"))
                .setText(R.id.kejiao_name4, entity.getField("content"));
        ImageView iv = holder.getView(R.id.kejiao_iv1);
        loadImg(entity.getField("image"),iv);
    }
}
