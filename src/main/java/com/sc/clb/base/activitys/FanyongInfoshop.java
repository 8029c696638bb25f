/*
 * Binds an order-income row whose amount is the order total reduced by a commission percentage.
 * The amount is shown with two decimals and a leading plus in tv_price. tv_info is hidden, and
 * tv_name and tv_date get a fixed label and the creation time.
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

public class FanyongInfoshop  extends BaseEntityAdapter{
    public FanyongInfoshop(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {

        DecimalFormat df = new DecimalFormat("#0.00");
        Double zPrice = Double.parseDouble(item.getField("zprice")); //订单金额
        // Dividing by 100.0 keeps the percentage fractional; integer division by 100 would give 0
        // for any value under 100. Example: zprice 200 and comissionsale 15 give 200 × 0.85 = 170,
        // shown as "+170.00". A comissionsale that is not a whole number makes parseInt throw.
        Double income = zPrice * (1-Integer.parseInt( item.getField("comissionsale"))/100.0); //  收益金额=订单金额x（1-返点百分比）

       String sj  = df.format(income);
        final TextView tv_price =helper.getView(R.id.tv_price);
        tv_price.setText("+"+sj);
        tv_price.setTextColor(Color.parseColor("#333333"));
        helper.setGone(R.id.tv_info,false);

        helper.setText(R.id.tv_name,
                "订单收益")
                .setText(R.id.tv_date,
                        item.getField("creattime"));
    }
}
