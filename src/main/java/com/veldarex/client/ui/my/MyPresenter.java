/*
 * Loads the profile screen's data. Each fetch method subscribes to one request from
 * LoginApiFactory or MeApiFactory, hands the subscription to addDisposable, and forwards only
 * responses whose msg equals "success" to a matching view callback. fetchToken and fetchUserDetail
 * report any other msg, or an error's message, through showMessage. The other three methods drop
 * failures silently, and two of them also skip a successful response whose data is null.
 */
package com.veldarex.client.ui.my;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.UserDetailBean;
import com.veldarex.client.module.InterWebToken;
import com.veldarex.client.ui.login.LoginApiFactory;

import io.reactivex.functions.Consumer;

public class MyPresenter extends BasePresenter<MyConstract.View> implements MyConstract.Presenter {
    public MyPresenter(MyConstract.View view) {
        super(view);
    }

    public void fetchToken() {
        addDisposable(LoginApiFactory.getInterWebToken().subscribe(new Consumer<InterWebToken>() {
            @Override
            public void accept(InterWebToken interWebToken) {
                // Only the literal msg "success" counts; any other msg, or a thrown error's
                // message, which may be null, goes to showMessage.
                if ("success".equals(interWebToken.getMsg())){
                    view.onInterWebTokenReceived(interWebToken);
                }else {
                    view.showMessage(interWebToken.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                view.showMessage(throwable.getMessage());
            }
        }));
    }

    public void fetchUserDetail() {
        addDisposable(MeApiFactory.getUserDetail().subscribe(new Consumer<UserDetailBean>() {
            @Override
            public void accept(UserDetailBean userDetailBean) {
                if ("success".equals(userDetailBean.getMsg())){
                    view.onUserDetailReceived(userDetailBean);
                }else {
                    view.showMessage(userDetailBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                view.showMessage(throwable.getMessage());
            }
        }));
    }

    /**
     * A non-success msg, a null data and any error all leave the view untouched, so the displayed
     * record count keeps its previous value.
     */
    public void fetchMessageCount() {
        addDisposable(MeApiFactory.getUserWorkCount().subscribe(messageCountBean -> {
            //个人记录数量
            if ("success".equals(messageCountBean.getMsg())){
                if (messageCountBean.getData() != null) {
                    view.showRecordNum(messageCountBean);
                }
            }
        }, throwable -> {
        }));
    }

    /**
     * Sends MeApiFactory.logoutUser and, on success, asks the view to resetUserState; a failure
     * changes nothing on screen.
     */
    public void fetchVipInfo() {
        addDisposable(MeApiFactory.logoutUser().subscribe(baseDataT -> {
            if ("success".equals(baseDataT.getMsg())){
                view.resetUserState();
            }
        }, throwable -> {
        }));
    }

    /**
     * position is passed straight to getPushCount; the result reaches onMessageCountReceived only
     * when msg is success and data is non-null.
     */
    public void fetchItemAt(int position) {
        addDisposable(MeApiFactory.getPushCount(position).subscribe(pushCountBean -> {
            if ("success".equals(pushCountBean.getMsg())){
                if (pushCountBean.getData() != null){
                    view.onMessageCountReceived(pushCountBean);
                }
            }
        }, throwable -> {
        }));
    }
}
