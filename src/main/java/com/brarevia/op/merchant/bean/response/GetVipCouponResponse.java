/*
 * Carries the VipCoupon list under the COUPONS key, next to the result code, message and paging
 * inherited from Response.
 */
package com.brarevia.op.merchant.bean.response;

import com.brarevia.op.merchant.bean.bean.vipcard.VipCoupon;

import java.util.List;

public class GetVipCouponResponse extends Response {

	private static final long serialVersionUID = 5436373828393236439L;

	private List<VipCoupon> COUPONS;

	public List<VipCoupon> getCOUPONS() {
		return COUPONS;
	}

	public void setCOUPONS(List<VipCoupon> cOUPONS) {
		COUPONS = cOUPONS;
	}

}
