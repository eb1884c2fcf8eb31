/*
 * Defines how the song search screen and its presenter talk: View lists the callbacks for search
 * results and add or sing outcomes; Presenter declares nothing.
 */
package com.veldarex.client.ui.song;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.song.SongDetailDataBean;

import java.util.List;

public class SearchSongConstract {

    public interface Presenter {

    }

    public interface View extends IBaseView {


        void showSongs(List<SongDetailDataBean> data);

        void onAddSongSuccess(String msg);
        void onSingSongSuccess(String msg);
        void onSingSongFailed(String msg);
        void onAddSongFailed(String msg);
    }

}
