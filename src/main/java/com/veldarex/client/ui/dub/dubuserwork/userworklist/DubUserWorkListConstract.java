/*
 * Contract for the work-list page: the presenter delivers a page of works through showWorkList and
 * failures through showError.
 */
package com.veldarex.client.ui.dub.dubuserwork.userworklist;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.dub.DubUserWorkListBean;

public class DubUserWorkListConstract {
    public interface View extends IBaseView {
        void showWorkList(DubUserWorkListBean videoUserWorksListBean);
        void showError(String errorMsg);
    }
    public interface Presenter {}
}
