/*
 * Holds, in RESULT, the coupons that can be given to a scanned customer. Each ScanCoupon also
 * keeps the selection: callers raise or lower COUPON_CNT through addSelectCount and
 * minusSelectCount. The coupon, or one built with the constructor, then goes back to the server
 * with its count.
 */
package com.brarevia.op.merchant.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The coupons the merchant can give to a scanned customer.
 */
public class GetSupportScanCouponResponse extends Response {

    public List<ScanCoupon> RESULT;

    /**
     * COUPON_CNT is the count selected to give (sent back in SaveScanCouponRequest); useCount is
     * how many are left.
     */
    public static class ScanCoupon {
        @SerializedName("COUPON_ID")
        public String couponId;

        /**
         * It is public and has no SerializedName, so its JSON key is its own name.
         */
        public int COUPON_CNT;

        private String title;
        private String detailUrl; //相对SERVER_URL
        private String detailIcon; //相对图片域名
        private String startTime; //YYYY-MM-DD hh:mm
        private String endTime;
        private int remainDays;
        private int useCount;

        public ScanCoupon(String couponId, int COUPON_CNT) {
            this.couponId = couponId;
            this.COUPON_CNT = COUPON_CNT;
        }

        public int getSelectCount() {
            return COUPON_CNT;
        }

        public void addSelectCount() {
            COUPON_CNT++;
        }

        /**
         * There is no floor: from 0 this gives -1, so keeping the count between 0 and
         * getUseCount() is left to the caller.
         */
        public void minusSelectCount() {
            COUPON_CNT--;
        }

        public int getUseCount() {
            return useCount;
        }

        public String getTitle() {
            return title;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public String getDetailIcon() {
            return detailIcon;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getRemainDays() {
            return remainDays;
        }
    }
}
