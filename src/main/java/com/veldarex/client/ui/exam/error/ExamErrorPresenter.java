/*
 * Loads a list for the given type through ExamApiFactory.getCollectList, the same call that
 * ExamCollectPresenter makes, and passes it to the view. A msg equal to "success" calls
 * showErrorList; anything else calls onError.
 */
package com.veldarex.client.ui.exam.error;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.exam.ExamApiFactory;

public class ExamErrorPresenter extends BasePresenter<ExamErrorContract.View> implements ExamErrorContract.Presenter {

    public ExamErrorPresenter(ExamErrorContract.View view) {
        super(view);
    }

    public void loadErrorList(int type) {
        addDisposable(ExamApiFactory.getCollectList(type).subscribe(
                listBean -> {
                    if ("success".equals(listBean.getMsg())){
                        view.showErrorList(listBean);
                    }else {
                        view.onError(listBean.getMsg());
                    }
                },throwable -> {
                    // A thrown error reports its message, which may be null.
                    view.onError(throwable.getMessage());
                }
        ));
    }
}
