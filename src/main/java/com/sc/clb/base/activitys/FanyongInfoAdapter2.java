/*
 * Binds an order-income row. tv_price shows the zprice field minus the comission field, formatted
 * to two decimals with a leading plus. tv_info is hidden, and tv_name and tv_date get a fixed
 * label and the creation time.
 */
package com.sc.clb.base.activitys;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.text.DecimalFormat;
import java.util.List;

public class FanyongInfoAdapter2  extends BaseEntityAdapter{
    public FanyongInfoAdapter2(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        final TextView tv_price =helper.getView(R.id.tv_price);
        DecimalFormat df = new DecimalFormat("#0.00");
        // Example: zprice "120.5" and comission "20" give 100.5, which "#0.00" formats as
        // "100.50". A non-numeric field makes Double.valueOf throw.
        String sj =  df.format(Double.valueOf(item.getField("zprice")) - Double.valueOf(item.getField("comission")));
        tv_price.setText("+"+sj);
        tv_price.setTextColor(Color.parseColor("#333333"));
        helper.setGone(R.id.tv_info,false);

        helper.setText(R.id.tv_name,
                "订单收益")
                .setText(R.id.tv_date,
                        item.getField("creattime"));
    }
}
