package com.brarevia.op.merchant.bean.response.food;

import java.util.List;

/**
 * Search hits grouped by category (FoodCategory.tofFoodInfoList); results is null when the
 * search failed, with message saying why.
 */
public class FoodSearchCategoryList {
    private List<FoodCategory> results;
    private String message;

    public List<FoodCategory> getResults() {
        return results;
    }

    public String getMessage() {
        return message;
    }
}
