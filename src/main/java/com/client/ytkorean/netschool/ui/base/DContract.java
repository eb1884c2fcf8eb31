/*
 * Groups an empty presenter interface and a view interface that only inherits IBaseView.
 */
package com.client.ytkorean.netschool.ui.base;

import com.client.ytkorean.library_base.base.view.IBaseView;

public class DContract {

    public interface Presenter {
    }

    public interface View extends IBaseView {
    }
}
