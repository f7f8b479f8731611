/*
 * Requests the coupon categories on a user's VIP card, sending user ID and card number along with
 * the inherited merchant ID and paging, with the reply parsed as GetVipCouponCategoriesResponse.
 */
package com.brarevia.op.merchant.bean.request;

import com.brarevia.op.merchant.bean.response.GetVipCouponCategoriesResponse;

public class GetVipCouponCategoriesRequest extends Request {
    private static final long serialVersionUID = -1460133543850008034L;
    /**
     * 当前用户id
     */
    private String USER_ID;

    /**
     * VIP会员卡ID
     */
    private String CARD_NUMBER;

    @Override
    public Class<?> getRespondClass() {
        return GetVipCouponCategoriesResponse.class;
    }

    @Override
    public String getMethodName() {
        return "/member/getAppVipCouponCategories.action";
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
