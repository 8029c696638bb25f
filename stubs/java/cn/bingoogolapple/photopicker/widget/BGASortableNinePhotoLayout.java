// Stand-in for BGAPhotoPicker 1.2.x (not served from Maven Central); holds only the members the app calls.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * An editable photo grid: each photo has a delete mark, a "+" cell follows while there is room,
 * and a long press drags a photo onto another place. Every action is reported to the Delegate;
 * only a drag changes the data itself.
 */
public class BGASortableNinePhotoLayout extends PhotoGrid {

    /**
     * Fixed at nine here. The library's sortable layout lets the maximum be set with
     * setMaxItemCount or an XML attribute, and this stub offers neither.
     */
    private static final int MAX_ITEM_COUNT = 9;

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private Delegate mDelegate;
    private ArrayList<String> mPhotos = new ArrayList<>();

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    /**
     * The attribute set only reaches ViewGroup. The library's layout reads its own XML attributes,
     * such as the span count, maximum count and whether it is editable or sortable. None of these
     * are read here, so the grid always has a delete mark on every photo and a plus cell.
     */
    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        mPhotos = photos != null ? photos : new ArrayList<String>();
        refresh();
    }

    public ArrayList<String> getData() {
        return mPhotos;
    }

    public void removeItem(int position) {
        mPhotos.remove(position);
        refresh();
    }

    public int getMaxItemCount() {
        return MAX_ITEM_COUNT;
    }

    private void refresh() {
        removeAllViews();
        for (int i = 0; i < mPhotos.size(); i++) {
            addView(photoCell(i));
        }
        if (mPhotos.size() < MAX_ITEM_COUNT) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setGravity(Gravity.CENTER);
            add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            add.setTextColor(0xFF999999);
            add.setBackgroundColor(0xFFEEEEEE);
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, mPhotos.size(), mPhotos);
                    }
                }
            });
            addView(add);
        }
    }

    private View photoCell(final int position) {
        final String model = mPhotos.get(position);
        FrameLayout cell = new FrameLayout(getContext());
        cell.addView(thumbnail(model));
        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setGravity(Gravity.CENTER);
        delete.setTextColor(0xFFFFFFFF);
        delete.setBackgroundColor(0x99000000);
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));

        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null) {
                    mDelegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, model, mPhotos);
                }
            }
        });
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null) {
                    mDelegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, model, mPhotos);
                }
            }
        });
        cell.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return v.startDrag(null, new DragShadowBuilder(v), position, 0);
            }
        });
        cell.setOnDragListener(new OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                if (event.getAction() == DragEvent.ACTION_DROP && event.getLocalState() instanceof Integer) {
                    int from = (Integer) event.getLocalState();
                    if (from != position && from < mPhotos.size()) {
                        mPhotos.add(position, mPhotos.remove(from));
                        // The cells are rebuilt after the drag events have been handed out.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                refresh();
                            }
                        });
                        if (mDelegate != null) {
                            mDelegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, from, position, mPhotos);
                        }
                    }
                }
                return true;
            }
        });
        return cell;
    }
}
