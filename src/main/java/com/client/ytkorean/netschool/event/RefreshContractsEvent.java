package com.client.ytkorean.netschool.event;

/**
 * Sent when a contract has been signed: the screens that offered the contract reload.
 */
public class RefreshContractsEvent {
    public boolean needRefresh;

    public RefreshContractsEvent(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean getNeedRefresh() {
        return needRefresh;
    }
}
