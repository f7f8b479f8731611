/*
 * Serializable member record holding a user ID, a phone number and a float points balance. Each
 * field has a plain getter and setter, and a fixed serialVersionUID lets stored copies be read
 * back.
 */
package com.brarevia.op.merchant.bean.bean;

import java.io.Serializable;

public class User implements Serializable {
    private static final long serialVersionUID = -5468081322831043749L;
    private String USER_ID;
    private String PHONE_NUM;
    private float POINTS;

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String uSER_ID) {
        USER_ID = uSER_ID;
    }

    public String getPHONE_NUM() {
        return PHONE_NUM;
    }

    public void setPHONE_NUM(String pHONE_NUM) {
        PHONE_NUM = pHONE_NUM;
    }

    public float getPOINTS() {
        return POINTS;
    }

    public void setPOINTS(float pOINTS) {
        POINTS = pOINTS;
    }
}
