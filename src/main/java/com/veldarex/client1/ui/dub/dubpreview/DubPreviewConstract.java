/*
 * Declares the contract between the dub preview screen and its presenter. View extends IBaseView
 * and pairs each request with a success and an error callback: video details, user dub works,
 * comment submission and ranking. The presenter calls them with server data or with a message
 * string. Presenter declares no methods, so callers use the concrete presenter class directly.
 */
package com.veldarex.client1.ui.dub.dubpreview;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.dub.DubCommentBean;
import com.veldarex.client.module.dub.VideoInfoDetail;
import com.veldarex.client.module.dub.VideoUserWork;

public class DubPreviewConstract {
    /**
     * showDubComment is the success callback for a submitted comment, while showDubCommitError
     * reports that submission's failure.
     */
    public interface View extends IBaseView {
        /**
         * 获取视频详情
         * @param data
         */
        void showVideoInfo(VideoInfoDetail.DataBean data);

        /**
         * 获取视频详情错误信息
         * @param msg
         */
        void showVideoInfoError(String msg);

        /**
         * 获取用户配音信息
         * @param data
         */
        void showUserDubData(VideoUserWork data);

        /**
         * 获取用户配音信息错误信息
         * @param msg
         */
        void showUserDubError(String msg);

        /**
         * 获取配音评论
         * @param data
         */
        void showDubComment(DubCommentBean.DataBean data);

        /**
         * 提交评论错误信息
         * @param msg
         */
        void showDubCommitError(String msg);


        /**
         * 获取配音排名
         * @param data
         */
        void showDubRank(VideoUserWork data);

        /**
         * 获取配音排名错误信息
         * @param msg
         */
        void showDubRankError(String msg);
    }

    public interface Presenter {

    }
}
