/*
 * Payment details for an order: count-based VIP activities and VIP coupons as two lists. They can
 * travel by Java serialization or through an Android Parcel.
 */
package com.brarevia.op.merchant.bean.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarevia.op.merchant.bean.bean.vipcard.VipActivity;
import com.brarevia.op.merchant.bean.bean.vipcard.VipCoupon;

import java.io.Serializable;
import java.util.List;

public class Payment implements Serializable, Parcelable {

    private static final long serialVersionUID = -5324048579385991662L;
    private List<VipActivity> COUNT_BASED_ACTIVITIES;
    private List<VipCoupon> COUPONS;

    public Payment() {
    }

    public List<VipActivity> getCOUNT_BASED_ACTIVITIES() {
        return COUNT_BASED_ACTIVITIES;
    }

    public void setCOUNT_BASED_ACTIVITIES(List<VipActivity> cOUNT_BASED_ACTIVITIES) {
        COUNT_BASED_ACTIVITIES = cOUNT_BASED_ACTIVITIES;
    }

    public List<VipCoupon> getCOUPONS() {
        return COUPONS;
    }

    public void setCOUPONS(List<VipCoupon> cOUPONS) {
        COUPONS = cOUPONS;
    }

    public static final Parcelable.Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }

        @Override
        public Payment createFromParcel(Parcel source) {
            Payment payment = new Payment();
            // Reads the lists in the order writeToParcel wrote them, activities first and then
            // coupons. Swapping either side would put each list in the other's field. A null list
            // written by writeList comes back as null.
            payment.COUNT_BASED_ACTIVITIES = source.readArrayList(VipActivity.class.getClassLoader());
            payment.COUPONS = source.readArrayList(VipCoupon.class.getClassLoader());
            return payment;
        }
    };

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(COUNT_BASED_ACTIVITIES);
        dest.writeList(COUPONS);
    }
}
