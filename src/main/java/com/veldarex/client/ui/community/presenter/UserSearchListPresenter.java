/*
 * Searches users and submits a follow action for a chosen row, reporting each outcome to the view.
 * Both requests come from the community factory and are tracked through addDisposable. Search
 * replies with msg "success" show their data list and anything else goes to showUserSearchError.
 * The follow call passes the row position back to setUserSearchCount on success and sends the
 * message to showUserSearchEmpty on failure.
 */
package com.veldarex.client.ui.community.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.community.PersonalHomePageListBean;
import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.UserSearchListContract;

import io.reactivex.functions.Consumer;

public class UserSearchListPresenter extends BasePresenter<UserSearchListContract.View> implements UserSearchListContract.Presenter {
    public UserSearchListPresenter(UserSearchListContract.View view) {
        super(view);
    }

    /**
     * A msg other than "success", including null, and a thrown error both reach
     * showUserSearchError, and the parameters pass to the factory unchanged.
     */
    public void searchUsers(String keyword, int page, int pageSize) {
        addDisposable(
                CommunityApiFactory.searchUsers(keyword, page, pageSize)
                        .subscribe(new Consumer<PersonalHomePageListBean>() {
                                       @Override
                                       public void accept(PersonalHomePageListBean listBean) {
                                           if (!"success".equals(listBean.getMsg())){
                                               view.showUserSearchError(listBean.getMsg());
                                               return;
                                           }
                                           view.showUserSearchResults(listBean.getData());
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        view.showUserSearchError(throwable.getMessage());
                                    }
                                })
        );
    }

    /**
     * Only userId goes to checkFocus, while position is never sent to the server and is simply
     * handed back to the view when the reply arrives.
     */
    public void followUser(String userId, int position) {
        addDisposable(
                CommunityApiFactory.checkFocus(userId)
                        .subscribe(new Consumer<BaseData>() {
                                       @Override
                                       public void accept(BaseData data) {
                                           // Comparing against the literal means a null msg counts
                                           // as failure instead of throwing.
                                           if (!"success".equals(data.getMsg())){
                                               view.showUserSearchEmpty(data.getMsg());
                                               return;
                                           }
                                           // The reply body beyond msg is ignored, and only the
                                           // captured position is forwarded.
                                           view.setUserSearchCount(position);
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        view.showUserSearchEmpty(throwable.getMessage());
                                    }
                                })
        );
    }
}
