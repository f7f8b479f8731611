package com.brarevia.op.merchant.api.PostBean.food;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the food endpoints. Only the values a caller sets are sent: Gson leaves out nulls, so
 * the unset numbers are boxed.
 */
public class FoodInfoRequest {

    @SerializedName("merchantId")
    private String merchantId; //商家id

    @SerializedName("searchText")
    private String searchText;

    @SerializedName("categoryId")
    private Integer categoryId;

    @SerializedName("categoryName")
    private String categoryName;

    @SerializedName("page")
    private Integer page;

    @SerializedName("pageSize")
    private Integer pageSize;

    /**
     * mapIds joined with ",", in the new order.
     */
    @SerializedName("sort")
    private String sort;

    @SerializedName("foodId")
    private Integer foodId;

    @SerializedName("mapId")
    private String mapId;

    /**
     * 1 on sale, 2 paused, 3 off shelf, 4 removed.
     */
    @SerializedName("status")
    private Integer status;

    /**
     * Dictionary food ids joined with ",".
     */
    @SerializedName("foodIds")
    private String foodIds;

    public FoodInfoRequest(String merchantId) {
        this.merchantId = merchantId;
    }

    public FoodInfoRequest(String merchantId, String searchText) {
        this.merchantId = merchantId;
        this.searchText = searchText;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setFoodId(Integer foodId) {
        this.foodId = foodId;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFoodIds(String foodIds) {
        this.foodIds = foodIds;
    }
}
