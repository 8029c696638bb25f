package com.sc.clb.base.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sc.clb.base.activitys.BaseActivity;
import com.sc.clb.core.GlideApp;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every page: inflates setLayout(), binds the views, then calls onBindView.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder mUnbinder = null;

    /**
     * A layout resource id, or a View.
     */
    public abstract Object setLayout();

    public abstract void onBindView(@Nullable Bundle savedInstanceState, View rootView);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final Object layout = setLayout();
        final View rootView;
        if (layout instanceof Integer) {
            rootView = inflater.inflate((Integer) layout, container, false);
        } else if (layout instanceof View) {
            rootView = (View) layout;
        } else {
            throw new ClassCastException("setLayout() must return a layout id or a View");
        }
        mUnbinder = ButterKnife.bind(this, rootView);
        onBindView(savedInstanceState, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * url may be a web address or a local file path.
     */
    public void loadImg(String url, ImageView imageView) {
        GlideApp.with(this).load(url).into(imageView);
    }

    /**
     * An empty or null url shows the placeholder; so does a failed load.
     */
    public void loadImg(String url, ImageView imageView, int placeholder) {
        BaseActivity.loadImg(GlideApp.with(this), url, imageView, placeholder);
    }
}
