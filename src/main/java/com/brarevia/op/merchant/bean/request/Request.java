/*
 * Base for server requests: each subclass supplies an endpoint path and the class to parse the
 * reply into, and getUrl joins the path to the server address. Every request carries the merchant
 * ID, read from Constants when the object is built, plus page fields defaulting to 1 and 1000.
 */
package com.brarevia.op.merchant.bean.request;

import com.brarevia.op.merchant.common.Constants;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

public abstract class Request implements Serializable {
    private static final long serialVersionUID = 637883993258987430L;

    /**
     * 商家编号
     */
    private String MERCHANT_ID = Constants.MERCHANT_ID;

    private int PAGESIZE = 1000;
    private int PAGE = 1;
    /**
     * Transient, as is textForm, so both are skipped by Java serialization and by Gson's default
     * output; null until set.
     */
    private transient Map<String, File> fileForm;

    private transient Map<String, String> textForm;

    public Map<String, File> getFileForm() {
        return fileForm;
    }

    public void setFileForm(Map<String, File> fileForm) {
        this.fileForm = fileForm;
    }

    public Map<String, String> getTextForm() {
        return textForm;
    }

    public void setTextForm(Map<String, String> textForm) {
        this.textForm = textForm;
    }

    public abstract Class<?> getRespondClass();

    public abstract String getMethodName();

    /**
     * With a method name of /member/queryRankings.action, the result is Constants.SERVER_URL
     * followed directly by that path, with no separator added.
     */
    public String getUrl() {
        return Constants.SERVER_URL + getMethodName();
    }

    public int getPAGESIZE() {
        return PAGESIZE;
    }

    public void setPAGESIZE(int PAGESIZE) {
        this.PAGESIZE = PAGESIZE;
    }

    public int getPAGE() {
        return PAGE;
    }

    public void setPAGE(int PAGE) {
        this.PAGE = PAGE;
    }

    public String getMERCHANT_ID() {
        return MERCHANT_ID;
    }

    public void setMERCHANT_ID(String MERCHANT_ID) {
        this.MERCHANT_ID = MERCHANT_ID;
    }
}
