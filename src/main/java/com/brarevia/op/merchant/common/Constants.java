/*
 * Keeps app-wide values in statics; SERVER_URL is computed once, when the class loads.
 * OPMApplication.context must be set before Constants is first used, since the initializer reads
 * it.
 */
package com.brarevia.op.merchant.common;

import android.content.Context;
import android.text.TextUtils;

import com.brarevia.op.merchant.OPMApplication;

public class Constants {

    /**
     * 服务器地址，以"/"结尾；用户在IPSettingActivity里保存的地址优先
     */
    public static String SERVER_URL = serverUrl();

    /**
     * 商家编号，登录后赋值
     */
    public static String MERCHANT_ID = "";

    private static String serverUrl() {
        String savedUrl = SettingConfig.getSavedUrl(OPMApplication.context);
        // A null or empty saved address counts as unsaved, so the built-in default is used.
        return TextUtils.isEmpty(savedUrl) ? "http://www.server-one.example/" : savedUrl;
    }

    /**
     * 浏览图片的域名，由服务器的getImageDomain接口获取
     */
    public static String getImageDomain() {
        // Read from shared preferences on each call; it is empty until saveImageDomain has stored
        // a value.
        return OPMApplication.context.getSharedPreferences("sp_name", Context.MODE_PRIVATE)
                .getString("image_domain", "");
    }

    public static void saveImageDomain(String imageDomain) {
        OPMApplication.context.getSharedPreferences("sp_name", Context.MODE_PRIVATE).edit()
                .putString("image_domain", imageDomain).apply();
    }
}
