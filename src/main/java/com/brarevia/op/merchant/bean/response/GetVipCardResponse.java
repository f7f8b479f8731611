/*
 * Carries a single VipCard read from the USER_VIP_CARD key, beside the inherited status fields.
 */
package com.brarevia.op.merchant.bean.response;

import com.brarevia.op.merchant.bean.bean.vipcard.VipCard;

public class GetVipCardResponse extends Response {

	private static final long serialVersionUID = -206249382592472383L;

	private VipCard USER_VIP_CARD;

	public VipCard getUSER_VIP_CARD() {
		return USER_VIP_CARD;
	}

	public void setUSER_VIP_CARD(VipCard uSER_VIP_CARD) {
		USER_VIP_CARD = uSER_VIP_CARD;
	}

}
