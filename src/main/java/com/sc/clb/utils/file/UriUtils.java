/*
 * Turns an image Uri from a picker into a file path. A media document is mapped to its media-store
 * row by numeric id. Any other content Uri is queried directly for its data column. Any remaining
 * Uri, such as a file Uri, yields its path part.
 */
package com.sc.clb.utils.file;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Resolves a gallery content:// Uri to the image's file path.
 */
public class UriUtils {

    /**
     * Returns null when the provider knows no file path for the Uri.
     */
    public static String getPhotoPath(Context context, Uri uri) {
        // Checked before the content-scheme case because document Uris also use the content scheme
        // but have to be looked up by id in the media store.
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // document id "image:123" -> row 123 of the media store's images
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?", new String[]{id});
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return queryData(context, uri, null, null);
        }
        return uri.getPath();
    }

    private static String queryData(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read; an empty result falls through to null.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            // Query failures, a missing data column included, are logged and give a null result.
            // The finally block closes the cursor on every path.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
