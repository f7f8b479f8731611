/*
 * Runs one Request on its own thread: createBody chooses JSON or multipart, run posts it to the
 * request's URL with the shared cookie, then parses the reply into the request's response class.
 * The listener gets tag 0 with a parsed response, 1 on an IOException, or 2 when parsing fails or
 * yields null.
 */
package com.brarevia.op.merchant.component.net;

import com.brarevia.op.merchant.bean.request.Request;
import com.brarevia.op.merchant.bean.response.Response;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * 在新线程中执行Request：有文件或文本表单时以multipart提交，否则以JSON提交
 */
public class HttpThread extends Thread {

    /**
     * 登录后的session，由ApiServiceManager设置
     */
    public static String COOKIE;

    private final Request request;
    private final HttpDataListener listener;

    public HttpThread(Request request, HttpDataListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        String body;
        try {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl()).post(createBody());
            // COOKIE is static, so every request thread sends the same session value, and none is
            // sent until it is set.
            if (COOKIE != null) {
                builder.addHeader("Cookie", COOKIE);
            }
            // A new client is built for each request; any IOException while connecting or reading
            // the body becomes tag 1 with no response.
            body = new OkHttpClient().newCall(builder.build()).execute().body().string();
        } catch (IOException e) {
            listener.setData(1, null);
            return;
        }
        Response response;
        try {
            // Malformed JSON throws a runtime exception and maps to tag 2, as does an empty body,
            // which Gson parses to null; a body of "{}" gives an object with default fields and
            // tag 0.
            response = (Response) new Gson().fromJson(body, request.getRespondClass());
        } catch (RuntimeException e) {
            response = null;
        }
        listener.setData(response == null ? 2 : 0, response);
    }

    private RequestBody createBody() {
        Map<String, File> fileForm = request.getFileForm();
        Map<String, String> textForm = request.getTextForm();
        // With neither form, the whole Request object is serialized as the JSON body; once either
        // form is present, no JSON is sent.
        if (fileForm == null && textForm == null) {
            return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), new Gson().toJson(request));
        }
        // Text parts are added before file parts, and each file part takes the file's name as its
        // filename.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (textForm != null) {
            for (Map.Entry<String, String> entry : textForm.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        if (fileForm != null) {
            for (Map.Entry<String, File> entry : fileForm.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), entry.getValue()));
            }
        }
        return builder.build();
    }
}
