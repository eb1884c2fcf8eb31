/*
 * Carries one double, minute, which the no-argument constructor leaves at 0.0; a fractional value
 * such as 1.5 is kept as is.
 */
package com.client.ytkorean.library_base.event;

/**
 * 听力练习模块
 */
public class PracticeListenWaintEvent {
    public double minute;

    public PracticeListenWaintEvent(){
    }

    public double getMinute() {
        return minute;
    }

    public void setMinute(double minute) {
        this.minute = minute;
    }


    public PracticeListenWaintEvent(double minute){
        this.minute = minute;
    }
}
