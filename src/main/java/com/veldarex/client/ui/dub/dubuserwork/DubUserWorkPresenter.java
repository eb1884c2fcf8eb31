/*
 * Fetches the play-type tree from DubApiFactory.getPlayTypes and passes it to the view. The
 * subscription is handed to addDisposable.
 */
package com.veldarex.client.ui.dub.dubuserwork;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.dub.DubApiFactory;

public class DubUserWorkPresenter extends BasePresenter<DubUserWorkConstract.View> implements
        DubUserWorkConstract.Presenter {

    public DubUserWorkPresenter(DubUserWorkConstract.View view) {
        super(view);
    }


    public void loadUserWorks(){
        addDisposable(DubApiFactory.getPlayTypes().subscribe(response-> {
                // Only a response whose message equals "success" and whose data is non-null
                // reaches showWorkTypes. A "success" response with null data shows the message
                // "success" itself as the error.
                if ("success".equals(response.getMsg())) {
                    if (response.getData() != null) {
                        view.showWorkTypes(response);
                    } else {
                        view.showError(response.getMsg());
                    }
                } else {
                    view.showError(response.getMsg());
                }
            }, throwable -> view.showError(throwable.getMessage())));
    }


}
