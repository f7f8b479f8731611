package com.brarevia.op.merchant.bean.bean.vipcard;

import java.io.Serializable;

/**
 * vip优惠券分类; no field of it is read.
 */
public class VipCouponCategroy implements Serializable {
}
