/*
 * Fetches data through ExpApiFactory and hands each subscription to addDisposable.
 * loadFrequencyVideos delivers its response to showVideoList, and loadVideoList delivers its
 * response to showFrequencyVideos. A response counts as data only when its message is exactly
 * "success"; any other message, or a thrown error, goes to showError.
 */
package com.client.ytkorean.module_experience.ui.experience.self;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.module_experience.api.ExpApiFactory;

/**
 * @描述 自学课_Presenter
 */
public class SelfClassPresenter extends BasePresenter<SelfClassConstract.View>
        implements SelfClassConstract.Presenter {

    public SelfClassPresenter(SelfClassConstract.View view) {
        super(view);
    }

    public void loadFrequencyVideos(int page, int pageSize, String from) {
        addDisposable(ExpApiFactory.getHighfrequencyListInfo(page, pageSize, from).subscribe(response -> {
            if ("success".equals(response.getMessage())) {
                view.showVideoList(response);
            } else {
                view.showError(response.getMessage());
            }
        }, throwable -> view.showError(throwable.getMessage())));
    }

    public void loadVideoList(int id) {
        addDisposable(ExpApiFactory.getFrequencyVideo(id).subscribe(response -> {
            if ("success".equals(response.getMessage())) {
                view.showFrequencyVideos(response);
            } else {
                view.showError(response.getMessage());
            }
        }, throwable -> view.showError(throwable.getMessage())));
    }
}
