/*
 * Holds one int share id set at construction, readable through a getter.
 */
package com.veldarex.client.event;

public class ShareSuccEvent {

    public int shareId;

    public ShareSuccEvent(int shareId) {
        this.shareId = shareId;
    }

    public int getShareId() {
        return shareId;
    }

}
