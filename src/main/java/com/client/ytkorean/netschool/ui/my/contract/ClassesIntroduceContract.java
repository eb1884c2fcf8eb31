/*
 * Callbacks for a course introduction: the loaded introduction bean, or a message when loading
 * fails.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.my.CourseIntroduceBean;

public class ClassesIntroduceContract {

    public interface View extends IBaseView {
        void onIntroduceLoaded(CourseIntroduceBean courseIntroduceBean);

        void onLoadFail(String message);
    }

    public interface Presenter {
    }
}
