/*
 * Declares the two callbacks a list presenter reports into, a loaded page or an error message;
 * Presenter is empty.
 */
package com.veldarex.client.ui.dub.dubuserwork.userworklist;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.dub.DubUserWorkListBean;

public class DubUserWorkSubConstract {
    public interface View extends IBaseView {
        void showWorkList(DubUserWorkListBean bean);
        void showError(String msg);
    }

    public interface Presenter {
    }
}
