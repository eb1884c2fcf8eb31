/*
 * Drives the class course screen. It loads the course by course id or by goods id, checks whether
 * a lesson may play, collects a lesson, uploads study records, and fetches back flow and feedback
 * info. Every reply counts only when its msg is "success". Otherwise its msg, or the request
 * error's message, goes to a failure method that differs per request, so the view knows from the
 * method called what failed. No request here waits on another, so the order of calls is up to the
 * view.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;
import com.client.ytkorean.netschool.module.my.MyCourseDetailBean;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.ClassesCourseContract;

import io.reactivex.Observable;

/**
 * The class course screen: the course with its lessons, whether a lesson may play, collecting a
 * lesson, the study records and the consultant's details.
 */
public class ClassesCoursePresenter extends BasePresenter<ClassesCourseContract.View> implements ClassesCourseContract.Presenter {

    public ClassesCoursePresenter(ClassesCourseContract.View view) {
        super(view);
    }

    /**
     * Both lookups share loadCourse, so their success and failure reach the view the same way.
     */
    public void getCourseDetail(long courseId, boolean needRefresh) {
        loadCourse(MyCourseApiFactory.getCourseDetail(courseId), needRefresh);
    }

    public void getCourseDetailByGoodsId(long goodsId, boolean needRefresh) {
        loadCourse(MyCourseApiFactory.getCourseDetailByGoodsId(goodsId), needRefresh);
    }

    /**
     * needRefresh is not used here; it is only handed back with the result for the view to act on.
     */
    private void loadCourse(Observable<MyCourseDetailBean> course, boolean needRefresh) {
        addDisposable(course.subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.onCourseDetailLoaded(bean, needRefresh);
            } else {
                view.onLoadFail(bean.getMsg());
            }
        }, throwable -> view.onLoadFail(throwable.getMessage())));
    }

    public void checkLessonPlayable(long lessonId) {
        addDisposable(MyCourseApiFactory.checkLessonPlayable(lessonId).subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.onPlayStatus(bean);
            } else {
                view.onError(bean.getMsg());
            }
        }, throwable -> view.onError(throwable.getMessage())));
    }

    public void collectLesson(long lessonId, long courseId, long lessonsIndex) {
        addDisposable(MyCourseApiFactory.collectLesson(lessonId, courseId, lessonsIndex).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onCollectResult(data);
            } else {
                view.onRequestFail(data.getMsg());
            }
        }, throwable -> view.onRequestFail(throwable.getMessage())));
    }

    /** Uploads a lesson's study record; a failure while leaving still lets the screen close. */
    public void uploadStudyRecord(CourseStudyRecord record) {
        // The record passed in is handed back with the reply as oldRecord, so the view gets both
        // what it sent and what the server answered.
        addDisposable(MyCourseApiFactory.uploadStudyRecord(record).subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.onLessonPlayed(bean, record);
            } else {
                view.onErrorAndExit(bean.getMsg());
            }
        }, throwable -> view.onErrorAndExit(throwable.getMessage())));
    }

    /**
     * getBackFlowInfo and getFeedbackInfo both answer with BackFlowInfoBean. They deliver to
     * setBackFlowInfo and setBackFlowInfo2, and fail through onLessonFail and onSaveFail
     * respectively.
     */
    public void getBackFlowInfo(long courseId) {
        addDisposable(MyCourseApiFactory.getBackFlowInfo(courseId).subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.setBackFlowInfo(bean);
            } else {
                view.onLessonFail(bean.getMsg());
            }
        }, throwable -> view.onLessonFail(throwable.getMessage())));
    }

    public void getFeedbackInfo(long courseId) {
        addDisposable(MyCourseApiFactory.getFeedbackInfo(courseId).subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.setBackFlowInfo2(bean);
            } else {
                view.onSaveFail(bean.getMsg());
            }
        }, throwable -> view.onSaveFail(throwable.getMessage())));
    }
}
