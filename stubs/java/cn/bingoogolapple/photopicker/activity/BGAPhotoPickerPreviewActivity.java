// Stand-in for BGAPhotoPicker 1.2.x (not served from Maven Central); holds only the members the app calls.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Pages through the photos with a "选择" box for each; "完成" returns the ticked ones (RESULT_OK).
 * Leaving with Back returns the selection it was opened with (RESULT_CANCELED).
 */
public class BGAPhotoPickerPreviewActivity extends Activity {

    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    private ArrayList<String> mPhotos;
    private ArrayList<String> mSelectedPhotos;
    private int mMaxChooseCount;
    private ViewPager mPager;
    private TextView mTitle;
    private Button mSubmit;
    private CheckBox mChoose;

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        /** The photos to page through; without it, the selected photos are shown. */
        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            mIntent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    /** The selected paths in a result of this screen. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        mSelectedPhotos = selected != null ? new ArrayList<>(selected) : new ArrayList<String>();
        ArrayList<String> preview = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        mPhotos = preview != null ? preview : new ArrayList<>(mSelectedPhotos);
        mMaxChooseCount = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 9);
        setResult(RESULT_CANCELED, resultOf(new ArrayList<>(mSelectedPhotos)));

        mTitle = PhotoViews.title(this);
        mSubmit = PhotoViews.button(this, "");
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, resultOf(mSelectedPhotos));
                finish();
            }
        });

        mPager = PhotoViews.pager(this, mPhotos, null);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateViews();
            }
        });

        mChoose = new CheckBox(this);
        mChoose.setText("选择");
        mChoose.setTextColor(0xFFFFFFFF);
        mChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String photo = mPhotos.get(mPager.getCurrentItem());
                if (mSelectedPhotos.contains(photo)) {
                    mSelectedPhotos.remove(photo);
                } else if (mSelectedPhotos.size() < mMaxChooseCount) {
                    mSelectedPhotos.add(photo);
                } else {
                    Toast.makeText(BGAPhotoPickerPreviewActivity.this, "最多只能选择" + mMaxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
                }
                updateViews();
            }
        });
        LinearLayout bottom = new LinearLayout(this);
        bottom.setBackgroundColor(PhotoViews.BAR_COLOR);
        bottom.addView(mChoose);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(PhotoViews.bar(this, mTitle, mSubmit));
        root.addView(mPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bottom);
        setContentView(root);

        mPager.setCurrentItem(getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0), false);
        updateViews();
    }

    private void updateViews() {
        int current = mPager.getCurrentItem();
        mTitle.setText(mPhotos.isEmpty() ? "" : (current + 1) + "/" + mPhotos.size());
        mChoose.setEnabled(!mPhotos.isEmpty());
        mChoose.setChecked(!mPhotos.isEmpty() && mSelectedPhotos.contains(mPhotos.get(current)));
        mSubmit.setText("完成(" + mSelectedPhotos.size() + "/" + mMaxChooseCount + ")");
    }

    private static Intent resultOf(ArrayList<String> selectedPhotos) {
        return new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
    }
}
