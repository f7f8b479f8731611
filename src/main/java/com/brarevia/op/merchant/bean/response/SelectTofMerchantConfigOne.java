/*
 * Wraps the merchant's takeout configuration and defines PrintConfig, the number of copies for
 * each receipt kind. Both are stored as Java objects, so every class they reference must be
 * Serializable as well, or writing them throws NotSerializableException.
 */
package com.brarevia.op.merchant.bean.response;

import com.brarevia.op.merchant.api.PostBean.TofMerchantConfig;

import java.io.Serializable;

/**
 * The merchant's takeout settings. Serializable, because LoginUtil keeps it with Java
 * serialization.
 */
public class SelectTofMerchantConfigOne implements Serializable {

    /**
     * There is no setter, so this value comes only from deserialization.
     */
    private TofMerchantConfig tofMerchantConfig;

    public TofMerchantConfig getTofMerchantConfig() {
        return tofMerchantConfig;
    }

    /**
     * Copies of each receipt to print; kept on the phone only (LoginUtil.savePrintConfig).
     */
    public static class PrintConfig implements Serializable {
        /**
         * Every count starts at 1, so a new PrintConfig asks for one copy of each receipt; the
         * setters accept any int, including 0.
         */
        private int toCustomer = 1;
        private int toDeliver = 1;
        private int toKitchen = 1;
        private int toRetained = 1;

        public PrintConfig() {
        }

        public int getToCustomer() {
            return toCustomer;
        }

        public void setToCustomer(int toCustomer) {
            this.toCustomer = toCustomer;
        }

        public int getToDeliver() {
            return toDeliver;
        }

        public void setToDeliver(int toDeliver) {
            this.toDeliver = toDeliver;
        }

        public int getToKitchen() {
            return toKitchen;
        }

        public void setToKitchen(int toKitchen) {
            this.toKitchen = toKitchen;
        }

        public int getToRetained() {
            return toRetained;
        }

        public void setToRetained(int toRetained) {
            this.toRetained = toRetained;
        }
    }
}
