/*
 * Base of the reply beans: a status code and message plus paging counters, mapped from upper-case
 * JSON keys. RESULT_CODE is compared against SUCCESS (0), and subclasses add their own payload
 * fields.
 */
package com.brarevia.op.merchant.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Response implements Serializable {
	public static final int SUCCESS = 0;
	private static final long serialVersionUID = -8796332254323187194L;
	
	@SerializedName("RESULT_CODE")
	private int RESULT_CODE = -1;
	@SerializedName("MSG")
	private String MSG;
	
	/**
	 * PAGE starts at 1 and PAGESIZE at 1000 unless the reply overrides them; TOTAL_PAGES and
	 * TOTAL_RECORDS default to 0.
	 */
	private int PAGE = 1;
	private int PAGESIZE = 1000;
	private int TOTAL_PAGES;
	private int TOTAL_RECORDS;
	
	public int getRESULT_CODE() {
		return RESULT_CODE;
	}

	public void setRESULT_CODE(int rESULT_CODE) {
		RESULT_CODE = rESULT_CODE;
	}

	public String getMSG() {
		return MSG;
	}

	public void setMSG(String mSG) {
		MSG = mSG;
	}

	public int getPAGE() {
		return PAGE;
	}

	public void setPAGE(int pAGE) {
		PAGE = pAGE;
	}

	public int getPAGESIZE() {
		return PAGESIZE;
	}

	public void setPAGESIZE(int pAGESIZE) {
		PAGESIZE = pAGESIZE;
	}

	public int getTOTAL_PAGES() {
		return TOTAL_PAGES;
	}

	public void setTOTAL_PAGES(int tOTAL_PAGES) {
		TOTAL_PAGES = tOTAL_PAGES;
	}

	public int getTOTAL_RECORDS() {
		return TOTAL_RECORDS;
	}

	public void setTOTAL_RECORDS(int tOTAL_RECORDS) {
		TOTAL_RECORDS = tOTAL_RECORDS;
	}
	
}
