/*
 * Groups the contract between this screen's presenter and its view. Presenter declares no methods.
 * View builds on IBaseView and has callbacks for messages, warnings, empty and network errors, and
 * one callback for each loaded result, such as the work list, comments, like result, user works,
 * video detail, next videos, a new comment and a single video work.
 */
package com.veldarex.client.ui.dub.dubfailarmywork;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseDataT;
import com.veldarex.client.module.dub.DubCommentBean;
import com.veldarex.client.module.dub.DubLikeWorkBean;
import com.veldarex.client.module.dub.DubUserWorkListBean;
import com.veldarex.client.module.dub.VideoInfoDetail;
import com.veldarex.client.module.dub.VideoUserWork;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.module.recommend.PopularVideoNextBean;

public class DubFailarmyWorkListConstract {
    public interface Presenter {
    }

    /**
     * Each result comes through its own callback carrying the parsed bean.
     */
    public interface View extends IBaseView {

        void showMessage(String msg);

        void showWarning(String warningMessage);

        void showEmptyHint(String emptyHint);

        void showNetworkError(String errorMessage);


        void showShareResult(String url);

        void showDeleteResult(String msg);

        void showWorkList(BaseDataT<PopularVideoBean.DataBean.VideoUserWorksBean> dataBean);

        void showComments(DubCommentBean dubCommentBean);

        void showLikeResult(DubLikeWorkBean dubLikeWorkBean);

        void showUserWorkList(DubUserWorkListBean dataBean);

        void showVideoDetail(VideoInfoDetail.DataBean dataBean);

        void showNextVideos(PopularVideoNextBean dataBean);

        void showNewComment(DubCommentBean.DataBean dataBean);

        void showVideoWork(VideoUserWork videoWorks);

        void showToastOfHelp(String s);

        void showCommentError(String s);
    }
}
