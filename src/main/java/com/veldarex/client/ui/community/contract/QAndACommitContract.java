/*
 * Declares an empty Presenter and a View extending IBaseView that receives a tag DataBean list, an
 * argument-free commit success, or one of two error strings.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.community.QAndATagBean;

import java.util.List;

public class QAndACommitContract {
    public interface Presenter {
    }

    public interface View extends IBaseView {

        void showTagList(List<QAndATagBean.DataBean> dataBeanList);

        void showTagError(String errorMsg);

        void showCommitSuccess();

        void showQACommitError(String infoJsonString);
    }
}
