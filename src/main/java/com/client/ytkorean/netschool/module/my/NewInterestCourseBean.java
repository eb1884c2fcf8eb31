/*
 * Wraps a whole list of interest courses as one multi-item row. getItemType always returns 1, so
 * an adapter renders the entire list as a single entry. The constructor keeps the caller's list
 * reference rather than copying it.
 */
package com.client.ytkorean.netschool.module.my;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NewInterestCourseBean implements MultiItemEntity {

    public List<CourseListBean.DataBean.InterestCoursesBean> interestCourses;

    public NewInterestCourseBean(List<CourseListBean.DataBean.InterestCoursesBean> interestCourses) {
        this.interestCourses = interestCourses;
    }

    public List<CourseListBean.DataBean.InterestCoursesBean> getInterestCourses() {
        return interestCourses;
    }

    public void setInterestCourses(List<CourseListBean.DataBean.InterestCoursesBean> interestCourses) {
        this.interestCourses = interestCourses;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
