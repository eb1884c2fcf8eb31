/*
 * Sends a question page's four requests to CommunityApiFactory and routes each answer to the view.
 * A "success" msg goes to the matching show or update method. Any other msg, or a failed request,
 * goes to that request's own error method with the message. The calls share no state beyond the
 * view.
 */
package com.veldarex.client.ui.community.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.community.QAndABean;
import com.veldarex.client.module.community.QAndAShareBean;
import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.CommunityQADetailContract;

/**
 * Presenter of a question's page: the question with its answer, its like or dislike, its collection and its share link.
 */
public class CommunityQADetailPresenter extends BasePresenter<CommunityQADetailContract.View> implements CommunityQADetailContract.Presenter {

    public CommunityQADetailPresenter(CommunityQADetailContract.View view) {
        super(view);
    }

    public void getQuestionDetail(int id) {
        addDisposable(CommunityApiFactory.fetchQuestionDetail(id).subscribe((QAndABean bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.showQuestionDetail(bean.getData());
            } else {
                // A non-success msg and a thrown error both end in onFail, so the view cannot tell
                // the two apart.
                view.onFail(bean.getMsg());
            }
        }, throwable -> view.onFail(throwable.getMessage())));
    }

    /** type 1 likes the answer, 2 dislikes it; the view toggles its state on success. */
    public void setLike(int id, int type) {
        addDisposable(CommunityApiFactory.likeQuestion(id, type).subscribe((BaseData bean) -> {
            if ("success".equals(bean.getMsg())) {
                // type is passed through unchanged, so setAnswerCount receives the same value the
                // caller sent.
                view.setAnswerCount(type);
            } else {
                view.showVoteError(bean.getMsg());
            }
        }, throwable -> view.showVoteError(throwable.getMessage())));
    }

    /** Collects or uncollects the question; the view flips its collection state on success. */
    public void collect(int id) {
        // The answer carries nothing but msg, so showEmptyAnswers is the view's only signal that
        // the request succeeded.
        addDisposable(CommunityApiFactory.collectQuestion(id).subscribe((BaseData bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.showEmptyAnswers();
            } else {
                view.showAdoptError(bean.getMsg());
            }
        }, throwable -> view.showAdoptError(throwable.getMessage())));
    }

    public void getShareInfo(int id) {
        addDisposable(CommunityApiFactory.addQuestionShare(id).subscribe((QAndAShareBean bean) -> {
            if ("success".equals(bean.getMsg())) {
                // The whole bean goes to showShareData, not just getData() as the question detail
                // above does.
                view.showShareData(bean);
            } else {
                view.showAnswerError(bean.getMsg());
            }
        }, throwable -> view.showAnswerError(throwable.getMessage())));
    }
}
