/*
 * Holds a code, a phone number and a user code that Gson writes into a JSON request body under the
 * keys code, phone and userCode. The constructor sets all three, and the plain getters and setters
 * read or replace them afterwards.
 */
package com.veldarex.client.module.netBody;

import com.google.gson.annotations.SerializedName;

public class BangByPhoneBody {
    @SerializedName("code")
    public String code;
    @SerializedName("phone")
    public String phone ;
    @SerializedName("userCode")
    public String userCode ;

    public BangByPhoneBody(String code, String phone, String userCode) {
        this.code = code;
        this.phone = phone;
        this.userCode = userCode;
    }

    public String getCode() {
        return code;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
