/*
 * Drives the school profile screen. loadUserInfo fetches the profile, and the icon, sex and phone
 * edits each call it again after a successful answer, so the screen shows the server's values. The
 * icon and sex edits report success through onDataResult, tagged TASK_ICON or TASK_SEX; the phone
 * edit reports through onEditPhoneSuccess. requestCode asks the server to send a phone code, and
 * editPhone sends a code together with the area number and phone. All subscriptions are handed to
 * addDisposable.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.module.netBody.MessageCodeDomainBody;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.NetSchoolUserInfoContract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Loads the school profile and keeps its edits; after an edit the profile is loaded again.
 */
public class NetSchoolUserInfoPresenter extends BasePresenter<NetSchoolUserInfoContract.View> implements NetSchoolUserInfoContract.Presenter {
    /**
     * These tags are passed to onDataResult so the view can tell which edit finished; phone edits
     * use onEditPhoneSuccess instead.
     */
    public static final int TASK_ICON = 1;
    public static final int TASK_SEX = 2;

    public NetSchoolUserInfoPresenter(NetSchoolUserInfoContract.View view) {
        super(view);
    }

    @Override
    public void loadUserInfo() {
        addDisposable(MyCourseApiFactory.getSchoolUserInfo().subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showUserInfo(bean);
            } else {
                // A non-success answer reaches the view twice: first the bean itself through
                // onUserInfoError, then its msg as a message.
                view.onUserInfoError(bean);
                view.showErrorMessage(bean.getMsg());
            }
        }, throwable -> view.onRequestFailed(throwable.getMessage())));
    }

    public void uploadIcon(File file) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        addDisposable(MyCourseApiFactory.updateSchoolIcon(part).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onDataResult(data, TASK_ICON);
                // Reloads the profile so the new icon comes from the server, which means each
                // successful edit costs a second request.
                loadUserInfo();
            } else {
                view.onFailure(data.getMsg());
            }
        }, throwable -> view.onFailure(throwable.getMessage())));
    }

    public void editSex(int sex) {
        addDisposable(MyCourseApiFactory.updateSchoolSex(sex).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onDataResult(data, TASK_SEX);
                loadUserInfo();
            } else {
                view.onFailure(data.getMsg());
            }
        }, throwable -> view.onFailure(throwable.getMessage())));
    }

    public void getNumAreaList() {
        addDisposable(MyCourseApiFactory.getNumAreas().subscribe(bean -> {
            // A non-success answer is dropped with no callback; only a thrown error reaches
            // onRequestFailed.
            if ("success".equals(bean.getMsg())) {
                view.showNumAreas(bean);
            }
        }, throwable -> view.onRequestFailed(throwable.getMessage())));
    }

    public void requestCode(MessageCodeDomainBody body) {
        addDisposable(MyCourseApiFactory.sendPhoneCode(body).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onGetCodeSuccess();
            } else {
                view.showMessageText(data.getMsg());
            }
        }, throwable -> view.onError(throwable.getMessage())));
    }

    public void editPhone(int numArea, String code, String phone) {
        addDisposable(MyCourseApiFactory.updateSchoolPhone(numArea, code, phone).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onEditPhoneSuccess();
                loadUserInfo();
            } else {
                view.showMessage(data.getMsg());
            }
        }, throwable -> view.onError(throwable.getMessage())));
    }

    /** Takes away the loading dialog the screen may show. */
    public void hideLoading() {
        if (view != null) {
            view.dismissLoadingDialog();
        }
    }
}
