/*
 * Requests member rankings for one user from a fixed endpoint, sending the user ID and a duration
 * type that goes out under the key TYPE and starts at 1.
 */
package com.brarevia.op.merchant.bean.request;

import com.brarevia.op.merchant.bean.response.GetRanksResponse;
import com.google.gson.annotations.SerializedName;

public class GetRanksRequest extends Request {
    private static final long serialVersionUID = 632817635458019010L;

    /**
     * 当前用户号码id
     */
    private String USER_ID;

    /**
     * 数据类型
     */
    @SerializedName("TYPE")
    private int durationType = 1;

    /**
     * The only constructor, so every instance starts with a user ID; the duration type keeps its
     * default of 1 until setDurationType is called.
     */
    public GetRanksRequest(String userId) {
        this.USER_ID = userId;
    }

    @Override
    public Class<?> getRespondClass() {
        return GetRanksResponse.class;
    }

    @Override
    public String getMethodName() {
        return "/member/queryRankings.action";
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public int getDurationType() {
        return durationType;
    }

    public void setDurationType(int durationType) {
        this.durationType = durationType;
    }
}
