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
     * pushUserId and pushChannelId fill baiduUserId and baiduChannelId, and userId is sent as PARAM1.
     * PLATFORM is always 3.
     */
    public UploadUserInfoBean(String pushUserId , String pushChannelId,String userId){
        baiduUserId = pushUserId;
        baiduChannelId = pushChannelId;
        this.userId = userId;
        // merchantId is taken from Constants.MERCHANT_ID at construction time, not from an
        // argument.
        this.merchantId = Constants.MERCHANT_ID;
    }
}
