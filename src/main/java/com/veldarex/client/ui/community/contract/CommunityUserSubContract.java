/*
 * Declares an empty Presenter and a View extending IBaseView that receives a list of personal home
 * page beans or an int count, and takes error strings through either of two error callbacks.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.community.PersonalHomePageBean;

import java.util.List;

public class CommunityUserSubContract {
    public interface Presenter {
    }

    public interface View extends IBaseView {

        void showUserSubList(List<PersonalHomePageBean> userList);

        void showUserSubListError(String errorMsg);

        void setUserSubCount(int count);

        void showUserSubError(String errorMsg);
    }
}
