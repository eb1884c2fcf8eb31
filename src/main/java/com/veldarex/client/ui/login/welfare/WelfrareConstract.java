/*
 * Defines how the questionnaire screen and its presenter talk. The view is given either the
 * submission's data or an error message, and the presenter side declares no methods.
 */
package com.veldarex.client.ui.login.welfare;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;

public class WelfrareConstract {

    public interface View extends IBaseView {

        void onSubmitSuccess(BaseData data);

        void onSubmitError(String s);
    }

    public interface Presenter {

    }
}
