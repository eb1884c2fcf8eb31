/*
 * Pairs the comments list's presenter and view: a good load hands the whole response to
 * showComments, and a failure hands a message to onCommentsError.
 */
package com.veldarex.client.ui.dub.dubpreview.dubcomments;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.dub.DubCommentBean;

public class DubCommentsConstract {

    public interface Presenter{

    }

    public interface View extends IBaseView{

        /**加载评论成功**/
        void showComments(DubCommentBean data);
        /**加载评论错误**/
        void onCommentsError(String msg);

    }
}
