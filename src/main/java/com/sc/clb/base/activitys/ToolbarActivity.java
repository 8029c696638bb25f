/*
 * Base for screens that use the shared toolbar: subclasses get the bound back arrow and title, the
 * back arrow finishes the activity, and setTitle and goneBack change them once the views are
 * bound.
 */
package com.sc.clb.base.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sc.clb.R;

public abstract class ToolbarActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_back)
    ImageView mIvBack;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        this.finish();
    }

    public void setTitle(final String title) {
        this.mTitle.setText(title);
    }

    public void goneBack(){
        this.mIvBack.setVisibility(View.GONE);
    }
}
