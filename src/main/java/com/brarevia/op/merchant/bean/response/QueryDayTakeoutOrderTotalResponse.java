/*
 * Holds a list of ResultEntity records with order counts as int and amounts as double. Unlike the
 * other replies it does not extend Response, so it has no RESULT_CODE, MSG or paging fields and is
 * not Serializable.
 */
package com.brarevia.op.merchant.bean.response;

import java.util.List;

public class QueryDayTakeoutOrderTotalResponse {
    /**
     * Filled from the lowercase result key under default naming; null when that key is absent.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    /**
     * Values are stored as received; nothing checks that allCnt equals validCnt plus invalidCnt or
     * that the amounts add up, so any such total has to be computed by the reader.
     */
    public static class ResultEntity {
        //allCnt : 总的订单量
        //invalidCnt: 无效订单量
        //invalidActualPrice: 无效订单金额
        //allActualPrice:总的订单金额
        //validCnt : 有效订单量
        //validActualPrice: 有效订单金额
        //yesterdayValidCnt : 昨天有效订单量
        //yesterdayValidActualPrice: 昨天有效订单金额
        private int allCnt;
        private int invalidCnt;
        /**
         * Amounts are double, so sums may carry binary rounding: adding 0.1 and 0.2 yields
         * 0.30000000000000004.
         */
        private double invalidActualPrice;
        private double allActualPrice;
        private int validCnt;
        private double validActualPrice;
        private int yesterdayValidCnt ;
        private double yesterdayValidActualPrice;


        public int getAllCnt() {
            return allCnt;
        }

        public void setAllCnt(int allCnt) {
            this.allCnt = allCnt;
        }



        public int getInvalidCnt() {
            return invalidCnt;
        }

        public void setInvalidCnt(int invalidCnt) {
            this.invalidCnt = invalidCnt;
        }



        public double getValidActualPrice() {
            return validActualPrice;
        }

        public void setValidActualPrice(double validActualPrice) {
            this.validActualPrice = validActualPrice;
        }

        public double  getInvalidActualPrice() {
            return invalidActualPrice;
        }

        public void setInvalidActualPrice(double invalidActualPrice) {
            this.invalidActualPrice = invalidActualPrice;
        }

        public double getAllActualPrice() {
            return allActualPrice;
        }

        public void setAllActualPrice(double allActualPrice) {
            this.allActualPrice = allActualPrice;
        }


        public int getValidCnt() {
            return validCnt;
        }

        public void setValidCnt(int validCnt) {
            this.validCnt = validCnt;
        }

        public int getYesterdayValidCnt() {
            return yesterdayValidCnt;
        }

        public void setYesterdayValidCnt(int yesterdayValidCnt) {
            this.yesterdayValidCnt = yesterdayValidCnt;
        }

        public double getYesterdayValidActualPrice() {
            return yesterdayValidActualPrice;
        }

        public void setYesterdayValidActualPrice(double yesterdayValidActualPrice) {
            this.yesterdayValidActualPrice = yesterdayValidActualPrice;
        }
    }
}
