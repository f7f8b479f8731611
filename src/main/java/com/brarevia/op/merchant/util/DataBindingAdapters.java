/*
 * Sets an ImageView's picture from one of three sources: an image path relative to the image
 * domain, a Drawable, or a resource id. Only the String form goes through Universal Image Loader.
 */
package com.brarevia.op.merchant.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.brarevia.op.merchant.common.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 布局绑定中给ImageView设置图片
 */
public class DataBindingAdapters {

    /**
     * url为图片域名下的相对地址
     */
    public static void setImageResource(ImageView imageView, String url) {
        // Only a non-null url gets Constants.getImageDomain() put in front, so null reaches
        // displayImage as null and never becomes the domain followed by the text "null".
        ImageLoader.getInstance().displayImage(url == null ? null : Constants.getImageDomain() + url, imageView);
    }

    public static void setImageResource(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public static void setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
