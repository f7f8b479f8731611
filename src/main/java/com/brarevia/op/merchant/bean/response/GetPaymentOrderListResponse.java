/*
 * Carries PaymentOrder entries under ORDERS, while the inherited PAGE, PAGESIZE, TOTAL_PAGES and
 * TOTAL_RECORDS describe paging.
 */
package com.brarevia.op.merchant.bean.response;

import com.brarevia.op.merchant.bean.bean.PaymentOrder;

import java.util.List;

public class GetPaymentOrderListResponse extends Response {

	private static final long serialVersionUID = 6136023627724102746L;

	private List<PaymentOrder> ORDERS;

	public List<PaymentOrder> getORDERS() {
		return ORDERS;
	}

	public void setORDERS(List<PaymentOrder> oRDERS) {
		ORDERS = oRDERS;
	}
	
}
