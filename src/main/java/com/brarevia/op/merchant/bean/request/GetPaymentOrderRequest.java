/*
 * Requests one payment order by user ID, card number and order ID, parsed as
 * GetPaymentOrderResponse. Unlike the sibling requests, the endpoint path is not fixed but
 * supplied by the caller through setMethodName.
 */
package com.brarevia.op.merchant.bean.request;

import com.brarevia.op.merchant.bean.response.GetPaymentOrderResponse;

public class GetPaymentOrderRequest extends Request {
    private static final long serialVersionUID = 3087907401868028056L;
    /**
     * 当前查看到访信息的用户的ID
     * 用户登陆APP后的ID
     */
    private String USER_ID;

    /**
     * 用户卡号
     */
    private String CARD_NUMBER;

    /**
     * 消费订单编号
     */
    private String ORDER_ID;

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getCARD_NUMBER() {
        return CARD_NUMBER;
    }

    public void setCARD_NUMBER(String CARD_NUMBER) {
        this.CARD_NUMBER = CARD_NUMBER;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    @Override
    public Class<?> getRespondClass() {
        return GetPaymentOrderResponse.class;
    }

    /**
     * Transient, so it stays out of Java serialization and Gson's default output; it must be set
     * before getUrl, otherwise the concatenation yields the server address followed by the text
     * null.
     */
    private transient String methodName;

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    @Override
    public String getMethodName() {
        return methodName;
    }
}
