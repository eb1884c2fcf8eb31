/*
 * Declares an empty Presenter and a View extending IBaseView whose callbacks receive clock data, a
 * user message count bean, or an error string.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.community.ClockData;
import com.veldarex.client.module.user.UserMessageCountBean;

public class CommunityMainContract {

    public interface Presenter {

    }

    public interface View extends IBaseView {

        void showClockData(ClockData model);

        void showMessageCount(UserMessageCountBean model);

        void showMainError(String errorMsg);
    }

}
