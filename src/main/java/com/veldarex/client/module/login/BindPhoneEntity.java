/*
 * Carries an area number, code, phone and userCode together as one value object; the constructor
 * sets those four, while oaid starts null and is filled only through setOaid, so it must be set
 * before getOaid returns anything.
 */
package com.veldarex.client.module.login;

public class BindPhoneEntity {

    public int area;
    public String code;
    public String phone;
    public String userCode;
    public String oaid;

    public BindPhoneEntity(int area, String code, String phone, String userCode) {
        this.area = area;
        this.code = code;
        this.phone = phone;
        this.userCode = userCode;
    }

    public int getArea() {
        return area;
    }

    public String getCode() {
        return code;
    }

    public String getOaid() {
        return oaid;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
