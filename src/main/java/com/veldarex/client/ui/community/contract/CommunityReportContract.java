/*
 * Declares an empty Presenter and a View extending IBaseView with one argument-free success
 * callback and one error callback.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;

public class CommunityReportContract {
    public interface Presenter {
    }

    public interface View extends IBaseView {

        void showReportSuccess();

        void showReportSubmitError(String jsonString);
    }
}
