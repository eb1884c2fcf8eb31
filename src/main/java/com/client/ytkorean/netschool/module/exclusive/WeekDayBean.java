/*
 * Plain holder for one day cell: two label strings, a long dayTime and two flags that callers set
 * by hand, with no JSON mapping and no derived values.
 */
package com.client.ytkorean.netschool.module.exclusive;

public class WeekDayBean {
    // 星期几
    public String weekDay;
    // 月日
    public String monthAndDay;
    public long dayTime;

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /**
     * Both flags default to false. setToday and setLast write them, and these setter names differ
     * from the field names.
     */
    public boolean isToday;
    public boolean isLast;


    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getMonthAndDay() {
        return monthAndDay;
    }

    public void setMonthAndDay(String monthAndDay) {
        this.monthAndDay = monthAndDay;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

}
