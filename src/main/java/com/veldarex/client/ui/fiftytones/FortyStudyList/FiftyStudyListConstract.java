/*
 * Contract between the study-list screen and its presenter: the screen shows either a loaded list
 * or an error message.
 */
package com.veldarex.client.ui.fiftytones.FortyStudyList;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.fifty.FiftyTonesNewBean;

public class FiftyStudyListConstract {
    public interface View extends IBaseView{
        void showStudyList(FiftyTonesNewBean fiftyTonesNewBean);
        void showError(String errorMsg);
    }

    /**
     * Declares no methods; the presenter's loading call is defined only on the class.
     */
    public interface Presenter{

    }
}
