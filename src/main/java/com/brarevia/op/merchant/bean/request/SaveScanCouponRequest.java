/*
 * Body for saving scan-coupon details for one user; it does not extend Request, so no merchant ID,
 * URL or response type.
 */
package com.brarevia.op.merchant.bean.request;

import com.brarevia.op.merchant.bean.response.GetSupportScanCouponResponse;

import java.util.List;

/**
 * USER_ID
 * SCAN_COUPON_DETAIL
 * 保存扫码券信息
 */

public class SaveScanCouponRequest {
    public String USER_ID;
    public List<GetSupportScanCouponResponse.ScanCoupon> SCAN_COUPON_DETAIL;

    public SaveScanCouponRequest(String userId,List<GetSupportScanCouponResponse.ScanCoupon> couponList) {
        USER_ID=userId;
        // Keeps the caller's list itself, not a copy, so later changes to that list show up here.
        SCAN_COUPON_DETAIL=couponList;
    }
}
