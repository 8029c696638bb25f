/*
 * Builds one TextView per title inside a horizontal LinearLayout and keeps a single selected
 * index, mPosition. Taps and pager page changes both go through select(), which recolours the
 * tabs, scrolls the chosen tab toward the centre and asks for a redraw. dispatchDraw() then paints
 * the bar under the tab at mPosition. setTitles() can be called again; it rebuilds the tabs and
 * keeps the selection within the new range.
 */
package com.sc.clb.ui.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sc.clb.R;

import java.util.List;

/**
 * A horizontally scrollable row of text tabs. The current tab is drawn in the main colour with a
 * bar under it; it follows the bound pager, and taps are reported to the OnTabListener.
 */
public class ScrollTab extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout mContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private OnTabListener mListener;
    /**
     * Also read by dispatchDraw(); an index with no tab draws no bar.
     */
    private int mPosition;

    public ScrollTab(Context context) {
        this(context, null);
    }

    public ScrollTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the container to the view's width when the tabs are narrower, so
        // the weights can spread them out.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.main));
        // For example, at density 3.0 this is (int)(6 + 0.5) = 6 px.
        mIndicatorHeight = dp(2);
    }

    public void setTitles(List<String> titles) {
        mContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            // A final copy of the index is needed for the click listener to capture.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(dp(12), 0, dp(12), 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only highlights the tab and notifies the listener; the bound pager
                    // moves only if the listener changes it.
                    select(position);
                    if (mListener != null) {
                        mListener.onChange(position, v);
                    }
                }
            });
            // Weight 1 spreads a few tabs over the width; many tabs keep their text width and scroll.
            mContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the earlier selection but clamps it to the last tab. With mPosition 5 and three
        // titles this gives 2, and an empty list gives 0.
        select(Math.min(mPosition, Math.max(titles.size() - 1, 0)));
    }

    public void setViewPager(ViewPager viewPager) {
        // The tab follows the pager through onPageSelected(), and the current page is highlighted
        // right away.
        viewPager.addOnPageChangeListener(this);
        select(viewPager.getCurrentItem());
    }

    public void setOnTabListener(OnTabListener listener) {
        this.mListener = listener;
    }

    private void select(int position) {
        mPosition = position;
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            ((TextView) mContainer.getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.main : R.color.black));
        }
        View tab = mContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab sits in the middle. With a 1080 px width and a tab at left 900
            // that is 200 px wide, the scroll target is 900 - 440 = 460, and HorizontalScrollView
            // keeps the scroll within its range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        // Forces dispatchDraw() to move the bar to the new tab.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = mContainer.getChildAt(mPosition);
        if (tab != null) {
            // Tab bounds are relative to the container, so the container's left edge is added. The
            // bar covers the tab minus its 12dp side padding and sits in the bottom 2dp.
            int left = mContainer.getLeft();
            int bottom = mContainer.getBottom();
            canvas.drawRect(left + tab.getLeft() + dp(12), bottom - mIndicatorHeight, left + tab.getRight() - dp(12), bottom, mIndicatorPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private int dp(int value) {
        // Rounds to the nearest pixel; for example, 12dp at density 2.75 gives (int)(33 + 0.5) =
        // 33.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnTabListener {
        void onChange(int position, View v);
    }
}
