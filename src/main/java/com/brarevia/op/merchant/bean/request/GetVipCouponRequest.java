/*
 * Requests VIP coupons for one user and card, with a category ID to filter by, and parses the
 * reply as GetVipCouponResponse.
 */
package com.brarevia.op.merchant.bean.request;

import com.brarevia.op.merchant.bean.response.GetVipCouponResponse;

public class GetVipCouponRequest extends Request {
    private static final long serialVersionUID = -674186128130772832L;
    /**
     * 当前详情用户Id
     */
    private String USER_ID;

    /**
     * VIP会员卡ID
     */
    private String CARD_NUMBER;

    /**
     * 按类型查询 1.支持VIP使用
     */
    private String CATEGORY_ID;

    @Override
    public Class<?> getRespondClass() {
        return GetVipCouponResponse.class;
    }

    @Override
    public String getMethodName() {
        return "/member/getAppVipCoupons.action";
    }

    /**
     * The category ID is a string, so a caller passes its text form, such as "1" for the category
     * the field's comment names.
     */
    public String getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(String CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public String getCARD_NUMBER() {
        return CARD_NUMBER;
    }

    public void setCARD_NUMBER(String CARD_NUMBER) {
        this.CARD_NUMBER = CARD_NUMBER;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }
}
