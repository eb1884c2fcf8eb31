/*
 * Requests the point map for a given type (the classroom screen passes 2) and forwards it to the
 * view. A response whose msg equals "success" is shown. Any other msg, or a stream error, goes to
 * showError. The subscription is registered through addDisposable so the base presenter holds it.
 */
package com.veldarex.client.ui.dialogue.classroom;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.dialogue.DialogueApiFactory;

public class ClassRoomPresenter extends BasePresenter<ClassRoomConstract.View> implements ClassRoomConstract.Presenter {
    public ClassRoomPresenter(ClassRoomConstract.View view) {
        super(view);
    }

    public void loadPoints(int type) {
        this.addDisposable(DialogueApiFactory.getPointMap(type).subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showPointMap(bean);
            } else {
                view.showError(bean.getMsg());
            }
        }, e -> {
            view.showError(e.getMessage());
        }));
    }
}
