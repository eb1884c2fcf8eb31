/*
 * Carries one int, redPoint, which is 0 when built with the no-argument constructor; the code
 * names no particular values.
 */
package com.client.ytkorean.library_base.event;

public class PushMessageEvent {

    public PushMessageEvent(){
    }

    public int getRedPoint() {
        return redPoint;
    }

    public void setRedPoint(int redPoint) {
        this.redPoint = redPoint;
    }

    public int redPoint;

    public PushMessageEvent(int redPoint){
        this.redPoint = redPoint;
    }
}
