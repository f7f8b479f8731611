/*
 * Builds the login request body, which Gson writes with the user name and password under the keys
 * USER_NAME and PASSWORD.
 */
package com.brarevia.op.merchant.api.PostBean;

import com.google.gson.annotations.SerializedName;

public class LoginBean extends PostBean {

    @SerializedName("USER_NAME")
    private String userName;

    @SerializedName("PASSWORD")
    private String password;

    public LoginBean(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
