/*
 * Submits the chosen sex through MeApiFactory.updateSex and reports back to the view, showing the
 * loading dialog while the request runs.
 */
package com.veldarex.client.ui.login.sexchoose;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.my.MeApiFactory;

public class SexChoosePresenter extends BasePresenter<SexChooseConstract.View> implements SexChooseConstract.Presenter {

       public SexChoosePresenter(SexChooseConstract.View view) {
              super(view);
       }

       public void submitSex(int sexId) {
              view.showProgress();
              addDisposable(MeApiFactory.updateSex(sexId).subscribe(userInfo -> {
                     view.dismissLoadingDialog();
                     // Only a msg of exactly "success" counts. The submitted sexId, not a value
                     // from the reply, goes to onSexChosen.
                     if ("success".equals(userInfo.getMsg())) {
                            view.onSexChosen(userInfo, sexId);
                     } else {
                            view.onSexError(userInfo.getMsg());
                     }
              }, throwable -> {
                     // On a thrown error, the message is shown before the dialog is dismissed, the
                     // reverse of the order on the reply path.
                     view.onSexError(throwable.getMessage());
                     view.dismissLoadingDialog();

              }));
       }
}
