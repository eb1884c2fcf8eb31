package com.veldarex.client.module.recommend;

/**
 * An answer of the home page's CourseBean row (the home tab reads its data).
 */
public class HomeCourseBean {

    public int code;
    public String msg;

    public String getMsg() {
        return msg;
    }
}
