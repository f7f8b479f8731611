/*
 * Request body holding a merchant id and a day, sent under merchantId and dayInfo. Neither field
 * has a default, so both stay null until the two-argument constructor or the setters fill them.
 */
package com.brarevia.op.merchant.api.PostBean;

import com.google.gson.annotations.SerializedName;

public class QueryTakeOutOrderDaySumBean {
    public QueryTakeOutOrderDaySumBean(){}
    public QueryTakeOutOrderDaySumBean(String id,String day){
        merchantId = id;
        dayInfo = day;
    }
    @SerializedName("merchantId")
    private String merchantId; //商家id
    @SerializedName("dayInfo")
    private String dayInfo;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getDayInfo() {
        return dayInfo;
    }

    public void setDayInfo(String dayInfo) {
        this.dayInfo = dayInfo;
    }
}
