package com.veldarex.client.ui.community.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.community.QAndAListBean;

import io.reactivex.Observable;

import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.CommunityQASubContract;

/**
 * Presenter of a question list: by question type, by search text, or the account's collected questions.
 */
public class CommunityQASubPresenter extends BasePresenter<CommunityQASubContract.View> implements CommunityQASubContract.Presenter {

    public CommunityQASubPresenter(CommunityQASubContract.View view) {
        super(view);
    }

    /** Questions of one type (a sub-tag id), page by page. */
    public void loadByFilter(int type, int page, int pageSize) {
        show(CommunityApiFactory.fetchQuestionsByType(type, page, pageSize));
    }

    /** Questions whose text holds the keyword. */
    public void searchList(String keyword, int page, int pageSize) {
        show(CommunityApiFactory.searchQuestions(keyword, page, pageSize));
    }

    /** The questions the account collected (the My tab's record page). */
    public void loadList(int page, int pageSize) {
        show(CommunityApiFactory.fetchCollectedQuestions(page, pageSize));
    }

    private void show(Observable<QAndAListBean> request) {
        addDisposable(request.subscribe((QAndAListBean bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.showSubList(bean.getData());
            } else {
                view.showSubListError(bean.getMsg());
            }
        }, throwable -> view.showSubListError(throwable.getMessage())));
    }
}
