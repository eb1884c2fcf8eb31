/*
 * Fetches exam categories and pages of completed exams through ExamApiFactory and routes each
 * outcome to the view. A response counts as a success only when its msg equals "success"; any
 * other msg, or a thrown error's message, goes to onError. Each subscription is passed to
 * addDisposable.
 */
package com.veldarex.client.ui.exam.paper;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.exam.ExamApiFactory;

public class ExamWorkedPresenter extends BasePresenter<ExamWorkedContract.View> implements ExamWorkedContract.Presenter {

    public ExamWorkedPresenter(ExamWorkedContract.View view) {
        super(view);
    }

    public void loadWorkedList(int page, int pageSize, int categoryId) {
        addDisposable(ExamApiFactory.getWorkedList(page, pageSize, categoryId).subscribe(workedList -> {
            // Calling equals on the literal means a null msg does not throw and goes to onError.
            if ("success".equals(workedList.getMsg())) {
                view.showWorkedList(workedList);
            } else {
                view.onError(workedList.getMsg());
            }
        }, throwable -> {
            view.onError(throwable.getMessage());
        }));
    }

    public void loadExamTypes() {
        addDisposable(ExamApiFactory.getExamCategories().subscribe(examTypes -> {
            // Categories also need non-null data, because the view reads its size.
            if ("success".equals(examTypes.getMsg()) && examTypes.getData() != null) {
                view.showExamTypes(examTypes);
            } else {
                view.onError(examTypes.getMsg());
            }
        }, throwable -> {
            view.onError(throwable.getMessage());
        }));
    }
}
