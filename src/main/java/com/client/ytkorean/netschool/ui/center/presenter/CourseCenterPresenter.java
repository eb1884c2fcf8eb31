/*
 * Loads course-center data through the API factories and routes each reply to the contract view. A
 * reply whose msg equals "success" goes to the matching show method. Any other msg, including a
 * null one, and any stream error go to an error method. Every subscription is handed to
 * addDisposable from BasePresenter. The static accessors and the four nested Consumer classes let
 * code outside an instance reach the same view field: each accessor returns presenter.view
 * unchanged, and callers cast it to CourseCenterContract.View, so the nested consumers only work
 * once their public presenter field is assigned.
 */
package com.client.ytkorean.netschool.ui.center.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.base.view.IMvpBaseView;
import com.client.ytkorean.netschool.module.center.CourseAuditionInterestBean;
import com.client.ytkorean.netschool.module.center.CourseAuditionOpenBean;
import com.client.ytkorean.netschool.module.center.HomeInfoBean;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.ExcApiFactory;
import com.client.ytkorean.netschool.ui.center.CenterCourseApiFactory;
import com.client.ytkorean.netschool.ui.center.contract.CourseCenterContract;

import io.reactivex.functions.Consumer;

public class CourseCenterPresenter extends BasePresenter<CourseCenterContract.View> implements CourseCenterContract.Presenter{
    public CourseCenterPresenter(CourseCenterContract.View view) {
        super(view);
    }

    // 以下静态方法供独立的回调类访问view
    public static IMvpBaseView homeInfoView(CourseCenterPresenter presenter) {
        // Every accessor in this group returns the same view field, and only the name differs per
        // call site; a null presenter argument throws NullPointerException here.
        return presenter.view;
    }

