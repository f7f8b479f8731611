/*
 * Carries a list of LaaData rows alongside the shared Response status and paging fields.
 */
package com.brarevia.op.merchant.bean.response;

import com.brarevia.op.merchant.bean.bean.LaaData;

import java.util.List;

public class GetLAADataListResponse extends Response {

	private static final long serialVersionUID = 2429489315008728901L;

	/**
	 * Filled from the ROWS key by field name; stays null when the key is absent.
	 */
	private List<LaaData> ROWS;

	public List<LaaData> getROWS() {
		return ROWS;
	}

	public void setROWS(List<LaaData> rOWS) {
		ROWS = rOWS;
	}

}
