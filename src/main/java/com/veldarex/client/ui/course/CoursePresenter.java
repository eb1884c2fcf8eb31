package com.veldarex.client.ui.course;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.base.view.IMvpBaseView;
import com.veldarex.client.module.course.CourseListData;
import com.veldarex.client.module.course.LiveVideoData;
import com.veldarex.client.module.course.MidBannerData;

import io.reactivex.functions.Consumer;

/**
 * Response handling lives in the Consumers of the request methods below. They reach the view
 * only through the static accessors.
 */
public class CoursePresenter extends BasePresenter<CourseConstract.View> implements CourseConstract.Presenter {

    // Accessors that hand the attached view to the response consumers of this package
    public static IMvpBaseView getLiveVideoView(CoursePresenter presenter) {
        return presenter.view;
    }

    /**
     * All accessors return the same view field. The separate names only tell apart which callback
     * is asking.
     */
    public static IMvpBaseView getLiveVideoErrorView(CoursePresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getLiveVideoFailureView(CoursePresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getMidBannerView(CoursePresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getMidBannerErrorView(CoursePresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getMidBannerFailureView(CoursePresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getCourseListView(CoursePresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getCourseListErrorView(CoursePresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getCourseListFailureView(CoursePresenter presenter) {
        return presenter.view;
    }

    /**
     * A msg other than "success" goes to showLiveVideoError. Otherwise the whole data object is
     * shown. Request failures reach showLiveVideoError with the throwable's message.
     */
    public void loadLiveVideo() {
        addDisposable(CourseApiFactory.getLiveVideo().subscribe(new Consumer<LiveVideoData>() {
            @Override
            public void accept(LiveVideoData liveVideoData) {
                if (!"success".equals(liveVideoData.getMsg())){
                    ((CourseConstract.View) CoursePresenter.getLiveVideoErrorView(CoursePresenter.this)).showLiveVideoError(liveVideoData.getMsg());
                    return;
                }
                ((CourseConstract.View) CoursePresenter.getLiveVideoView(CoursePresenter.this)).showLiveVideo(liveVideoData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ((CourseConstract.View) CoursePresenter.getLiveVideoFailureView(CoursePresenter.this)).showLiveVideoError(throwable.getMessage());
            }
        }));
    }

    /**
     * A non-"success" msg goes to showBannerError. Otherwise the whole banner object reaches
     * showMidBanner. Banner request failures reach showBannerError with the throwable's message.
     */
    public void loadMidBanner(int bannerId) {
        addDisposable(CourseApiFactory.getMidBanner(bannerId).subscribe(new Consumer<MidBannerData>() {
            @Override
            public void accept(MidBannerData bannerData) {
                if (!"success".equals(bannerData.getMsg())) {
                    ((CourseConstract.View) CoursePresenter.getMidBannerErrorView(CoursePresenter.this)).showBannerError(bannerData.getMsg());
                    return;
                }
                ((CourseConstract.View) CoursePresenter.getMidBannerView(CoursePresenter.this)).showMidBanner(bannerData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ((CourseConstract.View) CoursePresenter.getMidBannerFailureView(CoursePresenter.this)).showBannerError(throwable.getMessage());
            }
        }));
    }

    /**
     * A msg other than "success" goes to showCourseError. Otherwise the full course list data
     * reaches showCourseList. Course list failures reach showCourseError with the throwable's
     * message.
     */
    public void loadCourseList(int page, int size) {
        addDisposable(CourseApiFactory.getCourseList(page, size).subscribe(new Consumer<CourseListData>() {
            @Override
            public void accept(CourseListData courseListData) {
                if (!"success".equals(courseListData.getMsg())) {
                    ((CourseConstract.View) CoursePresenter.getCourseListErrorView(CoursePresenter.this)).showCourseError(courseListData.getMsg());
                    return;
                }
                ((CourseConstract.View) CoursePresenter.getCourseListView(CoursePresenter.this)).showCourseList(courseListData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ((CourseConstract.View) CoursePresenter.getCourseListFailureView(CoursePresenter.this)).showCourseError(throwable.getMessage());
            }
        }));
    }

    /**
     * Protected, and passes null to BasePresenter, so no view is supplied at construction.
     */
    protected CoursePresenter() {
        super(null);
    }
}
