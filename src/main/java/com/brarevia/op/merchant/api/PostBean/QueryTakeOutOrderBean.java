/*
 * Query body for a paged, searchable list of one merchant's take-out orders on a chosen day. Every
 * field starts with a default: empty strings for text, page 1 and 10 per page. So the no-argument
 * and one-argument constructors still give a complete request, and callers change single values
 * through the setters.
 */
package com.brarevia.op.merchant.api.PostBean;

import com.google.gson.annotations.SerializedName;

public class QueryTakeOutOrderBean {

   public QueryTakeOutOrderBean(){}
   public QueryTakeOutOrderBean(String id){
      merchantId = id;
   }
   /**
    * Arguments map in order to merchantId, dayInfo, page, pageSize and searchText; orderStatus
    * keeps its empty default.
    */
   public QueryTakeOutOrderBean(String id, String day, int pageNo, int size, String search){
      merchantId = id;
      dayInfo = day;
      page = pageNo;
      pageSize = size;
      searchText = search;
   }
   @SerializedName("merchantId")
   private String merchantId = ""; //商家id

   @SerializedName("dayInfo")
   private String dayInfo = "";  //选择日期

   @SerializedName("page")
   private int page = 1; //访问页码

   @SerializedName("pageSize")
   private int pageSize = 10; //每页数量

   @SerializedName("searchText")
   private String searchText = ""; //搜索码

   private String orderStatus = "";   //外卖订单状态

   public String getMerchantId() {
      return merchantId;
   }

   public void setMerchantId(String merchantId) {
      this.merchantId = merchantId;
   }

   public String getDayInfo() {
      return dayInfo;
   }

   public void setDayInfo(String dayInfo) {
      this.dayInfo = dayInfo;
   }

   public int getPage() {
      return page;
   }

   public void setPage(int page) {
      this.page = page;
   }

   public int getPageSize() {
      return pageSize;
   }

   public void setPageSize(int pageSize) {
      this.pageSize = pageSize;
   }

   public String getSearchText() {
      return searchText;
   }

   public void setSearchText(String searchText) {
      this.searchText = searchText;
   }

   public String getOrderStatus() {
      return orderStatus;
   }

   public void setOrderStatus(String orderStatus) {
      this.orderStatus = orderStatus;
   }
}
