/*
 * Runs the search screen's server calls through SingSongFactory and reports each result to the
 * view. Each method subscribes to one request and registers it with addDisposable. A reply counts
 * as a success only when its message equals "success". Errors become toasts, except for searches,
 * which show the empty state.
 */
package com.veldarex.client.ui.song;

import android.text.TextUtils;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class SearchSongPresenter extends BasePresenter<SearchSongConstract.View>
        implements SearchSongConstract.Presenter {


    public SearchSongPresenter(SearchSongConstract.View view) {
        super(view);
    }

    public void playSong(int sectionId) {
        // Both outcomes go to onSingSong callbacks, which the activity leaves empty, so only
        // request errors become visible as toasts.
        addDisposable(SingSongFactory.fetchSongProgress(sectionId).subscribe(booleanBaseData -> {
            if ("success".equals(booleanBaseData.getMsg())) {
                view.onSingSongSuccess(booleanBaseData.getMsg());
            } else {
                view.onSingSongFailed(booleanBaseData.getMsg());
            }
        }, throwable -> view.showToast(throwable.getMessage())));
    }

    public void removeSong(int remove) {
        // Success is silent; only a non-success message or an error is shown as a toast.
        addDisposable(SingSongFactory.fetchSongBySection(remove).subscribe(booleanBaseData -> {
                    if (!"success".equals(booleanBaseData.getMsg())) {
                        view.showToast(booleanBaseData.getMsg());
                    }
                }
                , throwable -> view.showToast(throwable.getMessage())));

    }

    public void addWishSong(String songName, String singerName) {
        addDisposable(SingSongFactory.fetchSongList(songName, singerName).subscribe(msgSlideBaseData -> {
            if ("success".equals(msgSlideBaseData.getMsg())) {
                view.onAddSongSuccess(msgSlideBaseData.getMsg());
            } else {
                view.onAddSongFailed(msgSlideBaseData.getMsg());
            }

        }, throwable -> view.showToast(throwable.getMessage())));
    }

    public void searchSong(String songName) {
        // On success the data goes to showSongs, which handles null or empty lists. Otherwise any
        // message is toasted, then the empty state shows; a request error shows the empty state
        // without a toast.
        addDisposable(SingSongFactory.searchSongs(songName).subscribe(searchSongDataBean -> {
            if ("success".equals(searchSongDataBean.getMsg())) {
                view.showSongs(searchSongDataBean.getData());
            } else {
                if (!TextUtils.isEmpty(searchSongDataBean.getMsg()))
                    view.showToast(searchSongDataBean.getMsg());
                view.onDataEmpty();
            }
        }, throwable -> view.onDataEmpty()));
    }
}
