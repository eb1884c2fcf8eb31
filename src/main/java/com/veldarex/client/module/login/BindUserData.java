package com.veldarex.client.module.login;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to binding a phone: the account's token, as sign-in gives it.
 */
public class BindUserData {

    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public LoginData.LoginBean data;

    public String getMsg() {
        return msg;
    }

    public LoginData.LoginBean getData() {
        return data;
    }
}
