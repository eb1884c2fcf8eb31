/*
 * Models a Gson-decoded login reply: an outer envelope with code, msg and a nested LoginBean
 * carrying a token and an expireIn value. For
 * {"code":1,"msg":"ok","data":{"token":"t","expireIn":60}}, getData().getToken() returns "t" and
 * getExpireIn() returns 60.
 */
package com.veldarex.client.module.login;

import com.google.gson.annotations.SerializedName;

public class LoginData {


    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public LoginBean data;
    @SerializedName("msg")
    public String msg;

    public int getCode() {
        return code;
    }

    public LoginBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(LoginBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * Static, so Gson can create it without an enclosing LoginData instance; data stays null when
     * the reply lacks a data key, so check it before use.
     */
    public static class LoginBean {

        @SerializedName("expireIn")
        public long expireIn;
        @SerializedName("token")
        public String token;

        public long getExpireIn() {
            return expireIn;
        }

        public String getToken() {
            return token;
        }

        public void setExpireIn(long expireIn) {
            this.expireIn = expireIn;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
