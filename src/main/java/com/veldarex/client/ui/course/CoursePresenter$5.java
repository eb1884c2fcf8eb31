package com.veldarex.client.ui.course;

import com.veldarex.client.module.course.CourseListData;

import io.reactivex.functions.Consumer;

/**
 * A msg other than "success" goes to showCourseError. Otherwise the full course list data reaches
 * showCourseList.
 */
public class CoursePresenter$5 implements Consumer<CourseListData> {
    /**
     * Must be set before accept runs, because the accessors dereference it.
     */
    public CoursePresenter presenter;

    @Override
    public void accept(CourseListData courseListData) {
        if (!"success".equals(courseListData.getMsg())) {
            ((CourseConstract.View) CoursePresenter.getCourseListErrorView(presenter)).showCourseError(courseListData.getMsg());
            return;
        }
        ((CourseConstract.View) CoursePresenter.getCourseListView(presenter)).showCourseList(courseListData);
    }
}
