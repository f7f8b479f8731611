/*
 * OkHttp interceptor that carries one session string across requests. It adds
 * ApiServiceManager.SESSION_ID as a Cookie header on every non-login request, and rebuilds that
 * string from the Set-Cookie headers of the login response.
 */
package com.brarevia.op.merchant.api;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class HttpSessionInterceptor implements Interceptor {
    public HttpSessionInterceptor() {}

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // session不为空且不是登录接口时，将session添加到请求的头域中
        if (!TextUtils.isEmpty(ApiServiceManager.SESSION_ID) && !isLoginUrl(request.url().toString())) {
            request = request.newBuilder().addHeader("Cookie", ApiServiceManager.SESSION_ID).build();
            Log.d("HttpSessionInterceptor", "request SessionId attached");
        }
        //默认获取未解析的返回response
        Response response = chain.proceed(request);

        //应用登录请求返回，解析返回头Set-Cookie ,获取session相关信息，并保存到客户机
        if (isLoginUrl(request.url().toString())) {
            List<String> cookies = response.headers("Set-Cookie");
            ApiServiceManager.COOKIES = cookies;
            StringBuffer sessionId = new StringBuffer();
            if (cookies != null && !cookies.isEmpty()) {
                for (String cookie : cookies) {
                    // A Set-Cookie value with no semicolon is skipped entirely. Otherwise each
                    // attribute containing JSESSIONID, uuid or token is kept; for example,
                    // 'JSESSIONID=abc; Path=/' yields 'JSESSIONID=abc; '.
                    if (cookie.contains(";")) {
                        String[] cookieStr = cookie.split(";");
                        for (String cs : cookieStr) {
                            if (cs.contains("JSESSIONID") || cs.contains("uuid") || cs.contains("token")) {
                                sessionId.append(cs).append("; ");
                            }
                        }
                    }
                }
                // The fixed Expires attribute is appended once any cookie header exists, even if
                // no attribute matched, so the result is then non-empty and still gets stored.
                sessionId.append("Expires=Tue, 24-May-2116 12:18:23 GMT;");
            }
            if (!TextUtils.isEmpty(sessionId)) {
                Log.d("HttpSessionInterceptor", "response SessionId received");
                ApiServiceManager.setSessionId(sessionId.toString());
            }
        }
        return response;
    }

    /**
     * 获取session
     */
    private static String parseSessionId(String sessionId) {
        String newSessionId = null;
        if (!TextUtils.isEmpty(sessionId) && sessionId.indexOf("JSESSIONID=") >= 0) {
            int start = sessionId.indexOf("JSESSIONID=");
            int end = sessionId.indexOf(";");
            newSessionId = sessionId.substring(start + "JSESSIONID=".length(), end);
        }
        return newSessionId;
    }

    /**
     * 是否为登录请求
     */
    private static boolean isLoginUrl(String url) {
        // Substring match on the whole URL, including any query string.
        boolean flag = false;
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("appLogin.action")) {
                flag = true;
            }
        }
        return flag;
    }
}
