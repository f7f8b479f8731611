/*
 * Carries a ROWS list of Laa entries plus the inherited status and paging fields.
 */
package com.brarevia.op.merchant.bean.response;

import com.brarevia.op.merchant.bean.bean.Laa;

import java.util.List;

public class GetLAAListResponse extends Response {

	private static final long serialVersionUID = 2429489315008728901L;

	private List<Laa> ROWS;

	public List<Laa> getROWS() {
		return ROWS;
	}

	public void setROWS(List<Laa> rOWS) {
		ROWS = rOWS;
	}

}
