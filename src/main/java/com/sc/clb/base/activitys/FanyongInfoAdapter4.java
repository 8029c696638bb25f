/*
 * Binds a points-record row. tv_name shows the jifen field after a posting label when type is "1",
 * and after a check-in label for any other type. tv_price shows the creation time.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

public class FanyongInfoAdapter4  extends BaseEntityAdapter{
    public FanyongInfoAdapter4(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        if(item.getField("type").equals("1")){
            helper.setText(R.id.tv_name,
                    "发帖：" + item.getField("jifen"));
        } else {
            helper.setText(R.id.tv_name,
                    "签到：" + item.getField("jifen"));
        }
                // In this layout tv_price holds the timestamp, not a price.
                helper.setText(R.id.tv_price,
                        item.getField("creattime"));
    }
}
