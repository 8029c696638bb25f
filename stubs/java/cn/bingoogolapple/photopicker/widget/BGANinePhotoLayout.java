// Stand-in for BGAPhotoPicker 1.2.x (not served from Maven Central); holds only the members the app calls.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows up to nine photos (URLs or local paths) as a grid of thumbnails; a tap is reported to the Delegate.
 */
public class BGANinePhotoLayout extends PhotoGrid {

    private static final int MAX_ITEM_COUNT = 9;

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }

    private Delegate mDelegate;
    private ArrayList<String> mPhotos = new ArrayList<>();
    private int mCurrentClickItemPosition;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        mPhotos = photos != null ? photos : new ArrayList<String>();
        removeAllViews();
        // Any count up to nine is laid out three to a row here, whereas BGAPhotoPicker's layout
        // shows a lone photo as one larger image by default.
        for (int i = 0; i < Math.min(mPhotos.size(), MAX_ITEM_COUNT); i++) {
            final int position = i;
            ImageView image = thumbnail(mPhotos.get(i));
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentClickItemPosition = position;
                    if (mDelegate != null) {
                        mDelegate.onClickNinePhotoItem(BGANinePhotoLayout.this, v, position, mPhotos.get(position), mPhotos);
                    }
                }
            });
            addView(image);
        }
    }

    public ArrayList<String> getData() {
        return mPhotos;
    }

    public int getItemCount() {
        return mPhotos.size();
    }

    /** The photo tapped last. */
    public String getCurrentClickItem() {
        return mCurrentClickItemPosition < mPhotos.size() ? mPhotos.get(mCurrentClickItemPosition) : null;
    }

    public int getCurrentClickItemPosition() {
        return mCurrentClickItemPosition;
    }
}
