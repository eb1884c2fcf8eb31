/*
 * Contract between the public-class screen and its presenter: the view receives either a course
 * list or an error text, and the presenter interface declares nothing.
 */
package com.veldarex.client.ui.course.publicclasses;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.course.CourseListData;

public class PublicClassesConstract {


    public interface View extends IBaseView {

        void showVideoList(CourseListData data);

        void showError(String e);
    }

    public interface Presenter {

    }

}
