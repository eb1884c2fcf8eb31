/*
 * Declares the contract between the experience screen and its presenter: Presenter is an empty
 * marker, and View adds four callbacks through which results arrive, namely a text message, the
 * live-class status, the course list and a booking reply.
 */
package com.client.ytkorean.module_experience.ui.experience;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseDataT;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.client.ytkorean.module_experience.module.ClassListInfoBean;

public class ExperienceConstract {
    public interface Presenter {
    }

    public interface View extends IBaseView {

        void showMessage(String message);

        void showOnlineStatus(OnlineStatusBean onlineStatus);

        void showClassList(ClassListInfoBean classListInfo);

        void showOrderResult(BaseDataT baseDataT);
    }


}
