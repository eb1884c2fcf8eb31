/*
 * Two requests: a song page goes to showSongDetail, and a sung section is reported to the server.
 * Neither keeps state; each result goes straight to the view through addDisposable subscriptions.
 */
package com.veldarex.client.ui.song;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

/**
 * Loads the song list page by page and reports the sections the user sings.
 */
public class SingSongPresenter extends BasePresenter<SingSongConstract.View> implements SingSongConstract.Presenter {

    public SingSongPresenter(SingSongConstract.View view) {
        super(view);
    }

    public void loadSongPage(int page, int size) {
        addDisposable(SingSongFactory.fetchSongPage(page, size).subscribe(songDataBean -> {
            if ("success".equals(songDataBean.getMsg())) {
                view.showSongDetail(songDataBean.getData());
            } else {
                // Both failure paths hand null to showSongDetail before the message, so the view
                // learns the page did not come.
                view.showSongDetail(null);
                view.showToast(songDataBean.getMsg());
            }
        }, throwable -> {
            view.showSongDetail(null);
            view.showErrorMessage(throwable.getMessage());
        }));
    }

    /**
     * This only forwards to submitSection; both send the same sectionId request.
     */
    public void loadSongBySection(int sectionId) {
        submitSection(sectionId);
    }

    public void submitSection(int sectionId) {
        addDisposable(SingSongFactory.fetchSongBySection(sectionId).subscribe(baseData -> {
            // A successful submit tells the view nothing. Only a reply whose msg isn't "success"
            // shows a message.
            if (!"success".equals(baseData.getMsg())) {
                view.showMessage(baseData.getMsg());
            }
        }, throwable -> view.showErrorMessage(throwable.getMessage())));
    }
}
