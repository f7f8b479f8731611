/*
 * Holds one deserialized page of the takeout order list. Each OrderListItemEntity is a light row
 * with the status, day number, pay mode, paid total, customer, address and rejectReason, but no
 * dishes or status history, which only the detail answer carries. totalPages tells a pager whether
 * a further page exists. There are only getters, so all values come from deserialization.
 */
package com.brarevia.op.merchant.bean.bindbean;

import java.util.List;

/**
 * One page of takeout orders. totalRecord and extendData.actualPriceTotal cover every page.
 */
public class TakeoutOrderList {
    /**
     * Only this page's rows, so its size can be smaller than totalRecord.
     */
    private List<OrderListItemEntity> results;
    private int totalRecord;
    /**
     * Load another page only while the last page number requested is below this count.
     */
    private int totalPages;
    private ExtendData extendData;

    public List<OrderListItemEntity> getResults() {
        return results;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public ExtendData getExtendData() {
        return extendData;
    }

    public static class ExtendData {
        private double actualPriceTotal; //实付总额

        public double getActualPriceTotal() {
            return actualPriceTotal;
        }
    }

    /**
     * The receiving_* keys are snake_case here, unlike the camelCase of the detail entity.
     */
    public static class OrderListItemEntity {
        private String orderId;
        private int orderStatus;
        private int dayNumber;
        private int payMod;
        private double actualPriceTotal;
        private String userName;
        private String msisdn;
        /**
         * These names must stay snake_case, since deserialization matches them to the list
         * answer's keys; renamed to camelCase, they would stay null or 0.
         */
        private String receiving_name;
        private int receiving_sex;
        private String receiving_msisdn;
        private String receivingAddressTitle;
        private String receivingAddressDetail;
        private String orderTime;
        /**
         * The detail entity has no matching field.
         */
        private String rejectReason;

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

        public double getActualPriceTotal() {
            return actualPriceTotal;
        }

        public String getUserName() {
            return userName;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public String getReceiving_name() {
            return receiving_name;
        }

        public int getReceiving_sex() {
            return receiving_sex;
        }

        public String getReceiving_msisdn() {
            return receiving_msisdn;
        }

        public String getReceivingAddressTitle() {
            return receivingAddressTitle;
        }

        public String getReceivingAddressDetail() {
            return receivingAddressDetail;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getRejectReason() {
            return rejectReason;
        }
    }
}
