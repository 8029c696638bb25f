package com.sc.clb.base.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.sc.clb.core.GlideApp;
import com.sc.clb.core.GlideRequests;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout from setLayout(), binds the views, then calls onBindView.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected String TAG = getClass().getSimpleName();
    private Unbinder mUnbinder = null;

    /**
     * A layout resource id, or a View.
     */
    public abstract Object setLayout();

    public abstract void onBindView(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Object layout = setLayout();
        if (layout instanceof Integer) {
            setContentView((Integer) layout);
        } else if (layout instanceof View) {
            setContentView((View) layout);
        } else {
            throw new ClassCastException("setLayout() must return a layout id or a View");
        }
        mUnbinder = ButterKnife.bind(this);
        onBindView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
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
        loadImg(GlideApp.with(this), url, imageView, placeholder);
    }

    /**
     * The placeholder form of loadImg, shared with BaseFragment and BaseEntityAdapter.
     */
    public static void loadImg(GlideRequests glide, String url, ImageView imageView, int placeholder) {
        if (TextUtils.isEmpty(url)) {
            glide.clear(imageView);
            imageView.setImageResource(placeholder);
        } else {
            glide.load(url)
                    .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                    .into(imageView);
        }
    }
}
