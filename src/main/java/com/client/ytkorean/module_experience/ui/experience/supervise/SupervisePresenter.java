/*
 * Requests supervise class info from ExpApiFactory and passes the outcome to a
 * SuperviseConstract.View, registering the subscription through BasePresenter's addDisposable.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.module_experience.api.ExpApiFactory;
import com.client.ytkorean.module_experience.module.SuperviseClassBean;

public class SupervisePresenter extends BasePresenter<SuperviseConstract.View> implements SuperviseConstract.Presenter {
    public SupervisePresenter(SuperviseConstract.View mView) {
        super(mView);
    }

    /**
     * count goes unchanged to querySuperviseListInfo. The "success" check is exact and
     * case-sensitive, so any other message, including null, goes to showMessage, as does an
     * error's message.
     */
    public void loadSupervise(int count) {
        addDisposable(ExpApiFactory.querySuperviseListInfo(count).subscribe(bean -> {
                    if ("success".equals(bean.getMessage())) {
                        view.showClassInfo(bean);
                    } else {
                        view.showMessage(bean.getMessage());
                    }
                },
                throwable -> {
                    view.showMessage(throwable.getMessage());
                }));
    }
}
