/*
 * Presenter that runs the two network calls for the reservation screen, loading a teacher's slots
 * for a time range and uploading a booking. Each call shows progress and hands its subscription to
 * addDisposable. A reply whose msg is exactly "success" goes to the view's success callback, and
 * any other msg, or the failure's message, goes to showError. The loading dialog is dismissed on
 * every path.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.TeachDetail;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.module.netBody.UploadCourseBody;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.ExcApiFactory;

public class TeacherReservePresenter extends BasePresenter<TeacherReserveConstract.View>
        implements TeacherReserveConstract.Presenter {

    public TeacherReservePresenter(TeacherReserveConstract.View view) {
        super(view);
    }

    /**
     * startTime and endTime are epoch milliseconds; the activity passes one day, midnight to one
     * second before the next.
     */
    public void loadTimeBeans(int teacherId, long startTime, long endTime) {
        view.showProgress();
        addDisposable(ExcApiFactory.getTeacherTable(teacherId, startTime, endTime)
                .subscribe(
                        bean -> {
                            // The message is compared as "success".equals(...), so a null msg
                            // counts as an error without throwing.
                            if ("success".equals(bean.getMsg())) {
                                view.onTeacherTimeLoaded(bean);
                            } else {
                                view.showError(bean.getMsg());
                            }
                            view.dismissLoadingDialog();
                        },
                        throwable -> {
                            view.showError(throwable.getMessage());
                            view.dismissLoadingDialog();
                        }));
    }

    /**
     * On success the view clears its selection and reloads the day, so the new booking is fetched
     * again.
     */
    public void submitCourse(UploadCourseBody body) {
        view.showProgress();
        addDisposable(ExcApiFactory.uploadCourse(body)
                .subscribe(
                        data -> {
                            if ("success".equals(data.getMsg())) {
                                view.onReserveSuccess(data);
                            } else {
                                view.showError(data.getMsg());
                            }
                            view.dismissLoadingDialog();
                        },
                        throwable -> {
                            view.showError(throwable.getMessage());
                            view.dismissLoadingDialog();
                        }));
    }
}
