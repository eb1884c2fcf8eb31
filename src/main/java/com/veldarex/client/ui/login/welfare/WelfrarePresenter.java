/*
 * Sends the collected questionnaire answers to the server and reports the outcome to the screen.
 */
package com.veldarex.client.ui.login.welfare;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.login.LoginApiFactory;

public class WelfrarePresenter extends BasePresenter<WelfrareConstract.View> implements WelfrareConstract.Presenter {
    public WelfrarePresenter(WelfrareConstract.View view) {
        super(view);
    }

    /**
     * The call counts as a success only when the response msg equals "success". Any other msg,
     * including null, reaches onSubmitError as the message. A stream error passes on its exception
     * message, which may be null. The subscription goes to addDisposable.
     */
    public void submit (String select1, String select2, String select3){
        addDisposable(LoginApiFactory.submitWelfare(select1, select2,select3)
                .subscribe(data -> {
                    if ("success".equals(data.getMsg())){
                        view.onSubmitSuccess(data);
                    }else {
                        view.onSubmitError(data.getMsg());
                    }
                }, throwable -> view.onSubmitError(throwable.getMessage())));
    }
}
