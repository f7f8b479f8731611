package com.brarevia.op.merchant.bean.response;

import com.brarevia.op.merchant.bean.bean.vipcard.VipCouponCategroy;

import java.util.List;

/**
 * Holds the VipCouponCategroy list found under the CATEGORIES key, while result code, message and
 * paging come from the inherited Response fields.
 */
public class GetVipCouponCategoriesResponse extends Response {

	private static final long serialVersionUID = -5431808964412921766L;
	
	private List<VipCouponCategroy> CATEGORIES;

	public List<VipCouponCategroy> getCATEGORIES() {
		return CATEGORIES;
	}

	public void setCATEGORIES(List<VipCouponCategroy> cATEGORIES) {
		CATEGORIES = cATEGORIES;
	}
	

}
