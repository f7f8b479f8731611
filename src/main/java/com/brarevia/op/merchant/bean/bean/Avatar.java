/*
 * Holds one avatar record that Gson maps from upper-case JSON keys: the image and thumbnail
 * addresses, the owning merchant and user IDs, whether it is the default, and its update time.
 */
package com.brarevia.op.merchant.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Avatar implements Serializable {

    @SerializedName("AVATAR_ID")
    public String avatarId;

    @SerializedName("MERCHANT_ID")
    public String merchantId;

    @SerializedName("USER_ID")
    public String userId;

    @SerializedName("AVATAR")
    public String avatarUrl;

    @SerializedName("AVATAR_THUMBNAIL")
    public String avatarThumbnail;

    @SerializedName("IS_DEFAULT")
    public boolean isDefault;

    @SerializedName("UPDATE_TIME")
    public String updateTime;
}
