/*
 * Payment order record with an amount, a remark, order and card numbers, an update time, a
 * merchant ID, a points amount, nested Payment details and a status. It can be passed by Java
 * serialization or as an Android Parcelable. writeToParcel and createFromParcel must walk the
 * fields in the same order, because a Parcel holds only the values in sequence.
 */
package com.brarevia.op.merchant.bean.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PaymentOrder implements Serializable, Parcelable {

    private static final long serialVersionUID = -4113976446893705524L;

    /**
     * Named codes 0 to 2 for STATUS; setSTATUS and the Parcel reader accept any int.
     */
    public static final int STATUS_TO_PAY = 0;
    public static final int STATUS_PAYED = 1;
    public static final int STATUS_CANCELED = 2;

    private float AMOUNT;
    private String REMARK;
    private String ORDER_ID;
    private String CARD_NUMBER;
    private String UPDATE_TIME;
    private String MERCHANT_ID;
    private int POINTS_AMOUNT;
    private Payment PAYMENTS;
    private int STATUS;

    public PaymentOrder() {
    }

    public float getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(float aMOUNT) {
        AMOUNT = aMOUNT;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String rEMARK) {
        REMARK = rEMARK;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String oRDER_ID) {
        ORDER_ID = oRDER_ID;
    }

    public String getCARD_NUMBER() {
        return CARD_NUMBER;
    }

    public void setCARD_NUMBER(String cARD_NUMBER) {
        CARD_NUMBER = cARD_NUMBER;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(String uPDATE_TIME) {
        UPDATE_TIME = uPDATE_TIME;
    }

    public int getPOINTS_AMOUNT() {
        return POINTS_AMOUNT;
    }

    public void setPOINTS_AMOUNT(int pOINTS_AMOUNT) {
        POINTS_AMOUNT = pOINTS_AMOUNT;
    }

    public Payment getPAYMENTS() {
        return PAYMENTS;
    }

    public void setPAYMENTS(Payment pAYMENTS) {
        PAYMENTS = pAYMENTS;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int sTATUS) {
        STATUS = sTATUS;
    }

    public String getMERCHANT_ID() {
        return MERCHANT_ID;
    }

    public void setMERCHANT_ID(String MERCHANT_ID) {
        this.MERCHANT_ID = MERCHANT_ID;
    }

    public static final Parcelable.Creator<PaymentOrder> CREATOR = new Creator<PaymentOrder>() {
        @Override
        public PaymentOrder[] newArray(int size) {
            return new PaymentOrder[size];
        }

        @Override
        public PaymentOrder createFromParcel(Parcel source) {
            PaymentOrder order = new PaymentOrder();
            // The read order is AMOUNT, CARD_NUMBER, ORDER_ID, PAYMENTS, POINTS_AMOUNT, REMARK,
            // STATUS, UPDATE_TIME, MERCHANT_ID, matching writeToParcel exactly. Reading two
            // strings in swapped order would silently exchange, for example, the card number and
            // the order ID.
            order.AMOUNT = source.readFloat();
            order.CARD_NUMBER = source.readString();
            order.ORDER_ID = source.readString();
            // The nested Payment is read with its own class loader so its CREATOR can be found. A
            // null PAYMENTS written by writeParcelable reads back as null.
            order.PAYMENTS = source.readParcelable(Payment.class.getClassLoader());
            order.POINTS_AMOUNT = source.readInt();
            order.REMARK = source.readString();
            order.STATUS = source.readInt();
            order.UPDATE_TIME = source.readString();
            order.MERCHANT_ID = source.readString();

            return order;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(AMOUNT);
        dest.writeString(CARD_NUMBER);
        dest.writeString(ORDER_ID);
        // Passes flags on so the nested Payment is written under the same rules as this order.
        // Adding a field means adding it at the same position in createFromParcel.
        dest.writeParcelable(PAYMENTS, flags);
        dest.writeInt(POINTS_AMOUNT);
        dest.writeString(REMARK);
        dest.writeInt(STATUS);
        dest.writeString(UPDATE_TIME);
        dest.writeString(MERCHANT_ID);
    }
}
