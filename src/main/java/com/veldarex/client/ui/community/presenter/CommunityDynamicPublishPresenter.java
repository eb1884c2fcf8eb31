package com.veldarex.client.ui.community.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.community.CommunityDetailBean;
import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.CommunityDynamicPublishContract;

import java.io.File;
import java.util.List;

/**
 * Presenter of the publish screen: sends the post with its topic and pictures.
 */
public class CommunityDynamicPublishPresenter extends BasePresenter<CommunityDynamicPublishContract.View> implements CommunityDynamicPublishContract.Presenter {

    public CommunityDynamicPublishPresenter(CommunityDynamicPublishContract.View view) {
        super(view);
    }

    /**
     * tid is -1 without a topic; files may be empty (a post of text alone).
     */
    public void publishDynamic(String content, int tid, int question, List<File> files) {
        addDisposable(CommunityApiFactory.pushDynamicWithFiles(content, tid, question, files).subscribe((CommunityDetailBean bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.showPublishSuccess(bean.getData());
            } else {
                view.showPublishError(bean.getMsg());
            }
        }, throwable -> view.showPublishError(throwable.getMessage())));
    }
}
