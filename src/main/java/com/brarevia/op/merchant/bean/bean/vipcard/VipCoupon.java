/*
 * Carries one VIP coupon: its ID, locale, validity window as strings, a flag for whether members
 * may use it without administrator confirmation, and a nested CouponInfo with title, price,
 * merchant and detail field. Unlike the other getters, the CouponInfo getter never returns null.
 */
package com.brarevia.op.merchant.bean.bean.vipcard;

import java.io.Serializable;

/**
 * vip优惠券
 */
public class VipCoupon implements Serializable {
    private static final long serialVersionUID = 2915864900015813073L;

    /**
     * 优惠券ID
     */
    private String COUPON_ID;

    /**
     * 国际化装备信息
     */
    private String LOCALE;

    /**
     * 优惠券信息(下面的项目)
     */
    private CouponInfo COUPON_INFO;

    /**
     * 优惠券有效期起始时间
     */
    private String VALID_FROM;

    /**
     * 优惠券有效期截止时间
     */
    private String VALID_TO;

    /**
     * 是否支持VIP会员直接使用了不需要管理员确认
     */
    private boolean PENDING_USE;

    public boolean isPENDING_USE() {
        return PENDING_USE;
    }

    public void setPENDING_USE(boolean PENDING_USE) {
        this.PENDING_USE = PENDING_USE;
    }

    public String getLOCALE() {
        return LOCALE;
    }

    public void setLOCALE(String LOCALE) {
        this.LOCALE = LOCALE;
    }

    public String getCOUPON_ID() {
        return COUPON_ID;
    }

    public void setCOUPON_ID(String COUPON_ID) {
        this.COUPON_ID = COUPON_ID;
    }

    public CouponInfo getCOUPON_INFO() {
        // When no CouponInfo is set, each call builds a new empty one bound to this coupon and
        // does not store it, so writes made through the result are lost and two calls return
        // different objects; its PRICE then reads 0 and its strings null.
        return COUPON_INFO == null ? new CouponInfo() : COUPON_INFO;
    }

    public void setCOUPON_INFO(CouponInfo COUPON_INFO) {
        this.COUPON_INFO = COUPON_INFO;
    }

    public String getVALID_FROM() {
        return VALID_FROM;
    }

    public void setVALID_FROM(String VALID_FROM) {
        this.VALID_FROM = VALID_FROM;
    }

    public String getVALID_TO() {
        return VALID_TO;
    }

    public void setVALID_TO(String VALID_TO) {
        this.VALID_TO = VALID_TO;
    }

    /**
     * Non-static inner class, which is what lets the getter above create it with a plain new
     * inside this coupon.
     */
    public class CouponInfo implements Serializable {
        private static final long serialVersionUID = 3853652726888440970L;

        /**
         * 优惠券ID
         */
        public String COUPON_ID;

        /**
         * 优惠券标题
         */
        public String TITLE;

        /**
         * 优惠券金额
         */
        public float PRICE;

        /**
         * 样例：该优惠券所使用的商家ID
         */
        public String MERCHANT_ID;

        /**
         * 优惠券的详细JSON信息
         */
        public String DETAIL_URL;
    }
}
