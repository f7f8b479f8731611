/*
 * Carries a single PaymentOrder read from the ORDER_INFO key, beside the inherited status fields.
 */
package com.brarevia.op.merchant.bean.response;

import com.brarevia.op.merchant.bean.bean.PaymentOrder;

public class GetPaymentOrderResponse extends Response {

	private static final long serialVersionUID = -8758035420388945818L;

	private PaymentOrder ORDER_INFO;

	public PaymentOrder getORDER_INFO() {
		return ORDER_INFO;
	}

	public void setORDER_INFO(PaymentOrder oRDER_INFO) {
		ORDER_INFO = oRDER_INFO;
	}

}
