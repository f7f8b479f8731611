/*
 * Stores the server address and the push switch in the "setting_config" shared preferences;
 * setServerUrl also updates Constants.SERVER_URL in memory.
 */
package com.brarevia.op.merchant.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户的设置：服务器地址、消息推送开关
 */
public class SettingConfig {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("setting_config", Context.MODE_PRIVATE);
    }

    public static String getSavedUrl(Context context) {
        return getPreferences(context).getString("server_url", "");
    }

    /**
     * 保存服务器地址，之后新建的接口对象使用这个地址
     */
    public static void setServerUrl(Context context, String url) {
        getPreferences(context).edit().putString("server_url", url).apply();
        // apply saves to disk in the background, but the static changes at once, so later reads in
        // this process see the new address.
        Constants.SERVER_URL = url;
    }

    public static boolean isPushEnabled(Context context) {
        // Defaults to true, so push counts as on until it is turned off.
        return getPreferences(context).getBoolean("push_enabled", true);
    }

    public static void setPushEnabled(Context context, boolean enabled) {
        getPreferences(context).edit().putBoolean("push_enabled", enabled).apply();
    }
}
