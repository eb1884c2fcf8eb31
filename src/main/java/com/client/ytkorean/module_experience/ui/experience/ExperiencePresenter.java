/*
 * Fetches data for the experience screen and passes each result to the view. Each of the three
 * load methods subscribes to one ExpApiFactory request and gives the subscription to
 * BasePresenter's addDisposable. A response whose status text equals "success" goes to a typed
 * view callback. Any other status text, and any error's message, goes to view.showMessage. The
 * methods share no state, so they can be called in any order or more than once.
 */
package com.client.ytkorean.module_experience.ui.experience;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.client.ytkorean.module_experience.api.ExpApiFactory;

import io.reactivex.functions.Consumer;

public class ExperiencePresenter extends BasePresenter<ExperienceConstract.View> implements ExperienceConstract.Presenter {

    public ExperiencePresenter(ExperienceConstract.View v) {
        super(v);
    }

    /**
     * Requests addRecentlyLive and forwards a successful result to showOrderResult. Because the
     * check is "success".equals(...), a null getMsg() fails it without throwing, and showMessage
     * then receives null.
     */
    public void loadExperience() {
        addDisposable(ExpApiFactory.addRecentlyLive()
                .subscribe(
                        addOrderBean -> {
                            if ("success".equals(addOrderBean.getMsg())) {
                                view.showOrderResult(addOrderBean);
                            } else {
                                view.showMessage(addOrderBean.getMsg());
                            }
                        }, throwable -> {                           //网络错误
                            // Throwable.getMessage() can be null for some exceptions, and in that
                            // case showMessage is called with null.
                            view.showMessage(throwable.getMessage());
                        }));
    }

    /**
     * Requests getListInfo and sends it to showClassList. Unlike the other two methods, this
     * response's status is read through getMessage(), not getMsg().
     */
    public void loadCourses() {
        addDisposable(ExpApiFactory.getListInfo()
                .subscribe(
                        classListBean -> {
                            if ("success".equals(classListBean.getMessage())) {
                                view.showClassList(classListBean);
                            } else {
                                view.showMessage(classListBean.getMessage());
                            }
                        }, throwable -> {                           //网络错误
                            view.showMessage(throwable.getMessage());
                        }));
    }

    /**
     * Same pattern as the lambda-based methods, but written with anonymous Consumer classes:
     * queryRecentlyLive, then showOnlineStatus when the status is "success".
     */
    public void loadOnlineStatus() {
        addDisposable(ExpApiFactory.queryRecentlyLive()
                .subscribe(new Consumer<OnlineStatusBean>() {
                    @Override
                    public void accept(OnlineStatusBean oLiveBean) {
                        if ("success".equals(oLiveBean.getMsg())) {
                            view.showOnlineStatus(oLiveBean);
                        } else {
                            view.showMessage(oLiveBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {                           //网络错误
                        view.showMessage(throwable.getMessage());
                    }
                }));
    }

}
