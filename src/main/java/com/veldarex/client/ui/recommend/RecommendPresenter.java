package com.veldarex.client.ui.recommend;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.my.MeApiFactory;

public class RecommendPresenter extends BasePresenter<RecommendConstract.View> implements RecommendConstract.Presenter {
    public RecommendPresenter(RecommendConstract.View view) {
        super(view);
    }

    public void loadMessageCount(int userId) {
        addDisposable(MeApiFactory.getPushCount(userId)
                .subscribe(userMessageCountBean -> {
                    if ("success".equals(userMessageCountBean.getMsg()) && userMessageCountBean.getData() != null) {
                        view.showMessageCount(userMessageCountBean);
                    }
                }, throwable -> {
                }));
    }
}
