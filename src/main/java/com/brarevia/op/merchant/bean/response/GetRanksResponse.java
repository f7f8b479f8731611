/*
 * Holds two user ranking lists, all and same, their integer positions and a merchant list, each
 * read by field name under Gson's default naming. Each entry carries only userName or
 * merchantName.
 */
package com.brarevia.op.merchant.bean.response;

import java.util.List;

public class GetRanksResponse extends Response {

	private static final long serialVersionUID = 2429489315008728901L;
	
	private List<RankUser> all;
	private List<RankUser> same;
	/**
	 * Primitive ints, so a missing allRank or sameRank reads as 0 rather than null.
	 */
	private int allRank;
	private int sameRank;
	private List<MerchantInfo> merchantRank;

	public List<RankUser> getAll() {
		return all;
	}

	public void setAll(List<RankUser> all) {
		this.all = all;
	}

	public List<RankUser> getSame() {
		return same;
	}

	public void setSame(List<RankUser> same) {
		this.same = same;
	}

	public int getAllRank() {
		return allRank;
	}

	public void setAllRank(int allRank) {
		this.allRank = allRank;
	}

	public int getSameRank() {
		return sameRank;
	}

	public void setSameRank(int sameRank) {
		this.sameRank = sameRank;
	}

	public List<MerchantInfo> getMerchantRank() {
		return merchantRank;
	}

	public void setMerchantRank(List<MerchantInfo> merchantRank) {
		this.merchantRank = merchantRank;
	}

	/**
	 * RankUser and MerchantInfo are non-static inner classes, so creating one with new needs an
	 * enclosing GetRanksResponse instance.
	 */
	public class RankUser {
	    public String userName;
	}
	
	public class MerchantInfo {
        public String merchantName;
    }

}
