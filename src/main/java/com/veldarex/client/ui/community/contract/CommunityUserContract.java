/*
 * Declares an empty Presenter and a View that adds nothing to IBaseView.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;

public class CommunityUserContract {
    public interface Presenter {
    }

    public interface View extends IBaseView {
    }
}
