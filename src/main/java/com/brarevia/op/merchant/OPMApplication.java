/*
 * Sets up process-wide state when the application starts. It publishes itself through a static
 * field and restores the saved merchant id for a logged-in user. It then initializes Fresco and
 * the universal image loader with memory and disk caching.
 */
package com.brarevia.op.merchant;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.brarevia.op.merchant.common.Constants;
import com.brarevia.op.merchant.util.LoginUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.L;

public class OPMApplication extends Application {
    /**
     * Assigned in onCreate, so it is null until the application object has been created.
     */
    public static OPMApplication context;

    public static void initImageLoader(Context context) {
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true) //设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) //设置下载的图片是否缓存在SD卡中
                .build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .defaultDisplayImageOptions(defaultOptions)
                .build();
        // Silences the image loader library's own logging before the singleton is initialized.
        L.disableLogging();
        ImageLoader.getInstance().init(config);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(OPMApplication.class.getSimpleName(), "Application onCreate()");
        context = this;

        initMerchantIdIfNeed();

        Fresco.initialize(this);
        initImageLoader(this);
    }

    /**
     * Leaves Constants.MERCHANT_ID untouched when no login is saved.
     */
    private void initMerchantIdIfNeed() {
        if (LoginUtil.isLogin(this)) {
            Constants.MERCHANT_ID = LoginUtil.getSavedUser(this).getMerchantId();
        }
    }
}
