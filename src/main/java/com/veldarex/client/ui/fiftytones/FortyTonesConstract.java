/*
 * Declares the callbacks this package's view implements, covering app config, toast and warning
 * messages, and the user's practice progress; the presenter interface declares nothing.
 */
package com.veldarex.client.ui.fiftytones;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.AppConfig;
import com.veldarex.client.module.fifty.UserPracticeNumBean;

public class FortyTonesConstract {

    public interface View extends IBaseView{

        void showAppConfig(AppConfig appConfig);
        void showToast(String msg);
        void showWarning(String msg);
        void showPracticeProgress(UserPracticeNumBean data);
    }

    public interface Presenter {
    }
}
