/*
 * Fetches public-class data through ExpApiFactory and routes each response to the view. A response
 * whose message equals "success" goes to a view callback. Any other message, or a stream error, is
 * shown with showToast2. Each subscription is handed to addDisposable rather than kept in a field.
 */
package com.client.ytkorean.module_experience.ui.experience.pubclass;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.module_experience.api.ExpApiFactory;

public class PublicClassPresenter extends BasePresenter<PublicClassConstract.View>
        implements PublicClassConstract.Presenter {
    public PublicClassPresenter(PublicClassConstract.View view) {
        super(view);
    }

    @Override
    public void loadVideoDetail(int classID) {
        // classID is passed unchanged to queInfo, with no range or validity check here.
        addDisposable(ExpApiFactory.queInfo(classID)
                .subscribe(
                        bean -> {
                            // Writing the literal first means a null message falls to the else
                            // branch instead of throwing. The match is exact and case-sensitive,
                            // so "Success" would be shown as a toast.
                            if ("success".equals(bean.getMessage())) {
                                view.showVideoDetail(bean);
                            } else {
                                view.showToast2(bean.getMessage());
                            }
                        },
                        e -> {
                            // A throwable without a message passes null to showToast2.
                            view.showToast2(e.getMessage());
                        }
                )
        );
    }

    @Override
    public void loadClassList() {
        addDisposable(ExpApiFactory.getVideoListInfo()
                .subscribe(
                        bean -> {
                            if ("success".equals(bean.getMessage())) {
                                view.showVideoList(bean);
                            } else {
                                view.showToast2(bean.getMessage());
                            }
                        },
                        e -> {
                            view.showToast2(e.getMessage());
                        }
                )
        );

    }

    @Override
    public void loadPublicClassInfo() {
        // Calls addRecentlyLive, and on success passes the result to onOrderSuccess.
        addDisposable(ExpApiFactory.addRecentlyLive()
                .subscribe(
                        t -> {
                            // This response exposes its status through getMsg rather than
                            // getMessage, but the same exact "success" test applies.
                            if ("success".equals(t.getMsg())) {
                                view.onOrderSuccess(t);
                            } else {
                                view.showToast2(t.getMsg());
                            }
                        },
                        e -> view.showToast2(e.getMessage())
                )
        );
    }


}
