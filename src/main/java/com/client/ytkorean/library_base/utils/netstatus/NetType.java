package com.client.ytkorean.library_base.utils.netstatus;

/**
 * The kind of network the device is on, posted when it changes.
 */
public enum NetType {
    WIFI, MOBILE, NONE
}
