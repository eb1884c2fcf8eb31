/*
 * Carries one int sharedType with a getter but no setter. The constructor accepts any int, not
 * just SHARED_TYPE_WX (1) or SHARED_TYPE_QQ (2).
 */
package com.client.ytkorean.library_base.event;

/**
 * 分享成功回调接收
 */
public class ShareSuccEvent {
    public  static final int SHARED_TYPE_WX = 1;
    public  static final int SHARED_TYPE_QQ = 2;
    public int getSharedType() {
        return sharedType;
    }

    public int sharedType;

    public ShareSuccEvent(int sharedType){
        this.sharedType = sharedType;
    }
}
