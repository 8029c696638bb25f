// Stand-in for BGAPhotoPicker 1.2.x (not served from Maven Central): shared grid of the two nine-photo layouts.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Lays its children out as square cells, three to a row.
 */
abstract class PhotoGrid extends ViewGroup {

    /**
     * Fixed at three columns. The library's nine-photo layouts take the column count from an XML
     * attribute or setter instead.
     */
    private static final int COLUMNS = 3;
    private final int mGap;

    PhotoGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    /** A square thumbnail of a URL or local path, loaded with Glide. */
    ImageView thumbnail(String path) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(0xFFEEEEEE);
        Glide.with(getContext()).load(path).into(image);
        return image;
    }

    private int cellSize(int width) {
        return (width - getPaddingLeft() - getPaddingRight() - (COLUMNS - 1) * mGap) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
        int cell = Math.max(cellSize(width), 0);
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mGap;
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + mGap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + mGap);
            View child = getChildAt(i);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
