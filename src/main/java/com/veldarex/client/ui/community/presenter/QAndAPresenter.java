/*
 * Loads the two parts of the questions tab separately: getTagList fetches the question types that
 * become tabs, and getHotVideos fetches the banner for the running app version. Each checks for an
 * exact "success" msg. Their failures go to different view methods, showQAError for the tags and
 * showQATopicError for the banner, so one part can fail while the other still shows.
 */
package com.veldarex.client.ui.community.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.utils.AppUtils;
import com.veldarex.client.module.community.QAndABannerBean;
import com.veldarex.client.module.community.QAndATagBean;
import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.QAndAContract;

/**
 * Presenter of the questions tab: its question types (the tabs) and its banner.
 */
public class QAndAPresenter extends BasePresenter<QAndAContract.View> implements QAndAContract.Presenter {

    public QAndAPresenter(QAndAContract.View view) {
        super(view);
    }

    public void getTagList() {
        addDisposable(CommunityApiFactory.fetchQuestionTypes().subscribe((QAndATagBean bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.showQATags(bean.getData());
            } else {
                view.showQAError(bean.getMsg());
            }
        }, throwable -> view.showQAError(throwable.getMessage())));
    }

    public void getHotVideos() {
        // The app version loses its dots before AppUtils.parseInt, so "1.2.3" is sent as 123.
        addDisposable(CommunityApiFactory.fetchHomeBanner(AppUtils.parseInt(AppUtils.getVersion().replace(".", ""))).subscribe((QAndABannerBean bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.showQAHotVideos(bean.getData());
            } else {
                view.showQATopicError(bean.getMsg());
            }
        }, throwable -> view.showQATopicError(throwable.getMessage())));
    }
}
