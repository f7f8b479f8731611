/*
 * Requests the list of payment orders tied to one user, identified by app user ID, VIP card number
 * and phone number, on top of the merchant ID and paging inherited from Request. The reply is
 * parsed as GetPaymentOrderListResponse.
 */
package com.brarevia.op.merchant.bean.request;

import com.brarevia.op.merchant.bean.response.GetPaymentOrderListResponse;

public class GetPaymentOrderListRequest extends Request {
    private static final long serialVersionUID = 6750316946641466472L;

    /**
     * 当前查看到访信息的用户的ID
     * 用户登陆APP后的ID
     */
    private String USER_ID;

    /**
     * 交易关联VIP卡号
     */
    private String CARD_NUMBER;

    /**
     * 用户手机号码
     */
    private String MSISDN;

    @Override
    public Class<?> getRespondClass() {
        return GetPaymentOrderListResponse.class;
    }

    @Override
    public String getMethodName() {
        // Fixed path; Request.getUrl prefixes it with the server address.
        return "/member/getAppPaymentOrders.action";
    }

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

    public String getMSISDN() {
        return MSISDN;
    }

    public void setMSISDN(String MSISDN) {
        this.MSISDN = MSISDN;
    }
}
