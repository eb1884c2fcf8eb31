/*
 * Sends a new school name to the server and reports the outcome. If msg is "success", the returned
 * data goes to onNameUpdated; any other msg, or an error's message, goes to onNameUpdateFailed.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.EditNameConstract;

/**
 * Sends the new school name; answers other than "success" show their message.
 */
public class EditNamePresenter extends BasePresenter<EditNameConstract.View> implements EditNameConstract.Presenter {

    public EditNamePresenter(EditNameConstract.View view) {
        super(view);
    }

    @Override
    public void updateName(String nickName) {
        addDisposable(MyCourseApiFactory.updateSchoolName(nickName).subscribe(data -> {
            // A null msg is treated as a failure, because the literal is the receiver of equals.
            if ("success".equals(data.getMsg())) {
                view.onNameUpdated(data);
            } else {
                view.onNameUpdateFailed(data.getMsg());
            }
        }, throwable -> view.onNameUpdateFailed(throwable.getMessage())));
    }
}
