/*
 * Backs the ask screen with two independent requests: loadTagList fetches the question types to
 * tag with, and commitQuestion sends a filled QuestionReportBody. Each treats only an exact
 * "success" msg as success and sends other msgs and request failures to its own error method. No
 * state is kept between calls, so the two may be called in any order.
 */
package com.veldarex.client.ui.community.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.community.QAndATagBean;
import com.veldarex.client.module.netBody.QuestionReportBody;
import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.QAndACommitContract;

/**
 * Presenter of the ask screen: the question types to tag with, and the question sent.
 */
public class QAndACommitPresenter extends BasePresenter<QAndACommitContract.View> implements QAndACommitContract.Presenter {

    public QAndACommitPresenter(QAndACommitContract.View view) {
        super(view);
    }

    public void loadTagList() {
        addDisposable(CommunityApiFactory.fetchQuestionTypes().subscribe((QAndATagBean bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.showTagList(bean.getData());
            } else {
                view.showTagError(bean.getMsg());
            }
        }, throwable -> view.showTagError(throwable.getMessage())));
    }

    /**
     * The body is sent as given, and success reports no data back to the view.
     */
    public void commitQuestion(QuestionReportBody body) {
        addDisposable(CommunityApiFactory.submitQuestionReport(body).subscribe((BaseData bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.showCommitSuccess();
            } else {
                view.showQACommitError(bean.getMsg());
            }
        }, throwable -> view.showQACommitError(throwable.getMessage())));
    }
}
