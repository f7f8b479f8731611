package com.brarevia.op.merchant.bean.response.food;

import java.util.ArrayList;

/**
 * A list of foods; results is null when the query failed, with message saying why.
 */
public class FoodInfoList {
    private ArrayList<FoodInfo> results;
    private String message;

    public ArrayList<FoodInfo> getResults() {
        return results;
    }

    public String getMessage() {
        return message;
    }
}
