/*
 * Paging parameters for the used scan-coupon history, standing apart from Request: no merchant ID,
 * URL or response type.
 */
package com.brarevia.op.merchant.bean.request;

/**
 * 已使用扫码券历史
 */

public class GetScanCouponHisRequest {
    private int PAGE;
    private int PAGESIZE;

    public GetScanCouponHisRequest(int page) {
        this.PAGE = page;
        // Page size is fixed at 20 here, independent of Request's default of 1000.
        this.PAGESIZE = 20;
    }

    public int getPAGE() {
        return PAGE;
    }

    public void setPAGE(int PAGE) {
        this.PAGE = PAGE;
    }

    public int getPAGESIZE() {
        return PAGESIZE;
    }

    public void setPAGESIZE(int PAGESIZE) {
        this.PAGESIZE = PAGESIZE;
    }
}
