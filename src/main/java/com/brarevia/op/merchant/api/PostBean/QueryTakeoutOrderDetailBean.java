/*
 * Request body naming one takeout order; Gson writes its single field under the key orderId.
 */
package com.brarevia.op.merchant.api.PostBean;

import com.google.gson.annotations.SerializedName;

public class QueryTakeoutOrderDetailBean {

    @SerializedName("orderId")
    private String orderId; //外卖订单id

    public QueryTakeoutOrderDetailBean(String orderId) {
        this.orderId = orderId;
    }
}
