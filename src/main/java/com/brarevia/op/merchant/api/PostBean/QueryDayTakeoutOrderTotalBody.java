package com.brarevia.op.merchant.api.PostBean;

/**
 * Same body as QueryTakeOutOrderDaySumBean (merchantId, dayInfo in yyyyMMdd).
 */
public class QueryDayTakeoutOrderTotalBody extends QueryTakeOutOrderDaySumBean {

    public QueryDayTakeoutOrderTotalBody(String merchantId, String dayInfo) {
        super(merchantId, dayInfo);
    }
}
