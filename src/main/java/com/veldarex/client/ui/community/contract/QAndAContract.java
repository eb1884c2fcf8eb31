/*
 * Declares an empty Presenter and a View extending IBaseView that receives question tags, hot
 * videos typed as PopularVideoBean's nested HomeSmallBean, or one of two error strings.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.community.QAndATagBean;
import com.veldarex.client.module.recommend.PopularVideoBean;

import java.util.List;

public class QAndAContract {
    public interface Presenter {
    }

    public interface View extends IBaseView {

        void showQAError(String errorMsg);

        void showQATags(List<QAndATagBean.DataBean> dataBeanList);

        void showQAHotVideos(List<PopularVideoBean.DataBean.HomeSmallBean> homeSmallBeans);

        void showQATopicError(String jsonString);
    }
}
