package com.brarevia.op.merchant.api.PostBean;

import com.google.gson.annotations.SerializedName;

public class UpdateOrderStatusBean {

    @SerializedName("orderId")
    private String orderId; //外卖订单id

    /**
     * "3" accept, "4" reject, "5" deliver, "6" complete.
     */
    @SerializedName("orderStatus")
    private String orderStatus;

    /**
     * The reject reason, the courier phone, or a fixed note.
     */
    @SerializedName("remark")
    private String remark;

    public UpdateOrderStatusBean(String orderId, String orderStatus, String remark) {
        this.orderId = orderId;
        this.orderStatus = orderStatus;
        this.remark = remark;
    }
}
