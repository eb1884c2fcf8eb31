/*
 * Carries no data; its class alone distinguishes it from other events.
 */
package com.client.ytkorean.library_base.event;

/**
 * 浮窗信息获取
 */
public class getWindowEvent {

    public getWindowEvent(){

    }
}
