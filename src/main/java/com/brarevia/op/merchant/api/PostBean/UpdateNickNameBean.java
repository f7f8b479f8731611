/*
 * Request body that carries a new nickname under NICK_NAME and the user id under USER_ID; the
 * constructor sets both.
 */
package com.brarevia.op.merchant.api.PostBean;

import com.google.gson.annotations.SerializedName;

public class UpdateNickNameBean extends PostBean {

    @SerializedName("NICK_NAME")
    private String nickName;

    @SerializedName("USER_ID")
    private String userId;

    public UpdateNickNameBean(String nickName,String userId){
        this.nickName = nickName;
        this.userId = userId;
    }
}
