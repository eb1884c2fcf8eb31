/*
 * Fetches the words of one line through FortyApiFactory and saves the ids of the studied words,
 * sending each answer back to the study screen's View. Both calls subscribe and register the
 * subscription with addDisposable. A reply whose msg equals "success" goes to the success
 * callback; any other msg, or a thrown error's message, goes to the failure callback. Every
 * callback first checks that the view is still present.
 */
package com.veldarex.client.ui.fiftytones.FortyWordStudy;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.fifty.FiftyWordDetailBean;
import com.veldarex.client.ui.fiftytones.FortyApiFactory;

import io.reactivex.functions.Consumer;

/**
 * Loads the words of one line and saves which of them were studied.
 */
public class FiftyWordStudyPresenter extends BasePresenter<FiftyWordStudyConstract.View> implements FiftyWordStudyConstract.Presenter {

    /**
     * The view is handed to BasePresenter, and the callbacks below read it back through the
     * inherited view field.
     */
    public FiftyWordStudyPresenter(FiftyWordStudyConstract.View view) {
        super(view);
    }

    /**
     * Words of line lineNum; the answer goes to onDataLoaded, a failure to onLoadFailed.
     */
    public void loadWordDetail(int lineNum) {
        addDisposable(FortyApiFactory.getSyllableInfo(lineNum).subscribe(new Consumer<FiftyWordDetailBean>() {
            @Override
            public void accept(FiftyWordDetailBean wordDetailBean) throws Exception {
                if (view == null) {
                    return;
                }
                // The constant is compared first, so a null msg takes the failure branch instead
                // of throwing, and that null is then passed to onLoadFailed.
                if ("success".equals(wordDetailBean.getMsg())) {
                    view.onDataLoaded(wordDetailBean);
                } else {
                    view.onLoadFailed(wordDetailBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An exception without a message passes null to onLoadFailed.
                if (view != null) {
                    view.onLoadFailed(throwable.getMessage());
                }
            }
        }));
    }

    /**
     * Saves the ids of the studied words (0 for pages never shown); then onNextStep, or
     * showErrorAndFinish with the message.
     */
    public void recordStudyIds(int[] studyIds) {
        addDisposable(FortyApiFactory.saveUserStudy(studyIds).subscribe(new Consumer<BaseData>() {
            @Override
            public void accept(BaseData baseData) throws Exception {
                if (view == null) {
                    return;
                }
                // Same success check as loadWordDetail, but both failure paths here go to
                // showErrorAndFinish rather than onLoadFailed.
                if ("success".equals(baseData.getMsg())) {
                    view.onNextStep();
                } else {
                    view.showErrorAndFinish(baseData.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.showErrorAndFinish(throwable.getMessage());
                }
            }
        }));
    }
}
