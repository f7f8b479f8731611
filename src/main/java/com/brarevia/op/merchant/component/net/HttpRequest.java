/*
 * With no connected network the listener gets tag 1 and a null response at once on the caller's
 * thread; otherwise an HttpThread runs the request.
 */
package com.brarevia.op.merchant.component.net;

import android.content.Context;

import com.brarevia.op.merchant.bean.request.Request;

/**
 * 发起一个Request，结果通过HttpDataListener返回
 */
public class HttpRequest {

    public HttpRequest(Request request, HttpDataListener listener, Context context) {
        if (!NetworkControl.isNetworkAvailable(context)) {
            listener.setData(1, null);
        } else {
            new HttpThread(request, listener).start();
        }
    }
}
