/*
 * Runs the two requests behind the exam index screen and forwards their outcome to the view. Each
 * subscription is handed to addDisposable from BasePresenter. A reply counts as a success only
 * when msg equals "success" and data is non-null. Any other reply shows its msg as an error, and a
 * thrown failure shows the throwable's message.
 */
package com.veldarex.client.ui.exam;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class ExamIndexPresenter extends BasePresenter<ExamIndexContract.View> implements ExamIndexContract.Presenter{
    public ExamIndexPresenter(ExamIndexContract.View view) {
        super(view);
    }

    public void loadExamTypes(){
        addDisposable(ExamApiFactory
                .getExamCategories()
                .subscribe(data -> {
                    // Putting the literal first means a null msg does not throw. Such a reply
                    // falls to onError with a null message.
                    if ("success".equals(data.getMsg()) && data.getData() != null){
                        view.showExamTypes(data);
                    }else {
                        view.onError(data.getMsg());
                    }

                }, throwable -> view.onError(throwable.getMessage())));
    }

    /**
     * The lambda captures type and passes it back with the result, so the view knows which row the
     * list belongs to while several requests are in flight.
     */
    public void loadExamList(int type){
        addDisposable(ExamApiFactory
                .getExamList(type)
                .subscribe(data -> {
                    if ("success".equals(data.getMsg()) && data.getData() != null){
                        view.showExamList(data,type);
                    }else {
                        view.onError(data.getMsg());
                    }
                }, throwable -> view.onError(throwable.getMessage())));

    }
}
