/*
 * Fetches member overview data from a fixed report endpoint, parsed as GetCrmOverviewResponse; it
 * declares no fields of its own.
 */
package com.brarevia.op.merchant.bean.request;

import com.brarevia.op.merchant.bean.response.GetCrmOverviewResponse;

/**
 * 会员总览
 */
public class GetCrmOverviewRequest extends Request {

    @Override
    public Class<?> getRespondClass() {
        return GetCrmOverviewResponse.class;
    }

    @Override
    public String getMethodName() {
        return "/Report/PaymentOnline/getHomeInfo.action";
    }
}
