/*
 * Runs keyword topic searches and a fixed default query, sending the results to the view. Both
 * methods subscribe to the same search endpoint and keep the subscription through addDisposable,
 * and both treat only a msg equal to "success" as a good reply. They differ in where output lands:
 * keyword searches go to showTopicSearchResults or showTopicSearchEmpty, while the default query
 * goes to showTopicSearchHistory or showTopicSearchError.
 */
package com.veldarex.client.ui.community.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.community.CommunityTopicListBean;
import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.TopicSearchListContract;

import io.reactivex.functions.Consumer;

public class TopicSearchListPresenter extends BasePresenter<TopicSearchListContract.View> implements TopicSearchListContract.Presenter {
    public TopicSearchListPresenter(TopicSearchListContract.View view) {
        super(view);
    }

    /**
     * keyword, page and pageSize pass through unchanged, and a rejected reply and a thrown error
     * both end in showTopicSearchEmpty with the message text, which may be null.
     */
    public void searchTopics(String keyword, int page, int pageSize) {
        addDisposable(
                CommunityApiFactory.searchTopics(keyword, page, pageSize)
                        .subscribe(new Consumer<CommunityTopicListBean>() {
                                       @Override
                                       public void accept(CommunityTopicListBean listBean) {
                                           if (!"success".equals(listBean.getMsg())){
                                               view.showTopicSearchEmpty(listBean.getMsg());
                                               return;
                                           }
                                           view.showTopicSearchResults(listBean.getData());
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        view.showTopicSearchEmpty(throwable.getMessage());
                                    }
                                })
        );
    }

    /**
     * Always asks for the first page of ten with an empty keyword, and each call starts a fresh
     * request that earlier calls do not cancel.
     */
    public void loadDefaultTopics() {
        addDisposable(
                CommunityApiFactory.searchTopics("", 1, 10)
                        .subscribe(new Consumer<CommunityTopicListBean>() {
                                       @Override
                                       public void accept(CommunityTopicListBean listBean) {
                                           if (!"success".equals(listBean.getMsg())){
                                               view.showTopicSearchError(listBean.getMsg());
                                               return;
                                           }
                                           // Only this path feeds showTopicSearchHistory, which
                                           // keeps the default list apart from keyword results.
                                           view.showTopicSearchHistory(listBean.getData());
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        view.showTopicSearchError(throwable.getMessage());
                                    }
                                })
        );
    }
}
