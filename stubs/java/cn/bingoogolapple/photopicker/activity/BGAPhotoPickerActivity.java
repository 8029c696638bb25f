// Stand-in for BGAPhotoPicker 1.2.x (not served from Maven Central); holds only the members the app calls.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's images (MediaStore), newest first, three to a row; the user ticks up to
 * maxChooseCount of them and "完成" returns their file paths. This stand-in has no camera cell.
 */
public class BGAPhotoPickerActivity extends Activity {

    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";

    private final List<String> mPhotos = new ArrayList<>();
    private ArrayList<String> mSelectedPhotos;
    private int mMaxChooseCount;
    private Button mSubmit;

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** Where taken photos would go; there is no camera in this stand-in, so it is not used. */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        /** Photos already chosen (may be null). */
        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        /** Glide loads the cells as they appear either way. */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    /** The chosen paths in a result of this screen. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxChooseCount = Math.max(getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1), 1);
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        mSelectedPhotos = selected != null ? new ArrayList<>(selected) : new ArrayList<String>();
        loadPhotos();

        TextView title = PhotoViews.title(this);
        title.setText("图片");
        mSubmit = PhotoViews.button(this, "");
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, mSelectedPhotos));
                finish();
            }
        });
        updateSubmit();

        final int cellSize = getResources().getDisplayMetrics().widthPixels / 3;
        final PhotoAdapter adapter = new PhotoAdapter(cellSize);
        // The grid lists every device image in one flat list, whereas BGAPhotoPicker's picker lets
        // the user switch between image folders from its title.
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String photo = mPhotos.get(position);
                if (mSelectedPhotos.contains(photo)) {
                    mSelectedPhotos.remove(photo);
                } else if (mSelectedPhotos.size() < mMaxChooseCount) {
                    mSelectedPhotos.add(photo);
                } else {
                    Toast.makeText(BGAPhotoPickerActivity.this, "最多只能选择" + mMaxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
                }
                adapter.notifyDataSetChanged();
                updateSubmit();
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(PhotoViews.bar(this, title, mSubmit));
        if (mPhotos.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        } else {
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        setContentView(root);
    }

    private void loadPhotos() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    mPhotos.add(path);
                }
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void updateSubmit() {
        mSubmit.setText("完成(" + mSelectedPhotos.size() + "/" + mMaxChooseCount + ")");
        mSubmit.setEnabled(!mSelectedPhotos.isEmpty());
        mSubmit.setAlpha(mSelectedPhotos.isEmpty() ? 0.5f : 1f);
    }

    private class PhotoAdapter extends BaseAdapter {
        private final int mCellSize;

        PhotoAdapter(int cellSize) {
            mCellSize = cellSize;
        }

        @Override
        public int getCount() {
            return mPhotos.size();
        }

        @Override
        public Object getItem(int position) {
            return mPhotos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(BGAPhotoPickerActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mCellSize));
                ImageView image = new ImageView(BGAPhotoPickerActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image);
                TextView mark = new TextView(BGAPhotoPickerActivity.this);
                mark.setGravity(Gravity.CENTER);
                mark.setTextColor(0xFFFFFFFF);
                int size = mCellSize / 4;
                cell.addView(mark, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
            }
            String photo = mPhotos.get(position);
            Glide.with(BGAPhotoPickerActivity.this).load(photo).into((ImageView) cell.getChildAt(0));
            // The mark shows the photo's place in the selection, or stays a grey box.
            int order = mSelectedPhotos.indexOf(photo);
            TextView mark = (TextView) cell.getChildAt(1);
            mark.setText(order < 0 ? "" : String.valueOf(order + 1));
            mark.setBackgroundColor(order < 0 ? 0x66000000 : 0xFF1AAD19);
            return cell;
        }
    }
}
