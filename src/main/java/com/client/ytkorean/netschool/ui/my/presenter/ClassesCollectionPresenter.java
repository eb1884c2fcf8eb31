/*
 * Lists the lessons collected in a class course, takes one out of the collection and posts an
 * evaluation, each through MyCourseApiFactory. A reply counts only when its msg is "success".
 * Otherwise its msg, or the request error's message, goes to the matching failure method, and each
 * subscription goes to addDisposable.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.module.netBody.EvaluateBody;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.ClassesCollectionContract;

/**
 * A class course's collected lessons: listing them, taking one out, evaluating one.
 */
public class ClassesCollectionPresenter extends BasePresenter<ClassesCollectionContract.View> implements ClassesCollectionContract.Presenter {

    public ClassesCollectionPresenter(ClassesCollectionContract.View view) {
        super(view);
    }

    public void getCollectLessons(long courseId) {
        addDisposable(MyCourseApiFactory.getCollectLessons(courseId).subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.onCollectLoaded(bean);
            } else {
                view.onLoadFail(bean.getMsg());
            }
        }, throwable -> view.onLoadFail(throwable.getMessage())));
    }

    /**
     * All three ids go to the server together; a removal that succeeds hands the view the full
     * reply, not just a flag.
     */
    public void cancelCollect(long lessonId, long courseId, long lessonsIndex) {
        addDisposable(MyCourseApiFactory.cancelCollect(lessonId, courseId, lessonsIndex).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onCancelResult(data);
            } else {
                view.onCancelFail(data.getMsg());
            }
        }, throwable -> view.onCancelFail(throwable.getMessage())));
    }

    /**
     * Same request as ClassesSchedulePresenter.submitEvaluate, but with separate success and
     * failure callbacks.
     */
    public void evaluate(EvaluateBody body) {
        addDisposable(MyCourseApiFactory.evaluate(body).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onEvaluateSuccess();
            } else {
                view.onEvaluateFail(data.getMsg());
            }
        }, throwable -> view.onEvaluateFail(throwable.getMessage())));
    }
}
