/*
 * Requests the point map for a given type and forwards the result to the view. A response whose
 * msg equals "success" is shown. Any other msg, or an error from the stream, goes to showError.
 * The subscription is registered through addDisposable so the base presenter holds it.
 */
package com.veldarex.client.ui.dialogue.checkpoint;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.dialogue.DialogueApiFactory;

public class CheckPointPresenter extends BasePresenter<CheckPointConstract.View> implements CheckPointConstract.Presenter {
    public CheckPointPresenter(CheckPointConstract.View view) {
        super(view);
    }

    public void loadPoints(int type) {
        this.addDisposable(DialogueApiFactory.getPointMap(type).subscribe(bean -> {
            if ("success".equals(bean.getMsg())){
                view.showPointMap(bean);
            }else {
                view.showError(bean.getMsg());
            }
        }, e -> {
            view.showError(e.getMessage());
        }));
    }
}
