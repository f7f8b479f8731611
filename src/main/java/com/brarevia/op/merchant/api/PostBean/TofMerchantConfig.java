/*
 * Merchant settings record that Gson maps to and from JSON key by key; it also implements
 * Serializable. Most members are plain accessors. The setters for the address, the two time plans,
 * the print config and param also turn &quot; back into double quotes. The receiving and delivery
 * plans are kept as JSON text and parsed on demand into lists of ConfigTime start/end pairs.
 * getReceivingOrderTimesString builds one display line from that parse.
 */
package com.brarevia.op.merchant.api.PostBean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class TofMerchantConfig implements Serializable {
    @SerializedName("id")
    private Integer id;

    @SerializedName("merchantId")
    private Integer merchantId; //商家编号

    @SerializedName("merchantUrl")
    private String merchantUrl;

    @SerializedName("merchantQrCode")
    private String merchantQrCode;

    @SerializedName("merchantContact")
    private String merchantContact;  //商家联系人

    @SerializedName("merchantPhone")
    private String merchantPhone;  //商家电话

    @SerializedName("merchantLatLong")
    private String merchantLatLong;

    @SerializedName("merchantNotice")
    private String merchantNotice; //商家公告

    @SerializedName("status")
    private String status;

    /**
     * The Integer and Float fields are boxed, so they stay null when the JSON leaves them out;
     * unboxing a null getter result into int or float throws NullPointerException.
     */
    @SerializedName("receivingOrdersType")
    private Integer receivingOrdersType;  //接单类型字段

    @SerializedName("deliveryRange")
    private Integer deliveryRange; //配送距离

    @SerializedName("deliveringPrice")
    private Float deliveringPrice;   //配送费

    @SerializedName("foodBoxPrice")
    private Float foodBoxPrice;  //外卖盒价格

    @SerializedName("createTime")
    private String createTime;

    @SerializedName("updateTime")
    private String updateTime;

    @SerializedName("startingPrice")
    private Float startingPrice;  //外卖起送价格

    @SerializedName("merchantAddress")
    private String merchantAddress;  //商家地址

    @SerializedName("receivingOrderTimes")
    private String receivingOrderTimes;  //用于存放接单时间计划的 json string 格式如下 STRING[{START:"12:00",END:"17:00"}]

    /**
     * Expected in the same START/END list format as receivingOrderTimes, since
     * getDeliveryTimesStruct parses it into the same List<ConfigTime>.
     */
    @SerializedName("deliveryTimes")
    private String deliveryTimes;  //用于配送计划

    @SerializedName("merchantName")
    private String merchantName; //商家名称

    @SerializedName("printConfig")
    private String printConfig;

    @SerializedName("param")
    private String param;  //用于存放额外信息的json string

    /**
     * Leaves every field null.
     */
    public TofMerchantConfig(){}

    /**
     * The int is boxed into merchantId and every other field stays null, e.g. new
     * TofMerchantConfig(7) carries only merchantId 7.
     */
    public TofMerchantConfig(int merchantId){
        this.merchantId = merchantId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantUrl() {
        return merchantUrl;
    }

    public void setMerchantUrl(String merchantUrl) {
        this.merchantUrl = merchantUrl;
    }

    public String getMerchantQrCode() {
        return merchantQrCode;
    }

    public void setMerchantQrCode(String merchantQrCode) {
        this.merchantQrCode = merchantQrCode;
    }

    public String getMerchantContact() {
        return merchantContact;
    }

    public void setMerchantContact(String merchantContact) {
        this.merchantContact = merchantContact;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public String getMerchantLatLong() {
        return merchantLatLong;
    }

    public void setMerchantLatLong(String merchantLatLong) {
        this.merchantLatLong = merchantLatLong;
    }

    public String getMerchantNotice() {
        return merchantNotice;
    }

    public void setMerchantNotice(String merchantNotice) {
        this.merchantNotice = merchantNotice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * getReceivingOrders and setReceivingOrders read and write the same receivingOrdersType field
     * as getReceivingOrdersType and setReceivingOrdersType, so the two pairs are interchangeable.
     */
    public Integer getReceivingOrders() {
        return receivingOrdersType;
    }

    public void setReceivingOrders(Integer receivingOrders) {
        receivingOrdersType = receivingOrders;
    }

    public Integer getDeliveryRange() {
        return deliveryRange;
    }

    public void setDeliveryRange(Integer deliveryRange) {
        this.deliveryRange = deliveryRange;
    }

    public Float getDeliveringPrice() {
        return deliveringPrice;
    }

    public void setDeliveringPrice(Float deliveringPrice) {
        this.deliveringPrice = deliveringPrice;
    }

    public Float getFoodBoxPrice() {
        return foodBoxPrice;
    }

    public void setFoodBoxPrice(Float foodBoxPrice) {
        this.foodBoxPrice = foodBoxPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getReceivingOrdersType() {
        return receivingOrdersType;
    }

    public void setReceivingOrdersType(Integer receivingOrdersType) {
        this.receivingOrdersType = receivingOrdersType;
    }

    public Float getStartingPrice() {
        return startingPrice;
    }

    public void setStartingPrice(Float startingPrice) {
        this.startingPrice = startingPrice;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        // Turns &quot; back into a double quote. A null argument throws NullPointerException. Gson
        // fills fields directly, so this unescaping runs only when the setter is called.
        this.merchantAddress = merchantAddress.replace("&quot;", "\"");
    }

    public String getReceivingOrderTimes() {
        return receivingOrderTimes;
    }

    /**
     * Unescapes &quot;, e.g. [{&quot;START&quot;:&quot;12:00&quot;}] becomes [{"START":"12:00"}],
     * which getReceivingTimesStruct can parse; a null argument throws NullPointerException.
     */
    public void setReceivingOrderTimes(String receivingOrderTimes) {
        this.receivingOrderTimes = receivingOrderTimes.replace("&quot;", "\"");
    }

    public String getDeliveryTimes() {
        return deliveryTimes;
    }

    public void setDeliveryTimes(String deliveryTimes) {
        // Same &quot; unescaping for the delivery plan. A null argument throws.
        this.deliveryTimes = deliveryTimes.replace("&quot;", "\"");
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPrintConfig() {
        return printConfig;
    }

    public void setPrintConfig(String printConfig) {
        // Same &quot; unescaping, and a null argument throws.
        this.printConfig = printConfig.replace("&quot;", "\"");
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        // Same &quot; unescaping, and a null argument throws.
        this.param = param.replace("&quot;", "\"");
    }

    /**
     * Returns null both when the text is null or empty and when parsing fails, so callers must
     * check for null; it parses the stored field as is, with a new Gson on each call and no
     * caching.
     */
    public List<ConfigTime> getReceivingTimesStruct() {
        List<ConfigTime> result = null;
        if (!TextUtils.isEmpty(receivingOrderTimes)) {
            try {
                // The anonymous TypeToken subclass keeps the List<ConfigTime> element type that a
                // plain List.class would lose to erasure, so Gson builds ConfigTime objects rather
                // than maps.
                Type type = new TypeToken<List<ConfigTime>>() {}.getType();
                result = new Gson().fromJson(receivingOrderTimes, type);
            } catch (Exception e) {
                //格式错误时返回 null
            }
        }
        return result;
    }

    /**
     * The receiving-time ranges for display, e.g. "08:00-11:00 17:00-20:00"; "" when none.
     */
    public String getReceivingOrderTimesString() {
        StringBuilder sb = new StringBuilder();
        // Parses afresh on each call; a null result from empty or malformed text leaves the
        // builder empty, so the method returns "".
        List<ConfigTime> times = getReceivingTimesStruct();
        if (times != null) {
            for (ConfigTime time : times) {
                // A space is added only once the builder already holds text, so there is no
                // leading or trailing space; a missing START or END appends the word null, e.g.
                // null-17:00.
                sb.append(sb.length() > 0 ? " " : "").append(time.getStart()).append("-").append(time.getEnd());
            }
        }
        return sb.toString();
    }

    /**
     * Works the same way as getReceivingTimesStruct but reads deliveryTimes: null for empty text
     * and null when parsing fails.
     */
    public List<ConfigTime> getDeliveryTimesStruct() {
        List<ConfigTime> result = null;
        if (!TextUtils.isEmpty(deliveryTimes)) {
            try {
                Type type = new TypeToken<List<ConfigTime>>() {}.getType();
                result = new Gson().fromJson(deliveryTimes, type);
            } catch (Exception e) {
                //格式错误时返回 null
            }
        }
        return result;
    }

    /**
     * One time range as stored in the plan JSON, read from and written to the START and END keys;
     * both values stay as text such as "12:00", and nothing here checks their format.
     */
    public static class ConfigTime implements Serializable {
        @SerializedName("START")
        private String start;

        @SerializedName("END")
        private String end;

        public ConfigTime(){}

        /**
         * Builds a range directly, e.g. new ConfigTime("12:00", "17:00") serializes as
         * {"START":"12:00","END":"17:00"}.
         */
        public ConfigTime(String start, String end){
            this.start = start;
            this.end = end;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }
    }
}
