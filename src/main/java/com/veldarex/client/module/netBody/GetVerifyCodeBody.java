/*
 * Request body with a phone number and an optional area, which Gson serializes under the keys
 * phone and area.
 */
package com.veldarex.client.module.netBody;

import com.google.gson.annotations.SerializedName;

public class GetVerifyCodeBody {
    @SerializedName("phone")
    public String phone;
    @SerializedName("area")
    public String area;

    /**
     * Leaves area null, and under Gson's default settings a null field is left out of the JSON, so
     * only phone is sent.
     */
    public GetVerifyCodeBody(String phone) {
        this.phone = phone;
    }

    public GetVerifyCodeBody(String phone, String area) {
        this.phone = phone;
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public String getPhone() {
        return phone;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
