/*
 * Declares the view callbacks that ExamCollectPresenter uses: showCollectList for a success
 * response, and onError with a message otherwise.
 */
package com.veldarex.client.ui.exam.collect;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.exam.CollectListBean;

public class ExamCollectContract {



    public interface View extends IBaseView{


        void showCollectList(CollectListBean listBean);

        void onError(String msg);
    }

    public interface Presenter {



    }
}
