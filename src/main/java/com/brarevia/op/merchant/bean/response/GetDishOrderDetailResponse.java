/*
 * Holds one DishOrderDetail on top of the shared Response status and paging fields.
 */
package com.brarevia.op.merchant.bean.response;

import com.brarevia.op.merchant.bean.bean.DishOrderDetail;

public class GetDishOrderDetailResponse extends Response {

	private static final long serialVersionUID = -5339834592148575518L;

	private DishOrderDetail ORDER_DETAIL;

	public DishOrderDetail getORDER_DETAIL() {
		return ORDER_DETAIL;
	}

	public void setORDER_DETAIL(DishOrderDetail oRDER_DETAIL) {
		ORDER_DETAIL = oRDER_DETAIL;
	}

}
