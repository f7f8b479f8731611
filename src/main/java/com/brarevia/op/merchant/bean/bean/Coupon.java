/*
 * Serializable coupon record with upper-case fields and matching getters and setters. It holds a
 * title, summary, image and detail addresses, a sequence number, validity start and end strings,
 * IDs, a price, a remaining count, and int codes for type, channel, status and availability. The
 * setters take any int without checking it against the public constants.
 */
package com.brarevia.op.merchant.bean.bean;

import java.io.Serializable;

/**
 * 优惠卷
 */
public class Coupon implements Serializable {

    /**
     * The named int codes come in four groups by prefix. Within this class only USED is
     * referenced, as the starting value of AVAILABLE.
     */
    public static final int TYPE_NEED_GET = 0;
    public static final int TYPE_CANNOT_GET = 1;
    public static final int TYPE_NEED_BUY = 2;


    public static final int STATUS_ONLINE = 1;
    public static final int STATUS_OFFLINE = 2;
    public static final int STATUS_DELETE = 3;


    public static final int CHANNEL_GENERAL = 1;
    public static final int CHANNEL_WIFI = 2;
    public static final int CHANNEL_PUSH = 3;

    public static final int USED = 1;
    public static final int UNUSED = 0;

    /**
     * A fixed serialVersionUID lets serialized coupons be read back after compatible class
     * changes; changing it makes earlier serialized data unreadable.
     */
    private static final long serialVersionUID = -2359474582807118728L;
    private String TITLE;
    private String SUMMARY;
    private String IMG_URL;
    private String DETAIL_URL;
    private String SEQ_NUM;
    /**
     * Validity start and end are kept as strings, with no parsing or ordering check here.
     */
    private String EXPIRY_DATE_START;
    private String ID;
    private String MERCHANT_ID;
    private String EXPIRY_DATE_END;
    /**
     * Starts at USED (1), so a new coupon reads 1 until it is set otherwise, while the other int
     * fields start at 0.
     */
    private int AVAILABLE = USED;
    private int TYPE;
    private int CHANNEL;
    private int STATUS;
    private float PRICE;
    private int SURPLUS_NUM;

    private long time;

    public Coupon() {
    }

    public String getMERCHANT_ID() {
        return MERCHANT_ID;
    }

    public void setMERCHANT_ID(String MERCHANT_ID) {
        this.MERCHANT_ID = MERCHANT_ID;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getSURPLUS_NUM() {
        return SURPLUS_NUM;
    }

    public void setSURPLUS_NUM(int sURPLUS_NUM) {
        SURPLUS_NUM = sURPLUS_NUM;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int sTATUS) {
        STATUS = sTATUS;
    }

    /**
     * Returns the same ID as getID; no separate share identifier is stored.
     */
    public String getShareID() {
        return ID;
    }

    public void setID(String iD) {
        this.ID = iD;
    }


    public String getID() {
        return ID;
    }

    public String getEXPIRY_DATE_START() {
        return EXPIRY_DATE_START;
    }

    public void setEXPIRY_DATE_START(String eXPIRY_DATE_START) {
        EXPIRY_DATE_START = eXPIRY_DATE_START;
    }

    public String getEXPIRY_DATE_END() {
        return EXPIRY_DATE_END;
    }

    public void setEXPIRY_DATE_END(String eXPIRY_DATE_END) {
        EXPIRY_DATE_END = eXPIRY_DATE_END;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String tITLE) {
        TITLE = tITLE;
    }

    public String getSUMMARY() {
        return SUMMARY;
    }

    public void setSUMMARY(String sUMMARY) {
        SUMMARY = sUMMARY;
    }

    public String getIMG_URL() {
        return IMG_URL;
    }

    public void setIMG_URL(String iMG_URL) {
        IMG_URL = iMG_URL;
    }

    public String getDETAIL_URL() {
        return DETAIL_URL;
    }

    public void setDETAIL_URL(String dETAIL_URL) {
        DETAIL_URL = dETAIL_URL;
    }

    public String getSEQ_NUM() {
        return SEQ_NUM;
    }

    public void setSEQ_NUM(String sEQ_NUM) {
        SEQ_NUM = sEQ_NUM;
    }

    public int getAVAILABLE() {
        return AVAILABLE;
    }

    public void setAVAILABLE(int aVAILABLE) {
        AVAILABLE = aVAILABLE;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int tYPE) {
        TYPE = tYPE;
    }

    public int getCHANNEL() {
        return CHANNEL;
    }

    public void setCHANNEL(int cHANNEL) {
        CHANNEL = cHANNEL;
    }

    public float getPRICE() {
        return PRICE;
    }

    public void setPRICE(float pRICE) {
        PRICE = pRICE;
    }
}
