/*
 * Presenter for the paper-group screen; its load call performs no request and calls the view's
 * onGroupLoaded at once, on the calling thread.
 */
package com.veldarex.client.ui.exam.group;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class ExamGroupPresenter extends BasePresenter<ExamGroupContract.View> implements ExamGroupContract.Presenter {

    public ExamGroupPresenter(ExamGroupContract.View view) {
        super(view);
    }

    public void loadGroupData(int examId) {
        view.onGroupLoaded();
    }
}
