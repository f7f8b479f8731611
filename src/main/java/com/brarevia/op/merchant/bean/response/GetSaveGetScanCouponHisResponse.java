package com.brarevia.op.merchant.bean.response;

import java.util.List;

/**
 * One page of the coupons given by scanning. Not the RESULT_CODE family: success tells whether
 * the query worked, message says why not.
 */
public class GetSaveGetScanCouponHisResponse {
    private boolean success;
    private String message;
    private int totalPages;
    private List<ScanCouponHis> results;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<ScanCouponHis> getResults() {
        return results;
    }

    public static class ScanCouponHis {
        private String createTime;
        private String msisdn; //客户手机号
        private String getCouponInfo; //赠送的优惠券

        public String getCreateTime() {
            return createTime;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public String getGetCouponInfo() {
            return getCouponInfo;
        }
    }
}
