/*
 * Represents one dish, deserialized from the food answers, sent as a request body and passed
 * between screens as a Parcelable. equals and hashCode look at foodId alone, so lists and sets
 * treat entries with the same foodId as one dish, whatever their mapId, category, price or stock.
 * The Parcel code writes and reads all seventeen fields in one fixed order. The boxed Integers go
 * through writeValue and readValue, so that null survives the trip.
 */
package com.brarevia.op.merchant.bean.response.food;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 菜品. Sent as the body of the add and edit endpoints and passed between screens as the Intent
 * extra "food" (or in the list "foodlist"). Two FoodInfo are the same dish when their foodId is
 * equal, so a dish from the dictionary matches the same dish listed in a category.
 */
public class FoodInfo implements Parcelable {

    /**
     * id, foodId, mapId and operate are boxed, so an unset value stays null instead of 0.
     */
    private Integer id;
    private Integer foodId; //菜品id
    private Integer mapId; //分类与菜品关联id
    /**
     * This is a primitive, so it reads 0 until setMerchantId is called.
     */
    private int merchantId;
    /**
     * This is text, while FoodCategory.categoryId is an int, so compare through String.valueOf:
     * category 7 matches "7".
     */
    private String categoryId;
    private String categoryName;
    private String foodName;
    /**
     * Kept as text, such as "12.50"; parse it before any arithmetic.
     */
    private String price;
    private String imgUrl;
    /**
     * 1 on sale, 2 paused, 3 off shelf, 4 removed.
     */
    private int status;
    private int isNeedStock;
    private String stock;
    private String remainingStocks;
    private String bookingsMin; //最小购买数
    private String foodBoxNum; //餐盒数
    private String foodBoxInfoNum; //每餐盒菜品数
    /**
     * Client only: null unset, 1 when the row's operations are shown.
     */
    private Integer operate;

    public FoodInfo() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getFoodId() {
        return foodId;
    }

    public Integer getMapId() {
        return mapId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsNeedStock() {
        return isNeedStock;
    }

    public void setIsNeedStock(int isNeedStock) {
        this.isNeedStock = isNeedStock;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setRemainingStocks(String remainingStocks) {
        this.remainingStocks = remainingStocks;
    }

    public String getBookingsMin() {
        return bookingsMin;
    }

    public void setBookingsMin(String bookingsMin) {
        this.bookingsMin = bookingsMin;
    }

    public String getFoodBoxNum() {
        return foodBoxNum;
    }

    public void setFoodBoxNum(String foodBoxNum) {
        this.foodBoxNum = foodBoxNum;
    }

    public String getFoodBoxInfoNum() {
        return foodBoxInfoNum;
    }

    public void setFoodBoxInfoNum(String foodBoxInfoNum) {
        this.foodBoxInfoNum = foodBoxInfoNum;
    }

    public Integer getOperate() {
        return operate;
    }

    public void setOperate(Integer operate) {
        this.operate = operate;
    }

    @Override
    public boolean equals(Object o) {
        // Compares foodId only: two entries with foodId 12, one under mapId 3 and one under mapId
        // 8, are equal.
        return o instanceof FoodInfo && foodId != null && foodId.equals(((FoodInfo) o).foodId);
    }

    @Override
    public int hashCode() {
        // Hashes foodId alone, matching equals, and gives 0 when it is null, so equal entries land
        // in the same HashSet or HashMap bucket.
        return foodId == null ? 0 : foodId.hashCode();
    }

    public static final Parcelable.Creator<FoodInfo> CREATOR = new Creator<FoodInfo>() {
        @Override
        public FoodInfo createFromParcel(Parcel source) {
            FoodInfo food = new FoodInfo();
            // Same order as writeToParcel.
            food.id = (Integer) source.readValue(Integer.class.getClassLoader());
            food.foodId = (Integer) source.readValue(Integer.class.getClassLoader());
            food.mapId = (Integer) source.readValue(Integer.class.getClassLoader());
            // Primitives use readInt to match writeInt; reading one with readValue instead would
            // consume a type tag that is not there and shift every later value.
            food.merchantId = source.readInt();
            food.categoryId = source.readString();
            food.categoryName = source.readString();
            food.foodName = source.readString();
            food.price = source.readString();
            food.imgUrl = source.readString();
            food.status = source.readInt();
            food.isNeedStock = source.readInt();
            food.stock = source.readString();
            food.remainingStocks = source.readString();
            food.bookingsMin = source.readString();
            food.foodBoxNum = source.readString();
            food.foodBoxInfoNum = source.readString();
            food.operate = (Integer) source.readValue(Integer.class.getClassLoader());
            return food;
        }

        @Override
        public FoodInfo[] newArray(int size) {
            return new FoodInfo[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null Integer can be written; writeInt
        // cannot take one, because unboxing null throws NullPointerException.
        dest.writeValue(id);
        dest.writeValue(foodId);
        dest.writeValue(mapId);
        dest.writeInt(merchantId);
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeString(foodName);
        dest.writeString(price);
        dest.writeString(imgUrl);
        dest.writeInt(status);
        dest.writeInt(isNeedStock);
        dest.writeString(stock);
        dest.writeString(remainingStocks);
        dest.writeString(bookingsMin);
        dest.writeString(foodBoxNum);
        dest.writeString(foodBoxInfoNum);
        // operate goes last to match the final readValue; a new field must go at the same position
        // on both sides.
        dest.writeValue(operate);
    }
}
