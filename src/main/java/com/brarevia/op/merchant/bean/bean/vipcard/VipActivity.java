/*
 * Holds one VIP card activity as a serializable bean: its ID, locale, an integer balance, a
 * validity window kept as unparsed strings and the spend amount needed for cashback, plus a nested
 * Info with the activity's type, status and reward values. The outer fields sit behind getters and
 * setters, while Info exposes public fields, so callers read it through getACTIVITY_INFO and then
 * its fields. Nothing here validates or links the values; VALID_FROM, for example, is never
 * compared with VALID_TO.
 */
package com.brarevia.op.merchant.bean.bean.vipcard;

import java.io.Serializable;

/**
 * vip活动
 */
public class VipActivity implements Serializable {
    /**
     * 活动ID: 标识符
     */
    private String ACTIVITY_ID;

    private String LOCALE;

    /**
     * 余额
     */
    private int BALANCE;

    /**
     * 活动生效期开始时间
     */
    private String VALID_FROM;

    /**
     * 活动生效期结束时间
     */
    private String VALID_TO;

    /**
     * 基本信息(看下面活动基本信息部分)
     */
    private Info ACTIVITY_INFO;

    /**
     * 返现需要的消费金额
     */
    private int CONSUME_VALUE;

    /**
     * Fixed version stamp for Java serialization; changing it makes streams written with the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 5607567597933206349L;

    public String getACTIVITY_ID() {
        return ACTIVITY_ID;
    }

    public void setACTIVITY_ID(String ACTIVITY_ID) {
        this.ACTIVITY_ID = ACTIVITY_ID;
    }

    public String getLOCALE() {
        return LOCALE;
    }

    public void setLOCALE(String LOCALE) {
        this.LOCALE = LOCALE;
    }

    public int getBALANCE() {
        return BALANCE;
    }

    public void setBALANCE(int BALANCE) {
        this.BALANCE = BALANCE;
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
     * Returns null when no Info has been set; unlike VipCoupon's coupon-info getter, there is no
     * empty-object fallback.
     */
    public Info getACTIVITY_INFO() {
        return ACTIVITY_INFO;
    }

    public void setACTIVITY_INFO(Info ACTIVITY_INFO) {
        this.ACTIVITY_INFO = ACTIVITY_INFO;
    }

    public int getCONSUME_VALUE() {
        return CONSUME_VALUE;
    }

    public void setCONSUME_VALUE(int CONSUME_VALUE) {
        this.CONSUME_VALUE = CONSUME_VALUE;
    }

    /**
     * Non-static inner class, so every Info is created through, and keeps a reference to, an
     * enclosing VipActivity, and Java serialization writes that enclosing instance along with it.
     */
    public class Info implements Serializable {

        public int POINTS; //积分

        /**
         * 1-普通点评返积分,2-打分评论返积分,3-首次上报地理位置返积分
         */
        public int TYPE;

        /**
         * 是否生效1-生效;其它-不生效
         */
        public int STATUS;

        /**
         * 返回金额，积分，或者是折扣以及下次抽奖的额度等
         */
        public float BASE_VALUE;

        /**
         * 当活动类型有其它附加值语义时记录，如次数等
         */
        public float EXTRA_VALUE;

        /**
         * 备注(一般不显示）
         */
        public String REMARK;

        /**
         * 更新时间
         */
        public String UPDATE_TIME;

        private static final long serialVersionUID = 4889750594932846245L;

        /**
         * 活动名称
         */
        public String ACTIVITY_NAME;

        /**
         * 活动编码信息
         */
        public String ACTIVITY_ID;

    }
}
