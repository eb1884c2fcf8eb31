package com.client.ytkorean.netschool.ui.center.presenter;

import com.client.ytkorean.netschool.module.center.CourseAuditionInterestBean;
import com.client.ytkorean.netschool.ui.center.contract.CourseCenterContract;

import io.reactivex.functions.Consumer;

/**
 * Success callback for the audition-interest request. The presenter field must be assigned before
 * accept is called.
 */
public class CourseCenterPresenter$5 implements Consumer<CourseAuditionInterestBean> {
    public CourseCenterPresenter presenter;

    @Override
    public void accept(final CourseAuditionInterestBean courseAuditionInterestBean) throws Exception {
        // Only the exact msg "success" shows the data; a null or any other msg goes to
        // showAuditionError.
        if ("success".equals(courseAuditionInterestBean.getMsg())) {
            ((CourseCenterContract.View) CourseCenterPresenter.auditionInterestView(presenter)).showAuditionInterest(courseAuditionInterestBean);
        }
        else {
            ((CourseCenterContract.View) CourseCenterPresenter.auditionInterestErrorView(presenter)).showAuditionError(courseAuditionInterestBean.getMsg());
        }
    }
}