    public static IMvpBaseView homeInfoErrorView(CourseCenterPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView auditionOpenErrorView(CourseCenterPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView auditionOpenFailureView(CourseCenterPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView homeInfoFailureView(CourseCenterPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView recommendView(CourseCenterPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView recommendErrorView(CourseCenterPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView recommendFailureView(CourseCenterPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView auditionInterestView(CourseCenterPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView auditionInterestErrorView(CourseCenterPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView auditionInterestFailureView(CourseCenterPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView auditionOpenView(CourseCenterPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void loadCourseList(int projectType) {
        // The project type is passed straight to the API. A msg of "success" shows the list;
        // otherwise the raw msg, possibly null, goes to onError, and a thrown error passes its
        // message, which may also be null.
        addDisposable(CenterCourseApiFactory.getProjectCourses(projectType).subscribe(courseListBean -> {
            if ("success".equals(courseListBean.getMsg())) {
                view.showCourseList(courseListBean);
            } else {
                view.onError(courseListBean.getMsg());
            }
        }, throwable -> {
            view.onError(throwable.getMessage());
        }));
    }

    @Override
    public void loadExclusiveCourses() {
        // Same success, else and error split as loadCourseList, but a successful reply is shown as
        // the list of project types.
        addDisposable(ExcApiFactory.getProjectTypes().subscribe(ProjectTypeBean->{
            if ("success".equals(ProjectTypeBean.getMsg())) {
                view.showProjectTypes(ProjectTypeBean);
            } else {
                view.onError(ProjectTypeBean.getMsg());
            }
        }, throwable -> {
            view.onError(throwable.getMessage());
        }));
    }

    /**
     * The recommended courses; a msg other than "success" and a failure go to showHomeError.
     */
    public void loadRecommendCourses() {
        // Reaches the view through the static accessors instead of the view field; the cast back
        // to CourseCenterContract.View holds because each accessor returns this presenter's own
        // view.
        addDisposable(CenterCourseApiFactory.getRecommendCourses().subscribe(courseRecommendBean -> {
            if ("success".equals(courseRecommendBean.getMsg())) {
                ((CourseCenterContract.View) CourseCenterPresenter.recommendView(this)).showRecommend(courseRecommendBean);
            } else {
                ((CourseCenterContract.View) CourseCenterPresenter.recommendErrorView(this)).showHomeError(courseRecommendBean.getMsg());
            }
        }, throwable -> ((CourseCenterContract.View) CourseCenterPresenter.recommendFailureView(this)).showHomeError(throwable.getMessage())));
    }

    /**
     *
     *请求首页数据
     *
     */
    @Override
    public void loadHomeInfo() {

        // Uses anonymous Consumer classes where the other loaders use lambdas, with showHomeInfo
        // as the success target.
        addDisposable(CenterCourseApiFactory.getUserInfo().subscribe(new Consumer<HomeInfoBean>() {
            @Override
            public void accept(HomeInfoBean model) throws Exception {

                // A non-"success" reply, including a null msg, is passed to showHomeError
                // with the raw msg.
                if ("success".equals(model.getMsg())) {
                    view.showHomeInfo(model);
                } else {
                    view.showHomeError(model.getMsg());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A network or parsing error reaches the view as its message text, which can be
                // null when the throwable carries none.
                view.showHomeError(throwable.getMessage());
            }
        }));
    }

    /**
     * Routes audition-interest replies: success goes to showAuditionInterest, anything else to
     * showAuditionError with the raw msg. The presenter must be set before accept runs, because
     * accept dereferences it through the static accessors.
     */
    public static class AuditionInterestConsumer implements Consumer<CourseAuditionInterestBean> {
        public CourseCenterPresenter presenter;

        @Override
        public void accept(final CourseAuditionInterestBean courseAuditionInterestBean) throws Exception {
            if ("success".equals(courseAuditionInterestBean.getMsg())) {
                ((CourseCenterContract.View) CourseCenterPresenter.auditionInterestView(presenter)).showAuditionInterest(courseAuditionInterestBean);
            }
            else {
                ((CourseCenterContract.View) CourseCenterPresenter.auditionInterestErrorView(presenter)).showAuditionError(courseAuditionInterestBean.getMsg());
            }
        }
    }

    /**
     * Stream-error counterpart of AuditionInterestConsumer; the throwable's message reaches the
     * same showAuditionError method that a bad msg does.
     */
    public static class AuditionInterestErrorConsumer implements Consumer<Throwable> {
        public CourseCenterPresenter presenter;

        @Override
        public void accept(final Throwable throwable) throws Exception {
            ((CourseCenterContract.View) CourseCenterPresenter.auditionInterestFailureView(presenter)).showAuditionError(throwable.getMessage());
        }
    }

    /**
     * Routes audition-open replies; unlike the interest path, its failures are reported through
     * showCourseError rather than showAuditionError.
     */
    public static class AuditionOpenConsumer implements Consumer<CourseAuditionOpenBean> {
        public CourseCenterPresenter presenter;

        @Override
        public void accept(final CourseAuditionOpenBean courseAuditionOpenBean) throws Exception {
            if ("success".equals(courseAuditionOpenBean.getMsg())) {
                ((CourseCenterContract.View) CourseCenterPresenter.auditionOpenView(presenter)).showAuditionOpen(courseAuditionOpenBean);
            }
            else {
                ((CourseCenterContract.View) CourseCenterPresenter.auditionOpenErrorView(presenter)).showCourseError(courseAuditionOpenBean.getMsg());
            }
        }
    }

    /**
     * Error counterpart of AuditionOpenConsumer, also reporting through showCourseError; like the
     * other consumers, it needs presenter assigned first.
     */
    public static class AuditionOpenErrorConsumer implements Consumer<Throwable> {
        public CourseCenterPresenter presenter;

        @Override
        public void accept(final Throwable throwable) throws Exception {
            ((CourseCenterContract.View) CourseCenterPresenter.auditionOpenFailureView(presenter)).showCourseError(throwable.getMessage());
        }
    }
}
