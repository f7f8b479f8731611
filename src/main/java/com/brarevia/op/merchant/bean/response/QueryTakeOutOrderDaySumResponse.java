/*
 * Holds one day's takeout order counts: code reports the outcome, and data holds four counts for
 * confirmed, delivering, completed and rejected orders, each under its upper-case key. The counts
 * are ints, so a key left out reads as 0.
 */
package com.brarevia.op.merchant.bean.response;

/**
 * Order counts of one day per status; code 0 means success.
 */
public class QueryTakeOutOrderDaySumResponse {
    private int code;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int CNT_YQR; //已确认
        private int CNT_PSZ; //配送中
        private int CNT_YWC; //已完成
        private int CNT_YJJ; //已拒绝

        public int getCNT_YQR() {
            return CNT_YQR;
        }

        public int getCNT_PSZ() {
            return CNT_PSZ;
        }

        public int getCNT_YWC() {
            return CNT_YWC;
        }

        public int getCNT_YJJ() {
            return CNT_YJJ;
        }
    }
}
