/*
 * Loads the study list through the API factory and routes the result to the view. The request's
 * Disposable is registered through addDisposable in the base presenter. A reply whose msg is
 * "success" and whose data is non-null goes to showStudyList. Any other msg is shown with
 * showError, and a stream error passes its throwable message to showError as well.
 */
package com.veldarex.client.ui.fiftytones.FortyStudyList;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.base.view.IMvpBaseView;
import com.veldarex.client.module.fifty.FiftyTonesNewBean;
import com.veldarex.client.ui.fiftytones.FortyApiFactory;

import io.reactivex.functions.Consumer;

public class FiftyStudyListPresenter extends BasePresenter<FiftyStudyListConstract.View> implements FiftyStudyListConstract.Presenter {

    public FiftyStudyListPresenter(FiftyStudyListConstract.View mvpView) {
        super(mvpView);
    }

    /**
     * Each call starts a new request and registers its Disposable.
     */
    public void loadStudyList() {
        addDisposable(FortyApiFactory.getStudyList()
                .subscribe(new Consumer<FiftyTonesNewBean>() {
                    @Override
                    public void accept(FiftyTonesNewBean fiftyTonesNewBean) {
                        // Success is decided by the msg text alone. A successful reply with null
                        // data reaches neither showStudyList nor showError, so the view gets no
                        // callback.
                        if ("success".equals(fiftyTonesNewBean.getMsg())) {
                            if (fiftyTonesNewBean.getData() == null) return;
                            if (fiftyTonesNewBean.getData() != null) {
                                ((FiftyStudyListConstract.View) FiftyStudyListPresenter.getSuccessView(FiftyStudyListPresenter.this)).showStudyList(fiftyTonesNewBean);
                            }
                        } else {
                            ((FiftyStudyListConstract.View) FiftyStudyListPresenter.getErrorView(FiftyStudyListPresenter.this)).showError(fiftyTonesNewBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Stream failures reach the view with throwable.getMessage(), which may be
                    // null for exceptions created without a message.
                    @Override
                    public void accept(Throwable throwable) {
                        ((FiftyStudyListConstract.View) FiftyStudyListPresenter.getFailureView(FiftyStudyListPresenter.this)).showError(throwable.getMessage());
                    }
                }));
    }

    /**
     * The three accessors all return the same view field. They differ only in which callback path
     * calls them.
     */
    public static IMvpBaseView getSuccessView(FiftyStudyListPresenter fiftyStudyListPresenter) {
        return fiftyStudyListPresenter.view;
    }

    public static IMvpBaseView getErrorView(FiftyStudyListPresenter fiftyStudyListPresenter) {
        return fiftyStudyListPresenter.view;
    }

    public static IMvpBaseView getFailureView(FiftyStudyListPresenter fiftyStudyListPresenter) {
        return fiftyStudyListPresenter.view;
    }
}
