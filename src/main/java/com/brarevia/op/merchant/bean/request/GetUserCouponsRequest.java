/*
 * Requests all coupons for one user from a fixed endpoint, parsed as GetUserCouponsResponse.
 */
package com.brarevia.op.merchant.bean.request;

import com.brarevia.op.merchant.bean.response.GetUserCouponsResponse;

public class GetUserCouponsRequest extends Request {
    private static final long serialVersionUID = 8599134093257728069L;
    /**
     * 用户
     */
    private String USER_ID;

    /**
     * Own paging pair, PG_SIZE 1000 and PG_NUM 1, held alongside the inherited PAGESIZE and PAGE;
     * setting one pair leaves the other unchanged.
     */
    private int PG_SIZE = 1000;

    private int PG_NUM = 1;

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public int getPG_SIZE() {
        return PG_SIZE;
    }

    public void setPG_SIZE(int PG_SIZE) {
        this.PG_SIZE = PG_SIZE;
    }

    public int getPG_NUM() {
        return PG_NUM;
    }

    public void setPG_NUM(int PG_NUM) {
        this.PG_NUM = PG_NUM;
    }

    @Override
    public Class<?> getRespondClass() {
        return GetUserCouponsResponse.class;
    }

    @Override
    public String getMethodName() {
        return "/coupon/getAllSubbranchCouponById.action";
    }
}
