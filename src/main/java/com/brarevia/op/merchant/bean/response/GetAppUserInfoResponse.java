/*
 * Carries the scanned customer's user id, phone number and avatar on top of Response; the
 * upper-case field names match the answer's JSON keys.
 */
package com.brarevia.op.merchant.bean.response;

/**
 * Answer of ApiService.getUserInfo: the scanned customer.
 */
public class GetAppUserInfoResponse extends Response {

    private String USER_ID;
    private String PHONE_NUM;
    private String AVATAR;

    public String getUSER_ID() {
        return USER_ID;
    }

    public String getPHONE_NUM() {
        return PHONE_NUM;
    }

    public String getAVATAR() {
        return AVATAR;
    }
}
