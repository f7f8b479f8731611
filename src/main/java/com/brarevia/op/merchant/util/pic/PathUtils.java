/*
 * Resolves a Uri to a file path by trying three cases in order: a file Uri's own path, a
 * media-documents Uri looked up by image id in MediaStore, and any other content Uri queried
 * directly. Both lookups go through queryData, which reads the DATA column of the first row, so
 * every unresolved case ends in null.
 */
package com.brarevia.op.merchant.util.pic;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class PathUtils {

    /**
     * 把file、content或文档Uri转换为文件路径，无法转换时返回null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // This test comes before the plain content check because document Uris also use the
        // content scheme; checking it first sends them to the images table by id.
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // 文档id形如"image:12"
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?", new String[]{id});
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return queryData(context, uri, null, null);
        }
        return null;
    }

    private static String queryData(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty cursor gives null, and the finally block closes the cursor even if
            // getString throws.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
