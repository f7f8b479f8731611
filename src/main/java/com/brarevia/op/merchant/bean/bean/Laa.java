package com.brarevia.op.merchant.bean.bean;

import java.io.Serializable;

/**
 * 轻活动: one row of the merchant's activity list.
 */
public class Laa implements Serializable {

    private String ID;
    private String TITLE;

    public String getID() {
        return ID;
    }

    public String getTITLE() {
        return TITLE;
    }
}
