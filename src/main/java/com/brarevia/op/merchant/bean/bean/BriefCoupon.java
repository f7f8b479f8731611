/*
 * Plain serializable coupon summary with a title, an image address, an int type and a nested
 * Detail that holds an icon.
 */
package com.brarevia.op.merchant.bean.bean;

import java.io.Serializable;

public class BriefCoupon implements Serializable {

    public static final int COMMON = 1;
    public static final int WIFI = 2;
    public static final int PUSH = 3;
    private static final long serialVersionUID = -7375376169800491424L;
    private String TITLE;

    private String IMAGE_URL;

    private int TYPE;

    private Detail DETAIL;

    public BriefCoupon() {
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String tITLE) {
        TITLE = tITLE;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int tYPE) {
        TYPE = tYPE;
    }

    public String getIMAGE_URL() {
        return IMAGE_URL;
    }

    public void setIMAGE_URL(String iMAGE_URL) {
        IMAGE_URL = iMAGE_URL;
    }

    /**
     * Never returns null. When DETAIL is unset it builds a new empty Detail on each call without
     * storing it, so values written to that object are not kept on this coupon.
     */
    public Detail getDETAIL() {
        return DETAIL==null?new Detail():DETAIL;
    }

    public void setDETAIL(Detail dETAIL) {
        DETAIL = dETAIL;
    }

    /**
     * This is an inner, non-static class, so each Detail holds a reference to its enclosing
     * BriefCoupon.
     */
    public class Detail implements Serializable {
        private static final long serialVersionUID = -2868477830382801414L;

        public String DETAIL_ICON;
    }

}
