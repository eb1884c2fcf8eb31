/*
 * Declares the callbacks a user message screen receives from its presenter. Most requests report
 * back either through a success callback carrying data or through an error callback carrying a
 * message string. The Presenter interface declares no methods.
 */
package com.veldarex.client.ui.my.usermessage;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.module.BaseDataT;
import com.veldarex.client.module.community.CommunityDynamicNotifyBean;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.module.user.UserMessageCountBean;
import com.veldarex.client.module.user.UserMessageData;

import java.util.List;

public class UserMessageContract {

    public interface Presenter {
    }

    /**
     * Callbacks come in pairs by request: showMessages/showLoadError, onReadSuccess/onReadError,
     * onIdsMarkedRead/onIdsMarkError, onDubWorkLoaded/showActionError and
     * showCommunityNotifies/showCommunityNotifyError. showMessageCount has no error partner.
     */
    public interface View extends IBaseView {
        void onDubWorkLoaded(BaseDataT<PopularVideoBean.DataBean.VideoUserWorksBean> baseDataT);

        void onIdsMarkError(String str);

        void onIdsMarkedRead();

        void onReadError(String str);

        void onReadSuccess(BaseData baseData);

        void showActionError(String str);

        void showCommunityNotifies(List<CommunityDynamicNotifyBean.DataBean> list);

        void showCommunityNotifyError(String str);

        void showLoadError(String str);

        void showMessageCount(UserMessageCountBean userMessageCountBean);

        void showMessages(UserMessageData userMessageData);
    }
}
