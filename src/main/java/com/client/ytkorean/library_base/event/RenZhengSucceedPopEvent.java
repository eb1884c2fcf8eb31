/*
 * Wraps one renZhengState string. The only constructor requires it, but any string, including
 * null, is stored as given.
 */
package com.client.ytkorean.library_base.event;

/**
 * 认证成功 取消认证
 */
public class RenZhengSucceedPopEvent {

    public RenZhengSucceedPopEvent(String renZhengState) {
        this.renZhengState = renZhengState;
    }

    public String getRenZhengState() {
        return renZhengState;
    }

    public void setRenZhengState(String renZhengState) {
        this.renZhengState = renZhengState;
    }

    public String renZhengState;
}
