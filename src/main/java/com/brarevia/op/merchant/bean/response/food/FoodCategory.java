/*
 * Represents one food category, deserialized from the category and search answers and passed
 * between screens as a Parcelable. writeToParcel and CREATOR.createFromParcel handle the same five
 * values in the same order: id, name, food count, the operate flag as an int, then the food list
 * through FoodInfo.CREATOR. A field added later must be written and read at the same position in
 * both, or every value after it is misread.
 */
package com.brarevia.op.merchant.bean.response.food;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品分类. Passed between screens as the Intent extra "category".
 */
public class FoodCategory implements Parcelable {

    private int categoryId;
    private String categoryName;
    private int foodNum; //分类下菜品数
    /**
     * Filled only in search results.
     */
    private List<FoodInfo> tofFoodInfoList;
    /**
     * Client only: whether the row's operations are shown.
     */
    private boolean operate;

    public FoodCategory() {
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getFoodNum() {
        return foodNum;
    }

    public List<FoodInfo> getTofFoodInfoList() {
        return tofFoodInfoList;
    }

    public boolean isOperate() {
        return operate;
    }

    public void setOperate(boolean operate) {
        this.operate = operate;
    }

    public static final Parcelable.Creator<FoodCategory> CREATOR = new Creator<FoodCategory>() {
        @Override
        public FoodCategory createFromParcel(Parcel source) {
            FoodCategory category = new FoodCategory();
            // Same order as writeToParcel.
            category.categoryId = source.readInt();
            category.categoryName = source.readString();
            category.foodNum = source.readInt();
            // operate was written with writeInt as 1 or 0, so 1 turns back into true.
            category.operate = source.readInt() == 1;
            category.tofFoodInfoList = source.createTypedArrayList(FoodInfo.CREATOR);
            return category;
        }

        @Override
        public FoodCategory[] newArray(int size) {
            return new FoodCategory[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(categoryName);
        dest.writeInt(foodNum);
        dest.writeInt(operate ? 1 : 0);
        // writeTypedList marks a null list, so a category without tofFoodInfoList reads back with
        // null, not an empty list.
        dest.writeTypedList(tofFoodInfoList);
    }
}
