package com.sc.clb.base.activitys;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

/**
 * Hot-push row: the pushed item's title, time and first image; a tap opens the item.
 */
public class SeAdapter4 extends BaseEntityAdapter {

    public SeAdapter4(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        helper.addOnClickListener(R.id.relatvie_kejiao);
        helper.setText(R.id.tv, item.getField("title"))
                .setText(R.id.kejiao_date2, item.getField("creattime"));
        final ImageView iv = helper.getView(R.id.iv);
        String images = item.getField("images");
        // Several images come comma-separated; the first one is the cover.
        if (images != null && images.contains(",")) {
            images = images.substring(0, images.indexOf(","));
        }
        loadImg(images == null ? "" : images, iv, R.mipmap.logo3);
    }
}
