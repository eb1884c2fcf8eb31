package com.veldarex.client.ui.my.usermessage;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.my.SysNotifyBean;

import java.util.List;

public class SysNotifyContract {

    public interface View extends IBaseView {

        /**
         * 展示消息列表
         */
        void showNotifyList(List<SysNotifyBean.DataBean> data);

        /**
         * 加载失败
         */
        void onLoadFailed(String msg);
    }

    public interface Presenter {


    }
}
