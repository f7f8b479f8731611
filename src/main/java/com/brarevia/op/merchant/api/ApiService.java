/*
 * Declares the server endpoints as a Retrofit interface, which ApiServiceManager turns into a live
 * client. Its Gson converter serializes each @Body bean to JSON and parses the reply into the
 * declared response type; a RequestBody such as FormBody is sent as is. Each method returns an
 * RxJava Observable, and with Retrofit's RxJava call adapter the HTTP request is sent when that
 * Observable is subscribed, not when the method is called. Every fixed path starts with a slash,
 * so Retrofit resolves it against the host of the base URL and drops any path segment the base URL
 * carries. Session cookies are not parameters here: HttpSessionInterceptor adds the stored cookie
 * string to each non-login request when one exists, and captures it from the login response.
 */
package com.brarevia.op.merchant.api;

import com.brarevia.op.merchant.api.PostBean.GetAvatarBean;
import com.brarevia.op.merchant.api.PostBean.GetRankBean;
import com.brarevia.op.merchant.api.PostBean.GetToadyOrderCountBean;
import com.brarevia.op.merchant.api.PostBean.LoginBean;
import com.brarevia.op.merchant.api.PostBean.PostBean;
import com.brarevia.op.merchant.api.PostBean.QueryDayTakeoutOrderTotalBody;
import com.brarevia.op.merchant.api.PostBean.QueryTakeOutOrderBean;
import com.brarevia.op.merchant.api.PostBean.QueryTakeOutOrderDaySumBean;
import com.brarevia.op.merchant.api.PostBean.QueryTakeoutOrderDetailBean;
import com.brarevia.op.merchant.api.PostBean.SetPushStateBean;
import com.brarevia.op.merchant.api.PostBean.TofMerchantConfig;
import com.brarevia.op.merchant.api.PostBean.UpdateNickNameBean;
import com.brarevia.op.merchant.api.PostBean.UpdateOrderStatusBean;
import com.brarevia.op.merchant.api.PostBean.UploadUserInfoBean;
import com.brarevia.op.merchant.api.PostBean.UseCouponBean;
import com.brarevia.op.merchant.api.PostBean.food.FoodInfoRequest;
import com.brarevia.op.merchant.bean.bindbean.TakeoutOrderDetail;
import com.brarevia.op.merchant.bean.bindbean.TakeoutOrderList;
import com.brarevia.op.merchant.bean.request.GetScanCouponHisRequest;
import com.brarevia.op.merchant.bean.request.SaveScanCouponRequest;
import com.brarevia.op.merchant.bean.response.GetAppUserInfoResponse;
import com.brarevia.op.merchant.bean.response.GetAvatarResponse;
import com.brarevia.op.merchant.bean.response.GetCrmOverviewResponse;
import com.brarevia.op.merchant.bean.response.GetLAAListResponse;
import com.brarevia.op.merchant.bean.response.GetRanksResponse;
import com.brarevia.op.merchant.bean.response.GetSaveGetScanCouponHisResponse;
import com.brarevia.op.merchant.bean.response.GetSupportScanCouponResponse;
import com.brarevia.op.merchant.bean.response.GetTodayOrderCountResponse;
import com.brarevia.op.merchant.bean.response.ImageDomainResponse;
import com.brarevia.op.merchant.bean.response.LoginResponse;
import com.brarevia.op.merchant.bean.response.QueryDayTakeoutOrderTotalResponse;
import com.brarevia.op.merchant.bean.response.QueryTakeOutOrderDaySumResponse;
import com.brarevia.op.merchant.bean.response.Response;
import com.brarevia.op.merchant.bean.response.SelectTofMerchantConfigOne;
import com.brarevia.op.merchant.bean.response.UpdateOrderStatusResponse;
import com.brarevia.op.merchant.bean.response.UpdateResponse;
import com.brarevia.op.merchant.bean.response.UploadAvatarResponse;
import com.brarevia.op.merchant.bean.response.food.FoodCategoryList;
import com.brarevia.op.merchant.bean.response.food.FoodInfo;
import com.brarevia.op.merchant.bean.response.food.FoodInfoList;
import com.brarevia.op.merchant.bean.response.food.FoodSearchCategoryList;
import com.brarevia.op.merchant.bean.response.food.UploadImage;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Some methods are declared 'public' and some are not, but every interface member is public either
 * way, so the modifier changes nothing.
 */
