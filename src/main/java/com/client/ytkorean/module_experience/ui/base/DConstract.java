package com.client.ytkorean.module_experience.ui.base;

import com.client.ytkorean.library_base.base.view.IBaseView;

/**
 * Contract pairing DFragment and DPresenter; neither interface adds methods.
 */
public class DConstract {

    public interface Presenter {
    }

    public interface View extends IBaseView {
    }
}
