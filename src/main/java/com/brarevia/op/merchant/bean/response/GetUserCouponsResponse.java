/*
 * Carries a ROWS list of Coupon entries on top of the shared status and paging fields of Response.
 */
package com.brarevia.op.merchant.bean.response;

import com.brarevia.op.merchant.bean.bean.Coupon;

import java.util.List;

public class GetUserCouponsResponse extends Response {

	private static final long serialVersionUID = 3041142869350541685L;
	private List<Coupon> ROWS;

	public List<Coupon> getROWS() {
		return ROWS;
	}

	public void setROWS(List<Coupon> rOWS) {
		ROWS = rOWS;
	}

}
