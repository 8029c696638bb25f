/*
 * Fills one address row from each BaseEntity, and routes taps on the row, its edit label and its
 * delete label to the activity's item-child listener.
 */
package com.sc.clb.address;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

/**
 * One delivery address row with the keys AddressDataConverter sets.
 */
public class AddressAdapter extends BaseEntityAdapter {

    public AddressAdapter(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        // The address line joins address and detailaddress with no separator. The default badge is
        // shown only when ismoren is exactly "1" and is gone, taking no space, otherwise.
        helper.setText(R.id.tv_address_item_name, item.getField("shoujianname"))
                .setText(R.id.tv_address_item_mobile, item.getField("lianxiphone"))
                .setText(R.id.tv_address_item_address, item.getField("address") + item.getField("detailaddress"))
                .setGone(R.id.tv_address_item_default, "1".equals(item.getField("ismoren")));
        // Registers these three ids so their clicks reach AddressActivity.onItemChildClick with
        // the row position. Views not listed here give no child callback.
        helper.addOnClickListener(R.id.ly_address_item);
        helper.addOnClickListener(R.id.tv_address_item_edit);
        helper.addOnClickListener(R.id.tv_address_item_delete);
    }
}
