/*
 * Declares an empty Presenter and a View extending IBaseView that receives personal home page bean
 * results and an int count, plus error and empty callbacks that each carry a string.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.community.PersonalHomePageBean;

import java.util.List;

public class UserSearchListContract {
    public interface Presenter {
    }

    public interface View extends IBaseView {

        void showUserSearchResults(List<PersonalHomePageBean> useList);

        void showUserSearchError(String errorMsg);

        void setUserSearchCount(int count);

        void showUserSearchEmpty(String errorMsg);
    }
}
