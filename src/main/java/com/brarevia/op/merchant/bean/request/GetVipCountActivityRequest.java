/*
 * Requests the activities attached to a user's VIP card, sending the user ID and card number with
 * the inherited merchant ID and paging; the reply is parsed as GetVipCountActivityResponse.
 */
package com.brarevia.op.merchant.bean.request;

import com.brarevia.op.merchant.bean.response.GetVipCountActivityResponse;

public class GetVipCountActivityRequest extends Request {
    private static final long serialVersionUID = 1828241585854639740L;
    /**
     * 当前详情用户Id
     */
    private String USER_ID;

    private String CARD_NUMBER;

    @Override
    public Class<?> getRespondClass() {
        return GetVipCountActivityResponse.class;
    }

    @Override
    public String getMethodName() {
        return "/member/getAppVipCardActivities.action";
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
}
