package com.brarevia.op.merchant.component.net;

import com.brarevia.op.merchant.bean.response.Response;

/**
 * HttpRequest的结果回调，在请求线程中调用
 */
public interface HttpDataListener {

    /**
     * @param tag 0 成功，1 连接失败，其他 数据错误
     */
    void setData(int tag, Response response);
}
