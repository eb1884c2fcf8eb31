/*
 * Loads the idol list and binds a chosen idol, sending each result to a ChooseIdolConstract.View.
 * Both calls count only a msg equal to "success" as good and report every other outcome, passing
 * the server's msg or the exception message as the text.
 */
package com.veldarex.client.ui.main.chooseidol;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.main.MainApiFactory;

public class ChooseIdolPresenter extends BasePresenter<ChooseIdolConstract.View>
        implements ChooseIdolConstract.Presenter {

    public ChooseIdolPresenter(ChooseIdolConstract.View view) {
        super(view);
    }

    /**
     * A non-success response passes its own msg, which may be null, to showIdolsError; a request
     * error passes the throwable's message instead.
     */
    public void loadIdols() {
        addDisposable(
                MainApiFactory.getIdolList()
                        .subscribe(
                                iDolBean -> {
                                    if ("success".equals(iDolBean.getMsg())) {
                                        ((ChooseIdolConstract.View) view).showIdols(iDolBean);
                                    } else {
                                        ((ChooseIdolConstract.View) view).showIdolsError(iDolBean.getMsg());
                                    }
                                },
                                error -> ((ChooseIdolConstract.View) view).showIdolsError(error.getMessage())));
    }

    public void bindIdol(int id) {
        addDisposable(
                MainApiFactory.bindIdol(id)
                        .subscribe(
                                baseData -> {
                                    // Only this branch reaches onIdolBound, which is where the
                                    // activity updates the current idol and finishes.
                                    if ("success".equals(baseData.getMsg())) {
                                        ((ChooseIdolConstract.View) view).onIdolBound(baseData);
                                    } else {
                                        ((ChooseIdolConstract.View) view).showError(baseData.getMsg());
                                    }
                                },
                                error -> ((ChooseIdolConstract.View) view).showError(error.getMessage())));
    }
}
