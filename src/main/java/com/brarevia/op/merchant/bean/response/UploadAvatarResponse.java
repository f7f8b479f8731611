package com.brarevia.op.merchant.bean.response;

import com.brarevia.op.merchant.bean.bean.Avatar;
import com.google.gson.annotations.SerializedName;

public class UploadAvatarResponse extends Response {

    /**
     * The avatar just stored; null when the upload failed.
     */
    @SerializedName("AVATAR")
    public Avatar avatar;
}
