/*
 * Declares an empty Presenter and a View based on IBaseView whose two callbacks report a publish
 * outcome: the resulting community bean, or an error string.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.community.CommunityBean;

public class CommunityDynamicPublishContract {
    public interface Presenter {
    }

    public interface View extends IBaseView {
        void showPublishSuccess(CommunityBean model);

        void showPublishError(String errorMsg);
    }
}
