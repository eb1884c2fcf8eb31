/*
 * Declares an empty Presenter and a View extending IBaseView that receives either the nested
 * DataBean list from CommunityHotBean or an error string.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.community.CommunityHotBean;

import java.util.List;

public class DynamicSearchListContract {
    public interface Presenter {
    }

    public interface View extends IBaseView {

        void showSearchDynamics(List<CommunityHotBean.DataBean> useList);

        void showSearchListError(String errorMsg);
    }
}
