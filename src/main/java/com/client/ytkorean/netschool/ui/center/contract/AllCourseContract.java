/*
 * Declares the callbacks a screen implements to receive course tags or an error message; the
 * presenter side declares no methods.
 */
package com.client.ytkorean.netschool.ui.center.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.center.AllCourseTagBean;

public class AllCourseContract {

    public interface View extends IBaseView {

        void showTags(AllCourseTagBean bean);

        void showError(String msg);
    }

    public interface Presenter {
    }
}
