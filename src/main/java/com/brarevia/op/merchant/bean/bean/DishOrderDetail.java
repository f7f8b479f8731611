/*
 * Serializable holder for an order's dishes: a string field named dishIdList and the list of Dish
 * objects under DISH_LIST, with plain getters and setters.
 */
package com.brarevia.op.merchant.bean.bean;

import java.io.Serializable;
import java.util.List;

public class DishOrderDetail implements Serializable {

    private static final long serialVersionUID = 1317976608989442880L;
    private String dishIdList;
    private List<Dish> DISH_LIST;

    public String getDishIdList() {
        return dishIdList;
    }

    public void setDishIdList(String dishIdList) {
        this.dishIdList = dishIdList;
    }

    public List<Dish> getDISH_LIST() {
        return DISH_LIST;
    }

    public void setDISH_LIST(List<Dish> dISH_LIST) {
        DISH_LIST = dISH_LIST;
    }
}
