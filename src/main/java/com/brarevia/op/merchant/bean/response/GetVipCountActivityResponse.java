package com.brarevia.op.merchant.bean.response;

import com.brarevia.op.merchant.bean.bean.vipcard.VipActivity;

import java.util.List;

/**
 * Holds the VipActivity list found under ACTIVITIES, while result code, message and paging come
 * from Response.
 */
public class GetVipCountActivityResponse extends Response {
	
	private static final long serialVersionUID = 3622317665974300022L;
	
	private List<VipActivity> ACTIVITIES;

	public List<VipActivity> getACTIVITIES() {
		return ACTIVITIES;
	}

	public void setACTIVITIES(List<VipActivity> aCTIVITIES) {
		ACTIVITIES = aCTIVITIES;
	}
	

}
