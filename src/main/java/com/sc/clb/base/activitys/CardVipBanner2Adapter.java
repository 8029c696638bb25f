/*
 * Fills each list row: the entity's "img" field is loaded into the row's ImageView, and tapping
 * the row's title block opens SureOrderActivity2 with the entity's "id" and "status" fields as
 * extras. The adapter keeps its hosting activity so it can start that screen.
 */
package com.sc.clb.base.activitys;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.order.SureOrderActivity2;

import java.util.List;

public class CardVipBanner2Adapter extends BaseEntityAdapter {
    public CardVipBanner2Adapter(Context context, @LayoutRes int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
        // The cast throws ClassCastException for any other context, so only an
        // OrderinformationActivity can host this adapter.
        activity = (OrderinformationActivity)context;
    }
    OrderinformationActivity activity;
    @Override
    protected void convert(BaseViewHolder holder, final BaseEntity entity) {
        LinearLayout ln = holder.getView(R.id.medicinetitle2);
        // The listener is set again on every bind, and the final entity is captured, so a recycled
        // row opens the entity it currently shows.
        ln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(activity,SureOrderActivity2.class);
                intent2.putExtra("id",entity.getField("id"));
                intent2.putExtra("status",entity.getField("status"));
                activity.startActivity(intent2);
            }
        });
        ImageView iv = holder.getView(R.id.iv);
        loadImg(entity.getField("img"),iv);
    }
}
