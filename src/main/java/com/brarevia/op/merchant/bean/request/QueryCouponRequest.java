/*
 * Loads one coupon's details by coupon ID from a fixed endpoint, parsed as QueryCouponResponse.
 */
package com.brarevia.op.merchant.bean.request;

import com.brarevia.op.merchant.bean.response.QueryCouponResponse;

/**
 * 优惠券信息
 */
public class QueryCouponRequest extends Request {
    private static final long serialVersionUID = -9211283240610416957L;
    /**
     * 优惠券id
     */
    private String COUPON_ID;

    @Override
    public Class<?> getRespondClass() {
        return QueryCouponResponse.class;
    }

    @Override
    public String getMethodName() {
        return "/coupon/appLoadCoupon.action";
    }

    /**
     * Null until setCOUPON_ID is called; nothing here checks it.
     */
    public String getCOUPON_ID() {
        return COUPON_ID;
    }

    public void setCOUPON_ID(String COUPON_ID) {
        this.COUPON_ID = COUPON_ID;
    }
}