public interface ApiService {
    /**
     * Its path contains appLogin.action, which HttpSessionInterceptor matches by substring. This
     * request is therefore sent without the stored Cookie header, and the Set-Cookie headers of
     * its response are where the session string is rebuilt.
     */
    @POST("/auth/appLogin.action")
    public Observable<LoginResponse> login(@Body LoginBean loginBean);

    /**
     * Uses the shared Response type for the reply, the same type used by saveScanCoupon,
     * uploadUserInfo, setPushState and useCoupon.
     */
    @POST("/account/modifyNickName.action")
    public Observable<Response> setNickName(@Body UpdateNickNameBean bean);

    @Multipart
    @POST("/uploadAppAvatar.action")
    public Observable<UploadAvatarResponse> uploadAvatar(@PartMap Map<String, RequestBody> partMap);

    @POST("/loadAppUserAvatars.action")
    public Observable<GetAvatarResponse> getAvatar(@Body GetAvatarBean bean);


    /**
     * Ranking query posted as JSON from GetRankBean. The Observable emits a single parsed
     * GetRanksResponse and completes, or emits an error.
     */
    @POST("/member/queryRankings.action")
    public Observable<GetRanksResponse> getRank(@Body GetRankBean bean);


    /**
     * Takes no parameters, so the POST goes out with an empty body and no converter is involved.
     */
    @POST("/coupon/getSupportScanCoupon.action")
    public Observable<GetSupportScanCouponResponse> getSupportScanCoupon();

    /**
     * The request body is the SaveScanCouponRequest bean serialized to JSON by the Gson converter.
     */
    @POST("/coupon/saveScanCoupon.action")
    Observable<Response> saveScanCoupon(@Body SaveScanCouponRequest bean);


    /**
     * Gson's adapter is chosen from the declared PostBean type, so only fields declared on
     * PostBean are written, even when a subclass instance is passed. The same holds for
     * getLAAList.
     */
    @POST("/Report/PaymentOnline/getHomeInfo.action")
    Observable<GetCrmOverviewResponse> getCrmOverview(@Body PostBean bean);

    /**
     * 获取浏览头像图片域名地址
     */
    @GET("/getimage/getImageDomain.action")
    Observable<ImageDomainResponse> getImageDomain();


    /**
     * 上传图片
     */
    @Multipart
    @POST("/getimage/addTmpImg.action")
    Observable<UploadImage> addTmpImg(@PartMap Map<String, RequestBody> partMap);

    /**
     * 查询外卖订单列表信息
     */
    @POST("/takeout/order/queryTakeOutOrderAPP.action")
    Observable<TakeoutOrderList> queryTakeOutOrderAPP(@Body QueryTakeOutOrderBean bean);

    /**
     * 查询外卖订单详情信息
     */
    @POST("/takeout/order/queryTakeOutOrder.action")
    Observable<TakeoutOrderDetail> queryTakeOutOrder(@Body QueryTakeoutOrderDetailBean bean);

    /**
     * 更新外卖订单状态
     */
    @POST("/takeout/order/updateOrderStatus.action")
    Observable<UpdateOrderStatusResponse> updateOrderStatus(@Body UpdateOrderStatusBean bean);

    /**
     * 统计商户外卖当日和累计总余额
     */
    @POST("/takeout/order/queryTakeOutOrderDaySum.action")
    Observable<QueryTakeOutOrderDaySumResponse> queryTakeOutOrderDaySum(@Body QueryTakeOutOrderDaySumBean bean);

    /**
     * 更新外卖配置信息
     */
    @POST("/takeout/config/updateTofMerchantConfigForApp.action")
    Observable<UpdateResponse> updateTofMerchantConfigForApp(@Body TofMerchantConfig bean);

    /**
     * 获取外卖配置信息
     */
    @POST("/takeout/config/selectTofMerchantConfigOne.action")
    Observable<SelectTofMerchantConfigOne> selectTofMerchantConfigOne(@Body FormBody requestBody);

    /**
     * 上传当前手机的信息
     */
    @POST("/pushMessage/SendMobileInfo.action")
    Observable<Response> uploadUserInfo(@Body UploadUserInfoBean bean);

