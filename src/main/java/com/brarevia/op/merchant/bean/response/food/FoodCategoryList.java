package com.brarevia.op.merchant.bean.response.food;

import java.util.List;

/**
 * The merchant's food categories with their food counts; code 0 means success.
 */
public class FoodCategoryList {
    private int code;
    private String msg;
    private List<FoodCategory> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<FoodCategory> getResult() {
        return result;
    }
}
