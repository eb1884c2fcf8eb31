/*
 * Contracts for the mid banner screen: a view that adds nothing to IBaseView, and a presenter with
 * no methods.
 */
package com.veldarex.client.ui.course.midbanner;

import com.client.ytkorean.library_base.base.view.IBaseView;

public class MidBannerConstract {


    public interface View extends IBaseView {

    }

    public interface Presenter {

    }

}
