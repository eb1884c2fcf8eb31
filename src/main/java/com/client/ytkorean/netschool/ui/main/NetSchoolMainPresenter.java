/*
 * Sends a kept study record or a sign-out request through MyCourseApiFactory and turns each answer
 * into one view callback. A reply counts only when its msg is exactly "success". Any other msg,
 * null included, goes to onMessage, and so does any thrown error. Each subscription is handed to
 * addDisposable.
 */
package com.client.ytkorean.netschool.ui.main;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;

/**
 * Uploads the study records the device kept and signs out of the school.
 */
public class NetSchoolMainPresenter extends BasePresenter<NetSchoolMainContract.View> implements NetSchoolMainContract.Presenter {

    public NetSchoolMainPresenter(NetSchoolMainContract.View view) {
        super(view);
    }

    @Override
    public void loadLessonPlay(CourseStudyRecord record) {
        // The record itself is passed back with the server's answer, so the view knows which kept
        // record the returned progress belongs to.
        addDisposable(MyCourseApiFactory.uploadStudyRecord(record).subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.onLessonPlayLoaded(bean, record);
            } else {
                view.onMessage(bean.getMsg());
            }
        }, throwable -> view.onMessage(throwable.getMessage())));
    }

    @Override
    public void logout() {
        addDisposable(MyCourseApiFactory.logout().subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onLogoutSuccess(data);
            } else {
                view.onMessage(data.getMsg());
            }
        }, throwable -> view.onMessage(throwable.getMessage())));
    }
}
