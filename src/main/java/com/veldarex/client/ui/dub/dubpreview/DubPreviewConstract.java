/*
 * Pairs the preview screen's presenter and view: the presenter reports the results of its video
 * info, user works and comment requests back through the View callbacks.
 */
package com.veldarex.client.ui.dub.dubpreview;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.dub.DubCommentBean;
import com.veldarex.client.module.dub.VideoInfoDetail;
import com.veldarex.client.module.dub.VideoUserWork;

public class DubPreviewConstract {

    /**
     * Declares no methods; callers use DubPreviewPresenter's own public methods instead.
     */
    public interface Presenter{

    }

    /**
     * showProgress and dismissLoadingDialog, which the presenter also calls, must come from
     * IBaseView, since this interface extends only that type.
     */
    public interface View extends IBaseView{
        /**
         * 刷新评论
         * */
        void showComment(DubCommentBean.DataBean data);
        /**
         * 发送评论错误
         * */
        void onSubmitError(String msg);
        /**
         * 刷新视频信息
         * */
        void showVideoInfo(VideoInfoDetail.DataBean data);
        /**
         * 刷新视频产品信息
         * */
        void showUserWork(VideoUserWork videoUserWork);
        /**
         * 加载产品信息错误
         * **/
        void onUserWorkError(String msg);
        /**
         * 加载视频信息错误
         **/
        void onVideoInfoError(String msg);
    }
}
