/*
 * Asks the server for avatar data of one app user and names GetAvatarResponse as the type to parse
 * the reply into.
 */
package com.brarevia.op.merchant.bean.request;

import com.brarevia.op.merchant.bean.response.GetAvatarResponse;
import com.google.gson.annotations.SerializedName;

public class GetAvatarRequest extends Request {
    private static final long serialVersionUID = 5906540872755848234L;

    /**
     * Gson writes this field under the key USER_ID.
     */
    @SerializedName("USER_ID")
    public String userId;

    @Override
    public Class<?> getRespondClass() {
        return GetAvatarResponse.class;
    }

    @Override
    public String getMethodName() {
        return "/loadAppUserAvatars.action"; // 头像信息读取接口
    }
}
