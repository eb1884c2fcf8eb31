/*
 * Fetches a series by id and hands it to the view only when the message equals "success" and data
 * is present; any other response, or a failed request, reaches showFailarmyError with its message,
 * which may be null.
 */
package com.veldarex.client.ui.dub.dubfailarmy;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.dub.DubApiFactory;

/**
 * Loads the series shown at the top of its detail screen.
 */
public class DubFailarmyDetailPresenter extends BasePresenter<DubFailarmyDetailConstract.View>
        implements DubFailarmyDetailConstract.Presenter {

    public DubFailarmyDetailPresenter(DubFailarmyDetailConstract.View view) {
        super(view);
    }

    @Override
    public void loadFailarmy(int failId) {
        addDisposable(DubApiFactory.getFailArmyById(failId).subscribe(result -> {
            if ("success".equals(result.getMsg()) && result.getData() != null) {
                view.showFailarmy(result.getData());
            } else {
                view.showFailarmyError(result.getMsg());
            }
        }, throwable -> view.showFailarmyError(throwable.getMessage())));
    }
}
