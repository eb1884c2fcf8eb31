/*
 * Empty contract for the play-types tab screen; its view only inherits IBaseView.
 */
package com.veldarex.client.ui.dub.dubplaytyps;

import com.client.ytkorean.library_base.base.view.IBaseView;

public class DubPlayTypesConstract {
    public interface Presenter {

    }

    public interface View extends IBaseView{
    }
}
