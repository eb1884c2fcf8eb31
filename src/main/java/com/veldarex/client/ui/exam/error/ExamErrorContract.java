/*
 * Defines the view callbacks that ExamErrorPresenter invokes: showErrorList on success, and
 * onError with a message on any failure.
 */
package com.veldarex.client.ui.exam.error;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.exam.CollectListBean;

public class ExamErrorContract {


    public interface View extends IBaseView{

        void showErrorList(CollectListBean listBean);

        void onError(String msg);
    }

    public interface Presenter{}
}
