/*
 * Declares the callbacks that SexChoosePresenter makes on the sex-choice screen; Presenter is
 * empty.
 */
package com.veldarex.client.ui.login.sexchoose;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.user.UserInfo;

public class SexChooseConstract {

       public interface View extends IBaseView {
              void onSexError(String error);

              /**
               * sexId is the value that was submitted, handed back together with the server reply.
               */
              void onSexChosen(UserInfo userInfo, int sexId);
       }

       public interface Presenter {

       }
}
