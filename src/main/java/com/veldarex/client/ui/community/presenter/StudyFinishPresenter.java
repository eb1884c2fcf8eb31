/*
 * Drives the clock-in screen in two steps: loadClockData fetches the day's clock data for display,
 * and submitClock posts the clock-in for an item id. Both put up a progress indicator first. Each
 * response counts only when its msg is exactly "success". Failures carry either the server's msg
 * or the exception's message to the view's error methods.
 */
package com.veldarex.client.ui.community.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.community.ClockData;
import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.StudyFinishConstract;

import io.reactivex.functions.Consumer;

/**
 * Presenter of the clock-in screen: loads the day's clock data and posts the clock-in.
 */
public class StudyFinishPresenter extends BasePresenter<StudyFinishConstract.View> implements StudyFinishConstract.Presenter {

    public StudyFinishPresenter(StudyFinishConstract.View view) {
        super(view);
    }

    /**
     * The day's sentence, picture and clock state; a msg other than "success" goes to
     * showFinishError.
     */
    public void loadClockData() {
        view.showProgress();
        addDisposable(CommunityApiFactory.addClock().subscribe(new Consumer<ClockData>() {
            @Override
            public void accept(ClockData clockData) {
                view.dismissLoadingDialog();
                // The dialog is dismissed before either outcome is shown, so showFinishClock and
                // showFinishError both run with it gone.
                if ("success".equals(clockData.getMsg())) {
                    view.showFinishClock(clockData);
                } else {
                    view.showFinishError(clockData.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                view.showFinishError(throwable.getMessage());
            }
        }));
    }

    /**
     * Clocks in the day's item; the reward shows only when the server accepts it.
     */
    public void submitClock(int id) {
        view.showProgress();
        addDisposable(CommunityApiFactory.fetchClock(id).subscribe(new Consumer<ClockData>() {
            @Override
            public void accept(ClockData clockData) {
                // On acceptance this method leaves the loading dialog up and hands the whole
                // ClockData to showFinishReward. Only the rejection and failure paths dismiss it
                // here.
                if ("success".equals(clockData.getMsg())) {
                    view.showFinishReward(clockData);
                } else {
                    view.dismissLoadingDialog();
                    view.showFinishSubmitError(clockData.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A failed request dismisses the dialog before the error is shown, in the same
                // order as a rejected one.
                view.dismissLoadingDialog();
                view.showFinishSubmitError(throwable.getMessage());
            }
        }));
    }
}
