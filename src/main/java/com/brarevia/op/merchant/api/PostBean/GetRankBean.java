/*
 * Request body that sends a user id as USER_ID and a TYPE of 1, which no constructor or method in
 * the class changes.
 */
package com.brarevia.op.merchant.api.PostBean;

import com.google.gson.annotations.SerializedName;

public class GetRankBean extends PostBean {
    @SerializedName("TYPE")
    private int durationType = 1;

    @SerializedName("USER_ID")
    public String userId; //用户id 

    public GetRankBean(String userId){
        this.userId = userId;
    }

}
