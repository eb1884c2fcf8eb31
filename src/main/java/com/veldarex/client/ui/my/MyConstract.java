/*
 * Declares the callbacks through which the profile screen's presenter hands results back to the
 * view: record count, user detail, course token and unread count, plus messages and a state reset.
 * The Presenter side declares no methods.
 */
package com.veldarex.client.ui.my;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseDataT;
import com.client.ytkorean.library_base.module.UserDetailBean;
import com.veldarex.client.module.InterWebToken;
import com.veldarex.client.module.user.UserMessageCountBean;

public class MyConstract {

    public interface View extends IBaseView {
        void showRecordNum(BaseDataT<Integer> data);
        void onUserDetailReceived(UserDetailBean detail);
        void onInterWebTokenReceived(InterWebToken token);
        void onMessageCountReceived(UserMessageCountBean countBean);
        void showMessage(String msg);
        void showToast(String msg);
        void resetUserState();
    }
    public interface Presenter {
        // 无 Presenter 指令
    }
}
