/*
 * Declares the view callbacks for showing a message, an error or a loaded SongDataBean page;
 * Presenter declares no methods.
 */
package com.veldarex.client.ui.song;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.song.SongDataBean;

public class SingSongConstract {
    public interface View extends IBaseView {
        void showMessage(String message);

        void showErrorMessage(String errorMsg);

        void showSongDetail(SongDataBean data);
    }

    public interface Presenter  {

    }
}
