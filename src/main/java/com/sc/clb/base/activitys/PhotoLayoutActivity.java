package com.sc.clb.base.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

/**
 * A screen with an editable photo grid. "Add" opens the picker (request code 1) and a photo opens the preview
 * (request code 2), both with the photos already shown as the selection; the subclass puts the returned
 * selection back into the grid in onActivityResult.
 */
public abstract class PhotoLayoutActivity extends ToolbarActivity implements BGASortableNinePhotoLayout.Delegate {
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;

    public abstract BGASortableNinePhotoLayout getPhotoLayout();

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState) {
        getPhotoLayout().setDelegate(this);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                        ArrayList<String> models) {
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount())
                .selectedPhotos(models)
                .build(), RC_CHOOSE_PHOTO);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                           String model, ArrayList<String> models) {
        sortableNinePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                     String model, ArrayList<String> models) {
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount())
                .currentPosition(position)
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition,
                                         int toPosition, ArrayList<String> models) {
        // the grid has already moved the photo in its own list
    }
}
