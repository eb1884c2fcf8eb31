/*
 * Contract for the reservation screen: the view receives loaded slots, a successful booking or an
 * error message from the presenter.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.TeachDetail;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.exclusive.TeacherTimeBean;

public class TeacherReserveConstract {

    public interface View extends IBaseView {
        void showError(String error);

        void onTeacherTimeLoaded(TeacherTimeBean timeBean);

        void onReserveSuccess(BaseData data);
    }

    /**
     * Declares no methods; the activity calls TeacherReservePresenter directly.
     */
    public interface Presenter {
    }
}
