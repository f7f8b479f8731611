/*
 * Describes a member's VIP card at one merchant: owning merchant, activation status, card number,
 * last update time as a string, a float balance and several point counters, plus a nested
 * VipCardInfo with the card's configuration. POINTS, HIGO_POINTS and ACTIVE_DEGREE are public and
 * also have accessors, so code may reach them either way and both touch the same field. The card
 * and its VipCardInfo each carry their own STATUS and POINTS, and nothing here keeps the two in
 * step.
 */
package com.brarevia.op.merchant.bean.bean.vipcard;

import java.io.Serializable;

public class VipCard implements Serializable{
    private static final long serialVersionUID = 6252820147477228794L;

    /**
     * 商家编号
     */
    private String MERCHANT_ID;

    /**
     * 1-激活, 0-没有激活
     */
    private int STATUS;

    /**
     * VIP会员卡号，唯一标识
     */
    private String CARD_NUMBER;

    /**
     * 更新时间，充值等动作后卡时间更新
     */
    private String UPDATE_TIME;

    /**
     * VIP会员卡配置信息
     */
    private VipCardInfo CARD_INFO;

    /**
     * VIP会员卡当前余额
     */
    private float BALANCE;

    /**
     * VIP会员卡当前积分
     */
    public int POINTS;

    /**
     * 高易宝积分
     */
    public int HIGO_POINTS;

    /**
     * 活跃度：20-50：活跃 1-20：不活跃
     */
    public int ACTIVE_DEGREE;

    public String getMERCHANT_ID() {
        return MERCHANT_ID;
    }

    public void setMERCHANT_ID(String MERCHANT_ID) {
        this.MERCHANT_ID = MERCHANT_ID;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getCARD_NUMBER() {
        return CARD_NUMBER;
    }

    public void setCARD_NUMBER(String CARD_NUMBER) {
        this.CARD_NUMBER = CARD_NUMBER;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public VipCardInfo getCARD_INFO() {
        return CARD_INFO;
    }

    public void setCARD_INFO(VipCardInfo CARD_INFO) {
        this.CARD_INFO = CARD_INFO;
    }

    /**
     * The balance is a float, so it holds about seven significant digits; 12345.67, for example,
     * is stored as 12345.669921875.
     */
    public float getBALANCE() {
        return BALANCE;
    }

    public void setBALANCE(float BALANCE) {
        this.BALANCE = BALANCE;
    }

    public int getPOINTS() {
        return POINTS;
    }

    public void setPOINTS(int POINTS) {
        this.POINTS = POINTS;
    }

    public int getHIGO_POINTS() {
        return HIGO_POINTS;
    }

    public void setHIGO_POINTS(int HIGO_POINTS) {
        this.HIGO_POINTS = HIGO_POINTS;
    }

    public int getACTIVE_DEGREE() {
        return ACTIVE_DEGREE;
    }

    public void setACTIVE_DEGREE(int ACTIVE_DEGREE) {
        this.ACTIVE_DEGREE = ACTIVE_DEGREE;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing VipCard; its STATUS and
     * POINTS are separate from the outer card's fields of the same names.
     */
    public class VipCardInfo implements Serializable {
        private static final long serialVersionUID = -3178151211308002080L;

        public int POINTS;

        /**
         *  VIP卡的名称
         */
        public String CARD_NAME;

        /**
         *  1-金卡,2-钻石卡,3-白金卡,4-黑卡
         */
        public int TYPE;

        /**
         *  VIP折扣 如：0.2该用户在当前商家消费有8折折扣
         */
        public float DISCOUNT;

        /**
         *  类型名称
         */
        public String TYPE_NAME;

        /**
         *  会员卡描述
         */
        public String DESC;

        /**
         *  用户卡是否激活：1-激活,0-未激活
         */
        public int STATUS;

        /**
         *  缩略图
         */
        public String THUMBNAIL;
    }
}
