/*
 * Holds the deserialized answer for one takeout order. The order's DetailInfoEntity carries the
 * customer and delivery address, the price figures, the ordered dishes in takeOutOrderMenu and the
 * status changes in updateInfoList, while extendData holds the merchant's phone. There are only
 * getters, so the values come from reflective deserialization, which matches JSON keys to the
 * field names exactly as written. The getters hand out the lists themselves, so a caller that
 * changes them changes this object.
 */
package com.brarevia.op.merchant.bean.bindbean;

import java.util.List;

/**
 * One takeout order with its foods and status history. results holds the order (empty when it
 * was not found, with message saying why).
 */
public class TakeoutOrderDetail {
    /**
     * Check that the list is non-empty before calling get(0); an order that was not found gives an
     * empty list, and get(0) on it throws IndexOutOfBoundsException.
     */
    private List<DetailInfoEntity> results;
    private String message;
    private ExtendData extendData;

    public List<DetailInfoEntity> getResults() {
        return results;
    }

    public String getMessage() {
        return message;
    }

    public ExtendData getExtendData() {
        return extendData;
    }

    public static class ExtendData {
        private String merchantPhone; //商家电话

        public String getMerchantPhone() {
            return merchantPhone;
        }
    }

    /**
     * Numeric fields are primitives, so a key the answer leaves out reads as 0, which is none of
     * the listed status codes.
     */
    public static class DetailInfoEntity {
        private String orderId;
        /**
         * 2 new, 3 accepted, 4 rejected, 5 delivering, 6 completed.
         */
        private int orderStatus;
        private int dayNumber; //当日流水号
        /**
         * 0 counter, 1 balance, 2 WeChat, 3 Alipay, other online.
         */
        private int payMod;
        private String merchantName;
        private String userName;
        /**
         * Phone number of the ordering user; receivingMsisdn below is the phone of whoever takes
         * delivery, and the two can differ.
         */
        private String msisdn;
        private String receivingName;
        /**
         * 1 = female.
         */
        private int receivingSex;
        private String receivingMsisdn;
        private String receivingAddressTitle;
        private String receivingAddressDetail;
        private String receivingCoordinates; //"lat,long"
        private String orderTime;
        private String sendTime;
        /**
         * The money fields are doubles, so format them to two decimals for display; binary doubles
         * can show values such as 0.30000000000000004 for 0.1 + 0.2.
         */
        private double foodBoxPrice;
        private double sendPrice;
        private double discountPrice;
        private double amountPriceTotal;
        private double actualPriceTotal;
        private List<TakeOutOrderMenuEntity> takeOutOrderMenu;
        private List<UpdateInfo> updateInfoList;

        public String getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getDayNumber() {
            return dayNumber;
        }

        public int getPayMod() {
            return payMod;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getUserName() {
            return userName;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public String getReceivingName() {
            return receivingName;
        }

        public int getReceivingSex() {
            return receivingSex;
        }

        public String getReceivingMsisdn() {
            return receivingMsisdn;
        }

        public String getReceivingAddressTitle() {
            return receivingAddressTitle;
        }

        public String getReceivingAddressDetail() {
            return receivingAddressDetail;
        }

        /**
         * Returns the raw "lat,long" text; split it on the comma and parse each half, so
         * "31.2,121.5" gives latitude 31.2 and longitude 121.5.
         */
        public String getReceivingCoordinates() {
            return receivingCoordinates;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getSendTime() {
            return sendTime;
        }

        public double getFoodBoxPrice() {
            return foodBoxPrice;
        }

        public double getSendPrice() {
            return sendPrice;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public double getAmountPriceTotal() {
            return amountPriceTotal;
        }

        public double getActualPriceTotal() {
            return actualPriceTotal;
        }

        public List<TakeOutOrderMenuEntity> getTakeOutOrderMenu() {
            return takeOutOrderMenu;
        }

        public List<UpdateInfo> getUpdateInfoList() {
            return updateInfoList;
        }

        /**
         * One dish line of the order; no line total is stored, only the count, the price and the
         * food box count.
         */
        public static class TakeOutOrderMenuEntity {
            private String menuName;
            private int orderCnt;
            private double orderPrice;
            private int foodBoxCnt;

            public String getMenuName() {
                return menuName;
            }

            public int getOrderCnt() {
                return orderCnt;
            }

            public double getOrderPrice() {
                return orderPrice;
            }

            public int getFoodBoxCnt() {
                return foodBoxCnt;
            }
        }
    }

    /**
     * One status change of the order: the new STATUS, its TIME and a REMARK.
     */
    public static class UpdateInfo {
        /**
         * These upper-case field names match this entry's JSON keys, unlike the camelCase keys of
         * the order entity.
         */
        private int STATUS;
        private String TIME;
        private String REMARK;

        public int getSTATUS() {
            return STATUS;
        }

        public String getTIME() {
            return TIME;
        }

        public String getREMARK() {
            return REMARK;
        }
    }
}
