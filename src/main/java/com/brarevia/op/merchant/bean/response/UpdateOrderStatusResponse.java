package com.brarevia.op.merchant.bean.response;

/**
 * code 0 means success; otherwise msg says why.
 */
public class UpdateOrderStatusResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
