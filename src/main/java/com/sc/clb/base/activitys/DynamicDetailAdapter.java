/*
 * Binds each dynamic-detail row. It fills the content and name text, loads a head picture from a
 * path built on the row's headPic field, and fills a reply list nested inside the row. On every
 * bind the nested list gets its own layout manager, OrderitemConverter and CardVipBanner2Adapter,
 * fed by the row's replyList field after that field is wrapped in a JSON envelope. Taps on the
 * content text go to the owning adapter's child-click listener.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailAdapter extends BaseEntityAdapter {
    /**
     * Holds only the nested adapter of the row bound most recently, because convert replaces it on
     * every bind.
     */
    CardVipBanner2Adapter mAdapter;
    DynamicDetailActivity activity;
    public DynamicDetailAdapter(DynamicDetailActivity activity, int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        // Registering the content view here lets the host's item-child-click listener receive taps
        // on it.
        helper.addOnClickListener(R.id.tv_dynamic_detail_item_content);
        // Any exception ends binding of this row and is logged; views not yet set keep what the
        // recycled holder showed before.
        try {
            helper.setText(R.id.tv_dynamic_detail_item_content,
                            item.getField("content"))
                    .setText(R.id.tv_dynamic_detail_item_name,
                            item.getField("ncName"));
            ImageView imageView = helper.getView(R.id.iv_dynamic_detail_item);
            // The headPic value is appended to a fixed base path as it is, with no check for null
            // or a leading slash.
            String url = "http://www.app-server.example/sc-demo-api//" + item.getField("headPic");
            loadImg(url,imageView);


            // A new manager, converter and adapter are made on every bind, so the nested list
            // always starts from a fresh converter rather than one shared with earlier rows.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            RecyclerView recyclerView_order = helper.getView(R.id.recyclerView_order);
            recyclerView_order.setLayoutManager(manager);
            OrderitemConverter mDataConverter2 = new OrderitemConverter();
            mAdapter = new CardVipBanner2Adapter(activity, R.layout.item_medicinelist, mDataConverter2.ENTITIES);
            recyclerView_order.setAdapter(mAdapter);
            // Wrap the raw reply list in a response envelope so the converter can parse it
            String s = item.getField("replyList");
            String json = "{\"replyList\":" + s + ",\"msg\":\"查询成功！\",\"success\":true}";
            ArrayList<BaseEntity> data = mDataConverter2.setJsonData(json).convert();
                mAdapter.setNewData(data);
        } catch (Exception e){
            Log.e("DynamicDetailAdapter", "Failed to bind row", e);
        }
    }
}
