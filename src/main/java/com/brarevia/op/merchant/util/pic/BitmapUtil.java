/*
 * Decodes the image behind a Uri into a Bitmap and closes the stream in a finally block. An
 * IOException from opening or closing gives null, and decodeStream itself returns null for data it
 * cannot decode.
 */
package com.brarevia.op.merchant.util.pic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    /**
     * 读取uri指向的图片，读取失败返回null
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
