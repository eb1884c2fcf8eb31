/*
 * Holds a success flag and a code string, read straight from the public fields.
 */
package com.client.ytkorean.library_base.event;

public class WxLoginEvent {

    public boolean loginSuc;
    public String loginCode;

    public WxLoginEvent(boolean loginSuc, String loginCode) {
        this.loginSuc = loginSuc;
        this.loginCode = loginCode;
    }
}
