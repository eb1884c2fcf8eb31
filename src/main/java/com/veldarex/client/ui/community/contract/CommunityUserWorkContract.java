/*
 * Declares an empty Presenter and a View extending IBaseView that receives either the nested
 * DataBean list from UserWorkBean or an error string.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.community.UserWorkBean;

import java.util.List;

public class CommunityUserWorkContract {
    public interface Presenter {
    }

    public interface View extends IBaseView {

        void showWorkList(List<UserWorkBean.DataBean> dataBeans);

        void showWorkError(String errorMsg);
    }
}
