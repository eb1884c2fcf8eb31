/*
 * Loads one spelling lesson from FortyApiFactory and hands it to the spelling screen's view.
 */
package com.veldarex.client.ui.fiftytones.spelling;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.fiftytones.FortyApiFactory;

public class FortySpellPresenter extends BasePresenter<FortySpellConstract.View> implements FortySpellConstract.Presenter {

    public FortySpellPresenter(FortySpellConstract.View view) {
        super(view);
    }

    /**
     * Loads the syllable pieces of one spelling lesson (type).
     */
    @Override
    public void loadSpellData(int type) {
        addDisposable(FortyApiFactory.getSpellData(type)
                .subscribe(spellBean -> {
                    // A present data object is required as well as a success msg, because
                    // showSpellData reads getData() without a null check; anything else, or an
                    // error, goes to showError with the server or exception message.
                    if ("success".equals(spellBean.getMsg()) && spellBean.getData() != null) {
                        view.showSpellData(spellBean);
                    } else {
                        view.showError(spellBean.getMsg());
                    }
                }, throwable -> view.showError(throwable.getMessage())));
    }
}
