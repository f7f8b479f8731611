package com.brarevia.op.merchant.bean.response;

/**
 * Same code/msg answer as UpdateOrderStatusResponse.
 */
public class UpdateResponse extends UpdateOrderStatusResponse {
}
