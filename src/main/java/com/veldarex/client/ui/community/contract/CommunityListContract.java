/*
 * Declares an empty Presenter and a View extending IBaseView. Its callbacks show a list of
 * community beans, set a list position and a page count, hide the empty state, or report one of
 * four error strings.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.community.CommunityBean;

import java.util.List;

public class CommunityListContract {
    public interface Presenter {
    }

    public interface View extends IBaseView {

        void hideEmptyState();

        void showCommunityList(List<CommunityBean> communityModelBeans);

        void showListError(String errorMsg);

        void showRefreshError(String jsonString);

        void showLoadMoreError(String errorMsg);

        void setListPosition(int pos);

        void setPageCount(int count);

        void showNoticeError(String errorMsg);
    }
}
