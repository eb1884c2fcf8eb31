/*
 * Declares an empty Presenter and a View extending IBaseView that receives either a list of
 * question beans or an error string.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.community.QAndABaseBean;

import java.util.List;

public class CommunityQASubContract {
    public interface Presenter {
    }

    public interface View extends IBaseView {

        void showSubList(List<QAndABaseBean> subList);

        void showSubListError(String errorMsg);
    }
}
