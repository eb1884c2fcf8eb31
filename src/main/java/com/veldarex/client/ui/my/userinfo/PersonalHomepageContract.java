/*
 * Declares the homepage screen's view callbacks: one for loaded profile data, plus failure
 * callbacks for loading and success and failure callbacks for following.
 */
package com.veldarex.client.ui.my.userinfo;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.community.PersonalHomePageBean;

public class PersonalHomepageContract {
    public interface Presenter {

    }

    public interface View extends IBaseView {
        void showHomepageData(PersonalHomePageBean data);
        void onFollowSucceeded();
        void onFollowFailed(String msg);
        void onHomepageFailed(String msg);
    }
}
