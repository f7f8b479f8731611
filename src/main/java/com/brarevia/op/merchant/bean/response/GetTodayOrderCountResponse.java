package com.brarevia.op.merchant.bean.response;

/**
 * 今日交易数 of the logged-in employee.
 */
public class GetTodayOrderCountResponse extends Response {

    private int count;

    public int getCount() {
        return count;
    }
}
