/*
 * Looks up a member's VIP card, sending a phone number and a card number on top of the inherited
 * merchant ID, and names GetVipCardResponse as the reply type.
 */
package com.brarevia.op.merchant.bean.request;

import com.brarevia.op.merchant.bean.response.GetVipCardResponse;

public class GetVipCardRequest extends Request {
    private static final long serialVersionUID = 5579148322600622115L;
    /**
     * 当前商家下的用户手机号码
     */
    private String MSISDN;

    /**
     * VIP会员卡号，唯一标识(扫描会员码可以是手机号码)
     */
    private String CARD_NUMBER;

    public String getMSISDN() {
        return MSISDN;
    }

    public void setMSISDN(String MSISDN) {
        this.MSISDN = MSISDN;
    }

    public String getCARD_NUMBER() {
        return CARD_NUMBER;
    }

    public void setCARD_NUMBER(String CARD_NUMBER) {
        this.CARD_NUMBER = CARD_NUMBER;
    }

    @Override
    public Class<?> getRespondClass() {
        return GetVipCardResponse.class;
    }

    @Override
    public String getMethodName() {
        // Fixed path appended to the server address by Request.getUrl.
        return "/member/getAppUserVipCard.action";
    }
}
