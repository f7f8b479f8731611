/*
 * Push message that Gson maps from JSON keys, describing a tip, a member's coupon use or a
 * member's order payment. toString builds the Chinese text for it, equals matches on creation time
 * and that text, and compareTo puts the newest pushTime first.
 */
package com.brarevia.op.merchant.bean.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushMsg implements Serializable, Comparable {

    /**
     * 这是打赏的推送消息
     */
    @SerializedName("isReward")
    public boolean isTip = false;

    /**
     * 工号
     */
    @SerializedName("employeeId")
    public String employeeId;

    /**
     * 手机号
     */
    @SerializedName("msisdn")
    public String phoneNum;

    /**
     * 会员卡号
     */
    @SerializedName("cardNumber")
    public String cardNumber;

    /**
     * 会员积分
     */
    @SerializedName("points")
    public float points;

    /**
     * 推送时间
     */
    @SerializedName("pushTime")
    public long pushTime;

    /**
     * 金额
     */
    @SerializedName("money")
    public float money;

    /**
     * 优惠卷
     */
    @SerializedName("coupons")
    public String couponTitle;

    /**
     * 订单ID
     */
    @SerializedName("orderId")
    public String orderId;

    public boolean isTip() {
        return isTip;
    }

    public boolean isCoupon() {
        // A message counts as a coupon use when it has no order ID and is not a tip.
        return TextUtils.isEmpty(orderId) && !isTip;
    }

    @Override
    public String toString() {
        String text;
        // pushType 1 is checked first and wins over the tip and coupon cases. The member is named
        // by phone number, or by card number when the phone is empty.
        if (pushType == 1) {
            text = "接单啦，您有一笔新的外卖订单";
        } else if (isTip) {
            text = "您收到一笔" + money + "元的打赏。";
        } else if (isCoupon()) {
            text = "会员:" + (TextUtils.isEmpty(phoneNum) ? cardNumber : phoneNum) + "用了" + couponTitle + "。";
        } else {
            text = "会员:" + (TextUtils.isEmpty(phoneNum) ? cardNumber : phoneNum) + "支付了一笔订单。";
        }
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof PushMsg) {
            PushMsg other = (PushMsg) o;
            // createTime comes from System.nanoTime when the object is built, so two messages with
            // the same text still differ unless they share that value.
            return other.createTime == createTime && o.toString().equals(toString());
        }
        return false;
    }

    public int pushType = 0;

    // 创建时间
    public long createTime = System.nanoTime();

    @Override
    public int compareTo(Object another) {
        if (another == null || !(another instanceof PushMsg)) {
            return -1;
        }
        // Compares the other's pushTime to this one's, so a sort puts later times first: 200 comes
        // before 100.
        return Long.compare(((PushMsg) another).pushTime, pushTime);
    }
}
