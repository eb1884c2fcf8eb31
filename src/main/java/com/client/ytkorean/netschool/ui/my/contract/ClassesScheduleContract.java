/*
 * Callbacks after evaluating a lesson: success, or a message when the server refuses or the
 * request fails.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;

public class ClassesScheduleContract {

    public interface View extends IBaseView {
        void onEvaluateSuccess();

        void showMessage(String msg);
    }

    public interface Presenter {
    }
}
