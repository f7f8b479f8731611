/*
 * Holds one lazily built Retrofit client for ApiService, with a cookie interceptor attached, plus
 * the session string that the interceptor reads and writes. Each call to get() also reschedules an
 * alarm through AlarmReceiver.
 */
package com.brarevia.op.merchant.api;

import android.text.TextUtils;

import com.brarevia.op.merchant.OPMApplication;
import com.brarevia.op.merchant.common.Constants;
import com.brarevia.op.merchant.component.net.HttpThread;
import com.brarevia.op.merchant.receiver.AlarmReceiver;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.GsonConverterFactory;
import retrofit2.Retrofit;
import retrofit2.RxJavaCallAdapterFactory;

public class ApiServiceManager {
    /**
     * Volatile so that the double-checked lock in get() publishes a fully built client. clean()
     * sets it to null, so the next get() rebuilds it from the current Constants.SERVER_URL.
     */
    private static volatile ApiService apiService;
    private static volatile AlarmReceiver alarmReceiver;
    /**
     * cookies
     */
    public static List<String> COOKIES;
    /**
     * 包含sessionid串
     */
    public static String SESSION_ID;

    /**
     * 清除接口
     */
    public static void clean() {
        apiService = null;
    }

    /**
     * 获取接口对象
     */
    public static ApiService get() {
        if (apiService == null) {
            synchronized (ApiServiceManager.class) {
                if (apiService == null) {
                    alarmReceiver = new AlarmReceiver();
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.addInterceptor(new HttpSessionInterceptor());
                    apiService = new Retrofit.Builder()
                            .baseUrl(Constants.SERVER_URL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(builder.build())
                            .build()
                            .create(ApiService.class);
                }
            }
        }
        // Runs on every get(), not only the first build, so each API access cancels and re-arms
        // the alarm using the application context.
        alarmReceiver.cancelAlarm();
        alarmReceiver.setAlarm(OPMApplication.context);
        return apiService;
    }


    public static void setSessionId(String sessionId) {
        // Ignores empty values and repeats. A changed value is stored here and also copied into
        // HttpThread.COOKIE, so both places hold the same string.
        if (TextUtils.isEmpty(sessionId) || sessionId.equals(SESSION_ID)) {
            return;
        }
        SESSION_ID = sessionId;
        HttpThread.COOKIE = SESSION_ID;
    }

}