    /**
     * 获取所有分类信息
     */
    @POST("/takeout/config/selectCategoryAndFoodNumForApp.action")
    Observable<FoodCategoryList> selectCategoryAndFoodNumForApp(@Body FoodInfoRequest bean);

    /**
     * 添加菜品分类
     */
    @POST("/takeout/config/addTofFoodCategoryForApp.action")
    Observable<UpdateResponse> addTofFoodCategory(@Body FoodInfoRequest bean);

    /**
     * 修改菜品分类名称信息
     */
    @POST("/takeout/config/updateTofFoodCategoryForApp.action")
    Observable<UpdateResponse> updateTofFoodCategory(@Body FoodInfoRequest bean);

    /**
     * 删除菜品分类
     */
    @POST("/takeout/config/deleteTofFoodCategoryForApp.action")
    Observable<UpdateResponse> deleteTofFoodCategory(@Body FoodInfoRequest bean);

    /**
     * 根据categoryId获取菜品详情
     */
    @POST("/takeout/config/selectTofFoodInfoByCategoryIdForApp.action")
    Observable<FoodInfoList> selectTofFoodInfoByCategoryId(@Body FoodInfoRequest bean);

    /**
     * 更新菜品分类排序
     */
    @POST("/takeout/config/updateTofFoodCategorySortForApp.action")
    Observable<UpdateResponse> updateTofFoodCategorySort(@Body FoodInfoRequest bean);

    /**
     * 按搜索文本查询菜品
     */
    @POST("/takeout/config/selectTofFoodInfoBySearchTextForApp.action")
    Observable<FoodSearchCategoryList> selectTofFoodInfoBySearchText(@Body FoodInfoRequest bean);

    /**
     * 获取菜品字典
     */
    @POST("/takeout/config/selectTofFoodDictForApp.action")
    Observable<FoodInfoList> selectTofFoodDict(@Body FoodInfoRequest bean);

    /**
     * 从菜品字典添加菜品
     */
    @POST("/takeout/config/addTofFoodInfoFromDictForApp.action")
    Observable<UpdateResponse> addTofFoodInfoFromDict(@Body FoodInfoRequest bean);

    /**
     * 添加菜品并加入菜品字典
     */
    @POST("/takeout/config/addTofFoodInfoAndDictForApp.action")
    Observable<UpdateResponse> addTofFoodInfoAndDict(@Body FoodInfo bean);

    /**
     * 编辑菜品
     */
    @POST("/takeout/config/updateTofFoodInfoForApp.action")
    Observable<UpdateResponse> updateTofFoodInfo(@Body FoodInfo bean);
    /**
     * 更新菜品售卖状态
     */
    @POST("/takeout/config/updateTofFoodInfoStatusForApp.action")
    Observable<UpdateResponse> updateTofFoodInfoStatus(@Body FoodInfoRequest bean);


    /**
     * 获取用户信息
     */
    @GET
    public Observable<GetAppUserInfoResponse> getUserInfo(@Url String url);

    /**
     * 获取今日订单总数
     */
    @POST("/member/getPaymentOrdersCount.action")
    public Observable<GetTodayOrderCountResponse> getTodayOrderCount(@Body GetToadyOrderCountBean bean);


    /**
     * 开启或关闭消息推送
     */
    @POST("/pushMessage/forbidPush.action")
    public Observable<Response> setPushState(@Body SetPushStateBean bean);
    /**
     * 核销二维码
     */
    @POST("/coupon/appUseCoupon.action")
    public Observable<Response> useCoupon(@Body UseCouponBean bean);
    /**
     * 查询当前登录用户的所有轻活动
     */
    @POST("/lightapp/getMerchantActivityList.action")
    public Observable<GetLAAListResponse> getLAAList(@Body PostBean bean);
    /**
     * 根据外卖每月订单量查询每天的订单总金额
     */
    @POST("/takeout/order/countByDayInfo.action")
    public Observable<QueryDayTakeoutOrderTotalResponse> countByDayInfo(@Body QueryDayTakeoutOrderTotalBody bean);
    /**
     * 获取核销历史信息
     */
    @POST("/coupon/getSaveGetScanCouponHis.action")
    public Observable<GetSaveGetScanCouponHisResponse> getSaveGetScanCouponHis(@Body GetScanCouponHisRequest getScanCouponHis);
}
