package com.brarevia.op.merchant.api.PostBean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of ApiService.useCoupon: the scanned coupon's code, its SEQ_NUM.
 */
public class UseCouponBean extends PostBean {

    @SerializedName("SEQ_NUM")
    public String seqNum;

    public UseCouponBean(String seqNum) {
        this.seqNum = seqNum;
    }
}
