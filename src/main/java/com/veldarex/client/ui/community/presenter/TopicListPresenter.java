/*
 * Requests one page of community topics and routes the reply to the attached view. loadTopics
 * subscribes to the factory's observable and registers the subscription through addDisposable. A
 * reply whose msg is exactly "success" delivers its data list, while any other msg, or a request
 * error, reaches showTopicListError.
 */
package com.veldarex.client.ui.community.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.community.CommunityTopicListBean;
import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.TopicListContract;

import io.reactivex.functions.Consumer;

public class TopicListPresenter extends BasePresenter<TopicListContract.View> implements TopicListContract.Presenter {

    public TopicListPresenter(TopicListContract.View view) {
        super(view);
    }

    /**
     * page and pageSize go to the factory unchanged, and no range check happens here.
     */
    public void loadTopics(int page, int pageSize) {
        addDisposable(
                CommunityApiFactory.fetchTopicList(page, pageSize)
                        .subscribe(new Consumer<CommunityTopicListBean>() {
                                       @Override
                                       public void accept(CommunityTopicListBean bean) {
                                           // A null msg also fails this test, so the error view
                                           // then receives null, and an error's getMessage may
                                           // likewise be null.
                                           if (!"success".equals(bean.getMsg())) {
                                               view.showTopicListError(bean.getMsg());
                                               return;
                                           }
                                           view.showTopicList(bean.getData());
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        view.showTopicListError(throwable.getMessage());
                                    }
                                })
        );
    }
}
