/*
 * Runs the main screen's network calls and forwards their outcomes to a MainConstract.View. Each
 * public method subscribes to one MainApiFactory Observable and passes the subscription to
 * addDisposable. A response counts as good only when its msg equals "success" exactly. Only the Wx
 * config load reports failures to the view; the other calls either call back on success or ignore
 * the result entirely.
 */
package com.veldarex.client.ui.main;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.event.SaveUserOperationEvent;
import com.client.ytkorean.library_base.net.NetWorkUtil;
import com.veldarex.client.module.netBody.ActionTypeBody;
import com.veldarex.client.module.netBody.WebAppActivateBody;
import com.veldarex.client.module.netBody.WxTemplateBody;

public class MainPresenter extends BasePresenter<MainConstract.View>
        implements MainConstract.Presenter {

    /**
     * The view given to BasePresenter is the view field that the callbacks below cast back to
     * MainConstract.View.
     */
    public MainPresenter(MainConstract.View view) {
        super(view);
    }

    public void loadWindow() {
        addDisposable(
                MainApiFactory.getWindow()
                        .subscribe(
                                windowBean -> {
                                    // Comparing from the literal side means a null msg simply
                                    // fails the check; a non-success response or an error leaves
                                    // the view untouched.
                                    if ("success".equals(windowBean.getMsg())) {
                                        ((MainConstract.View) view).showWindow(windowBean);
                                    }
                                },
                                throwable -> {
                                }));
    }

    /**
     * Each outcome once the ping answers reaches the view: no connection, a msg other than
     * "success" and a request error all end in showLoadFailed.
     */
    public void checkNetworkThenLoadWxConfig() {
        NetWorkUtil.ping(
                new NetWorkUtil.PingListener() {
                    @Override
                    public void onResult(boolean isConnect) {
                        if (isConnect) {
                            // The subscription is created inside the ping callback, so it exists
                            // only when the ping reported a connection.
                            addDisposable(
                                    MainApiFactory.getWxConfig()
                                            .subscribe(
                                                    wxConfigBean -> {
                                                        if ("success".equals(wxConfigBean.getMsg())) {
                                                            ((MainConstract.View) view).showWxConfig(wxConfigBean);
                                                        } else {
                                                            ((MainConstract.View) view).showLoadFailed();
                                                        }
                                                    },
                                                    throwable -> ((MainConstract.View) view).showLoadFailed()));
                        } else {
                            ((MainConstract.View) view).showLoadFailed();
                        }
                    }
                });
    }

    /**
     * Same pattern as loadWindow: the view hears only about success, and failures are dropped.
     */
    public void postWxTemplate(WxTemplateBody body) {
        addDisposable(
                MainApiFactory.postWxTemplate(body)
                        .subscribe(
                                baseData -> {
                                    if ("success".equals(baseData.getMsg())) {
                                        ((MainConstract.View) view).onWxTemplatePosted(baseData);
                                    }
                                },
                                throwable -> {
                                }));
    }

    public void activateWebApp(WebAppActivateBody body) {
        addDisposable(
                MainApiFactory.activateWebApp(body)
                        .subscribe(
                                baseData -> {
                                    if ("success".equals(baseData.getMsg())) {
                                        ((MainConstract.View) view).onWebAppActivated(baseData);
                                    }
                                },
                                throwable -> {
                                }));
    }

    /**
     * Fire-and-forget: the response and any error are ignored, but the subscription still goes
     * through addDisposable.
     */
    public void saveActivationRefluxTime(ActionTypeBody caReportBody) {
        addDisposable(
                MainApiFactory.saveActivationRefluxTime(caReportBody)
                        .subscribe(
                                baseData -> {
                                },
                                throwable -> {
                                }));
    }

    /**
     * The event's fields become query parameters in MainApiFactory; nothing is reported back.
     */
    public void saveUserOperation(SaveUserOperationEvent operationEvent) {
        addDisposable(
                MainApiFactory.saveUserOperation(operationEvent)
                        .subscribe(
                                baseData -> {
                                },
                                throwable -> {
                                }));
    }
}
