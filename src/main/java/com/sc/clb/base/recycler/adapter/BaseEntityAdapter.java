package com.sc.clb.base.recycler.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.base.activitys.BaseActivity;
import com.sc.clb.core.GlideApp;

import java.util.List;

/**
 * Base of the app's list adapters: rows are BaseEntity, images load through Glide.
 */
public abstract class BaseEntityAdapter extends BaseQuickAdapter<BaseEntity, BaseViewHolder> {

    public BaseEntityAdapter(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    /**
     * url may be a web address or a local file path.
     */
    protected void loadImg(String url, ImageView imageView) {
        GlideApp.with(mContext).load(url).into(imageView);
    }

    /**
     * An empty or null url shows the placeholder; so does a failed load.
     */
    protected void loadImg(String url, ImageView imageView, int placeholder) {
        BaseActivity.loadImg(GlideApp.with(mContext), url, imageView, placeholder);
    }
}
