/*
 * Binds one entity to a list row: it registers the relatvie_kejiao click, shows "nicename" in tv
 * and loads an avatar into the circle image. Only the first comma-separated entry of "images" is
 * used, and the logo3 placeholder is passed in every case.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SeAdapter extends BaseEntityAdapter {

    public SeAdapter(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        // Registers the view for the adapter's item-child-click callback, so taps on it reach
        // whoever set that listener.
        helper.addOnClickListener(R.id.relatvie_kejiao);
        helper.setText(R.id.tv,item.getField("nicename"));
        final CircleImageView iv = helper.getView(R.id.iv);
        // A null or empty "images" still calls loadImg, with "" as the path, so the row shows the
        // logo3 placeholder.
        if (TextUtils.isEmpty(item.getField("images"))){
            loadImg("", iv, R.mipmap.logo3);
        }else if(item.getField("images").contains(",")){
            // For "a.jpg,b.jpg" only "a.jpg" is loaded.
            loadImg(item.getField("images").substring(0,item.getField("images").indexOf(",")), iv, R.mipmap.logo3);
        }else {
            loadImg(item.getField("images"), iv, R.mipmap.logo3);
        }


    }
}
