/*
 * Wraps a CouponInfo read from COUPON_INFO that holds a User, a usage flag, a BriefCoupon and a
 * sequence number. The USER and COUPON getters never return null and substitute an empty object
 * when the field is unset.
 */
package com.brarevia.op.merchant.bean.response;

import com.brarevia.op.merchant.bean.bean.BriefCoupon;
import com.brarevia.op.merchant.bean.bean.User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QueryCouponResponse extends Response {

	private static final long serialVersionUID = -3965697529713230280L;

	private CouponInfo COUPON_INFO;

	public CouponInfo getCOUPON_INFO() {
		return COUPON_INFO;
	}

	public void setCOUPON_INFO(CouponInfo cOUPON_INFO) {
		COUPON_INFO = cOUPON_INFO;
	}

	public class CouponInfo implements Serializable {

		/**
		 * IS_USED is compared against these; an int defaults to 0, so a reply without IS_USED
		 * reads as UNUSED.
		 */
		public static final int UNUSED = 0, USED = 1;

		private static final long serialVersionUID = 3308242873346363384L;
		private User USER;
		private int IS_USED;
		private BriefCoupon COUPON;

		@SerializedName("SEQ_NUM")
		private String seqNum;

		/**
		 * The fallback User is new on each call and is not stored, so edits made to it are lost;
		 * getCOUPON behaves the same way.
		 */
		public User getUSER() {
			if (USER == null) {
				return new User();
			}
			return USER;
		}

		public void setUSER(User uSER) {
			USER = uSER;
		}

		public int getIS_USED() {
			return IS_USED;
		}

		public void setIS_USED(int iS_USED) {
			IS_USED = iS_USED;
		}

		public BriefCoupon getCOUPON() {
			if (COUPON == null) {
				return new BriefCoupon();
			}
			return COUPON;
		}

		public void setCOUPON(BriefCoupon cOUPON) {
			COUPON = cOUPON;
		}

        public String getSeqNum() {
            return seqNum;
        }

        public void setSeqNum(String seqNum) {
            this.seqNum = seqNum;
        }

	}
}
