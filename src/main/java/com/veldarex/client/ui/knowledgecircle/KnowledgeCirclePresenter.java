/*
 * Loads one page of knowledge groups and sends it to showDataGroups, or sends a message to
 * showError.
 */
package com.veldarex.client.ui.knowledgecircle;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class KnowledgeCirclePresenter extends BasePresenter<KnowledgeCircleConstract.View> implements KnowledgeCircleConstract.Presenter {

    public KnowledgeCirclePresenter(KnowledgeCircleConstract.View view) {
        super(view);
    }

    public void loadDataGroups(int page, int pageSize) {
        addDisposable(KnowledgeCircleApiFactory.getDataGroups(page, pageSize).subscribe(data -> {
            // The null check on data matters because showDataGroups calls
            // data.getData().getDataGroups() without checking; an answer with null data goes to
            // showError instead.
            if ("success".equals(data.getMsg()) && data.getData() != null) {
                view.showDataGroups(data);
            } else {
                view.showError(data.getMsg());
            }
        }, error -> view.showError(error.getMessage())));
    }
}
