package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.my.BalanceBean;

/**
 * The user's course points: the balance and a page of the records of their use.
 */
public class CoursePointsContract {
    public interface View extends IBaseView {
        void onBalanceLoaded(BalanceBean bean);

        void onBalanceFailed(String error);
    }

    public interface Presenter {
        void loadBalance(int page, int pageSize);
    }
}
