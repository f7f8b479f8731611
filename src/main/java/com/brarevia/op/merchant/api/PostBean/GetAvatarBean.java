/*
 * Holds one user id, which Gson sends under the JSON key USER_ID.
 */
package com.brarevia.op.merchant.api.PostBean;

import com.google.gson.annotations.SerializedName;

public class GetAvatarBean extends PostBean {

    @SerializedName("USER_ID")
    private String userId;

    public GetAvatarBean(String id){
        userId = id;
    }
}
