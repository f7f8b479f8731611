package com.brarevia.op.merchant.api.PostBean;

/**
 * Body of ApiService.useCoupon; nothing in the app fills it.
 */
public class UseCouponBean extends PostBean {
}
