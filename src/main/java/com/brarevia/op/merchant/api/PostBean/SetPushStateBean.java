/*
 * Request body that reports a push channel id, a user id sent as PARAM1, and an on/off STATUS.
 */
package com.brarevia.op.merchant.api.PostBean;

import com.google.gson.annotations.SerializedName;

public class SetPushStateBean extends PostBean {

    @SerializedName("CHANNEL_ID")
    private String channelId; //渠道id

    @SerializedName("STATUS")
    private int status;

    @SerializedName("PARAM1")
    private String userId;

    public SetPushStateBean(String uid , String cid , boolean isPush){
        this.userId = uid;
        this.channelId = cid;
        // The mapping is inverted: isPush true sends STATUS 0, and false sends 1.
        this.status = isPush ? 0 : 1;
    }
}
