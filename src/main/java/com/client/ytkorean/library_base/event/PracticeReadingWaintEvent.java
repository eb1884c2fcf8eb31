/*
 * Holds a single double minute value; the no-argument constructor leaves it at 0.0, and fractional
 * minutes such as 2.5 pass through unchanged.
 */
package com.client.ytkorean.library_base.event;

/**
 * 阅读 练习模块
 * 记录那种学习练习用时
 */
public class PracticeReadingWaintEvent {

public PracticeReadingWaintEvent(){
        }

public double getMinute() {
        return minute;
        }

public void setMinute(double minute) {
        this.minute = minute;
        }

public double minute;


public PracticeReadingWaintEvent(double minute){
        this.minute = minute;
        }
}
