/*
 * Requests the merchant's activity list from a fixed endpoint, with the reply parsed as
 * GetLAAListResponse; it adds no fields to those in Request.
 */
package com.brarevia.op.merchant.bean.request;

import com.brarevia.op.merchant.bean.response.GetLAAListResponse;

/**
 * 获取活动列表
 */
public class GetLAAListRequest extends Request {

    private static final long serialVersionUID = -2295866993155907344L;

    @Override
    public Class<?> getRespondClass() {
        return GetLAAListResponse.class;
    }

    @Override
    public String getMethodName() {
        return "/lightapp/getMerchantActivityList.action";
    }
}
