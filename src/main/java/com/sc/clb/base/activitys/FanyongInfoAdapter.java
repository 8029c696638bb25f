/*
 * Binds a withdrawal-record row. The status field picks the label and colour of tv_price and
 * whether tv_info shows a rejection reason, while the amount and the creation time fill tv_name
 * and tv_date.
 */
package com.sc.clb.base.activitys;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

public class FanyongInfoAdapter  extends BaseEntityAdapter{
    public FanyongInfoAdapter(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {

        final TextView tv_price =helper.getView(R.id.tv_price);
        // Status "1" and "2" show the pending and reviewed labels in dark grey. Any other value,
        // including an unknown one, is treated as rejected and shown in red.
        if (item.getField("status").equals("1")) {
            tv_price.setText("待审核");
            tv_price.setTextColor(Color.parseColor("#333333"));
            // Every branch sets tv_info's visibility, because a recycled holder may still show a
            // reason left over from a rejected row.
            helper.setGone(R.id.tv_info,false);
        }
        else  if (item.getField("status").equals("2")) {
            tv_price.setText("已审核");
            tv_price.setTextColor(Color.parseColor("#333333"));
            helper.setGone(R.id.tv_info,false);
        }
        else {
            tv_price.setText("驳回");
            tv_price.setTextColor(Color.parseColor("#EA3333"));
            helper.setGone(R.id.tv_info,true);
            // Only rejected rows fill tv_info, which shows the reason field after a fixed label.
            helper.setText(R.id.tv_info,"驳回原因：" + item.getField("reason"));
        }

        helper.setText(R.id.tv_name,
                "提现 " + item.getField("tixianprice"))
                .setText(R.id.tv_date,
                        item.getField("creattime"));
    }
}
