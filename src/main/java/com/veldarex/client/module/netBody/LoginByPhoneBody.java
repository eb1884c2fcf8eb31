/*
 * Login request body that pairs a code and a phone number with an area held as an int, written by
 * Gson under the keys code, phone and area.
 */
package com.veldarex.client.module.netBody;

import com.google.gson.annotations.SerializedName;

public class LoginByPhoneBody {
    @SerializedName("code")
    public String code;
    @SerializedName("phone")
    public String phone ;
    /**
     * Unlike the String area in GetVerifyCodeBody, this area is an int, so it is sent as a JSON
     * number and defaults to 0 rather than null.
     */
    @SerializedName("area")
    public int area;

    public LoginByPhoneBody(String code, String phone, int area) {
        this.code = code;
        this.phone = phone;
        this.area = area;
    }

    public int getArea() {
        return area;
    }

    public String getCode() {
        return code;
    }

    public String getPhone() {
        return phone;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
