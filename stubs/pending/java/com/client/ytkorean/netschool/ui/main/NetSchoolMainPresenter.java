/*
 * Placeholder of NetSchoolMainPresenter, which issue 19 (net school II, the openers' part) brings into the build: only what
 * the settings screen names (signing out of the school), so that it compiles before it is in.
 * Compiled ahead of the app's sources (pom: pending-compile), the real class replaces it in
 * target/classes as soon as its file is in the build; delete this file then (stubs/pending/README.md).
 */
package com.client.ytkorean.netschool.ui.main;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.NetSchoolHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;

import io.reactivex.Observable;
import retrofit2.http.POST;

public class NetSchoolMainPresenter extends BasePresenter<NetSchoolMainContract.View> implements NetSchoolMainContract.Presenter {

    interface LogoutService {
        @POST("api/user/logout")
        Observable<BaseData> logout();
    }

    public NetSchoolMainPresenter(NetSchoolMainContract.View view) {
        super(view);
    }

    @Override
    public void logout() {
        addDisposable(ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(LogoutService.class).logout()
                .compose(RxSchedulers.ioMain()).subscribe(data -> {
                    if ("success".equals(data.getMsg())) {
                        view.onLogoutSuccess(data);
                    } else {
                        view.onMessage(data.getMsg());
                    }
                }, throwable -> view.onMessage(throwable.getMessage())));
    }
}
