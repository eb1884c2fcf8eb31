package com.client.ytkorean.netschool.ui.center.presenter;

import com.client.ytkorean.netschool.module.center.CourseAuditionOpenBean;
import com.client.ytkorean.netschool.ui.center.contract.CourseCenterContract;

import io.reactivex.functions.Consumer;

/**
 * Success callback for the audition-open request. The presenter field must be assigned before
 * accept runs.
 */
public class CourseCenterPresenter$7 implements Consumer<CourseAuditionOpenBean> {
    public CourseCenterPresenter presenter;

    @Override
    public void accept(final CourseAuditionOpenBean courseAuditionOpenBean) throws Exception {
        // Only the exact msg "success" shows the data; a null or any other msg is sent to
        // showCourseError.
        if ("success".equals(courseAuditionOpenBean.getMsg())) {
            ((CourseCenterContract.View) CourseCenterPresenter.auditionOpenView(presenter)).showAuditionOpen(courseAuditionOpenBean);
        }
        else {
            ((CourseCenterContract.View) CourseCenterPresenter.auditionOpenErrorView(presenter)).showCourseError(courseAuditionOpenBean.getMsg());
        }
    }
}
