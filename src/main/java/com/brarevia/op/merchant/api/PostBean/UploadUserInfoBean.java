package com.brarevia.op.merchant.api.PostBean;

import com.brarevia.op.merchant.common.Constants;
import com.google.gson.annotations.SerializedName;

public class UploadUserInfoBean extends PostBean {

    @SerializedName("USER_ID")
    String baiduUserId;

    @SerializedName("CHANNEL_ID")
    String baiduChannelId;

    @SerializedName("PLATFORM")
    int PLATFORM = 3;

    @SerializedName("PARAM1")
    String userId;

    @SerializedName("PARAM2")
    String merchantId;

    /**
     * userId and channelId fill baiduUserId and baiduChannelId, and mUserId is sent as PARAM1.
     * PLATFORM is always 3.
     */
    public UploadUserInfoBean(String userId , String channelId,String mUserId){
        baiduUserId = userId;
        baiduChannelId = channelId;
        this.userId = mUserId;
        // merchantId is taken from Constants.MERCHANT_ID at construction time, not from an
        // argument.
        this.merchantId = Constants.MERCHANT_ID;
    }
}
