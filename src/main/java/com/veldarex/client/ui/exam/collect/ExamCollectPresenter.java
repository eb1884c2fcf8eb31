/*
 * Fetches the list for a given type through ExamApiFactory.getCollectList and routes the result to
 * the view. A response whose msg is exactly "success" goes to showCollectList; any other msg, or a
 * request error, goes to onError.
 */
package com.veldarex.client.ui.exam.collect;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.exam.ExamApiFactory;

public class ExamCollectPresenter extends BasePresenter<ExamCollectContract.View> implements ExamCollectContract.Presenter {

    public ExamCollectPresenter(ExamCollectContract.View view) {
        super(view);
    }

    public void loadCollectList(int type) {
        addDisposable(ExamApiFactory.getCollectList(type).subscribe(
                listBean -> {
                    // A null msg also fails this check and reaches onError as null.
                    if ("success".equals(listBean.getMsg())){
                        view.showCollectList(listBean);
                    }else {
                        view.onError(listBean.getMsg());
                    }
                },throwable -> {
                    view.onError(throwable.getMessage());
                }
        ));
    }
}
