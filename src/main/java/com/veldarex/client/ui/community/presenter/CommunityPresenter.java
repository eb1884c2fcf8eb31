package com.veldarex.client.ui.community.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.utils.AppUtils;
import com.veldarex.client.module.community.CommunityDetailBean;
import com.veldarex.client.module.community.CommunityTopicListBean;
import com.veldarex.client.module.community.QAndABannerBean;
import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.CommunityContract;

/**
 * Presenter of the circle's square: the banners, the topic strip and the video post that an
 * upload finished.
 */
public class CommunityPresenter extends BasePresenter<CommunityContract.View> implements CommunityContract.Presenter {

    /** The topic strip shows the first page of topics, three to a column. */
    public static final int TOPIC_COUNT = 9;

    public CommunityPresenter(CommunityContract.View view) {
        super(view);
    }

    public void loadBanners() {
        addDisposable(CommunityApiFactory.fetchHomeBanner(AppUtils.parseInt(AppUtils.getVersion().replace(".", ""))).subscribe((QAndABannerBean bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.showHotVideos(bean.getData());
            } else {
                view.showBannerError(bean.getMsg());
            }
        }, throwable -> view.showBannerError(throwable.getMessage())));
    }

    public void loadTopics() {
        addDisposable(CommunityApiFactory.fetchTopicList(1, TOPIC_COUNT).subscribe((CommunityTopicListBean bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.showTopics(bean.getData());
            } else {
                view.showTopicError(bean.getMsg());
            }
        }, throwable -> view.showTopicError(throwable.getMessage())));
    }

    /**
     * Posts the uploaded video (its address, size and seconds) as a post without text; the
     * service takes no cover. A failure ends the upload state (showSearchError does that on the
     * square).
     */
    public void publishVideoDynamic(String cover, int coverWidth, int coverHeight, String videoUrl, int width, int height, long seconds) {
        addDisposable(CommunityApiFactory.pushDynamicWithVideo("", -1, 0, videoUrl, width, height, seconds).subscribe((CommunityDetailBean bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.showCommunityData(bean.getData());
            } else {
                view.showSearchError(bean.getMsg());
            }
        }, throwable -> view.showSearchError(throwable.getMessage())));
    }
}
