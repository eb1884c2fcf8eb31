package com.veldarex.client.ui.course;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.base.view.IMvpBaseView;

/**
 * Response handling lives in the numbered Consumer classes of this package. They reach the view
 * only through the static accessors below.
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
     * Protected, and passes null to BasePresenter, so no view is supplied at construction.
     */
    protected CoursePresenter() {
        super(null);
    }
}
