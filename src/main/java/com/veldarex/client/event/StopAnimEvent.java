/*
 * Declares a class with only an empty constructor, so instances hold no data.
 */
package com.veldarex.client.event;

/**
 * 停止动画
 */
public class StopAnimEvent {

    public StopAnimEvent() {

    }

}
