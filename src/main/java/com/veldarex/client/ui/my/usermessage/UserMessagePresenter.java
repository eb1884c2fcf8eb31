/*
 * Sends the user message screen's network requests and reports each outcome to the view. Each
 * method subscribes to an API call and registers the subscription with the base presenter. A
 * response counts as successful only when its msg equals "success". Anything else, including a
 * null msg, goes to the matching error callback with the server's msg, and a thrown error goes
 * there with the exception's message. UserMessageListActivity drives loadMessages, markRead and
 * loadWorkById.
 */
package com.veldarex.client.ui.my.usermessage;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.user.UserMessageData;
import com.veldarex.client.ui.dub.DubApiFactory;
import com.veldarex.client.ui.my.MeApiFactory;

import io.reactivex.functions.Consumer;

public class UserMessagePresenter extends BasePresenter<UserMessageContract.View> implements UserMessageContract.Presenter {
    public UserMessagePresenter(UserMessageContract.View view) {
        super(view);
    }

    /**
     * Forwards the count only when msg is "success" and data is non-null. Other responses and
     * errors are dropped without any callback.
     */
    public void loadMessageCount(int i) {
        addDisposable(MeApiFactory.getPushCount(i).subscribe(userMessageCountBean -> {
            if ("success".equals(userMessageCountBean.getMsg()) && userMessageCountBean.getData() != null) {
                ((UserMessageContract.View) view).showMessageCount(userMessageCountBean);
            }
        }, th -> {}));
    }

    /**
     * Marks one message read by its id. The server's msg decides between onReadSuccess and
     * onReadError.
     */
    public void markRead(int i) {
        addDisposable(MeApiFactory.updateStatus(i).subscribe(new Consumer<BaseData>() {
            @Override
            public void accept(BaseData baseData) throws Exception {
                if ("success".equals(baseData.getMsg())) {
                    ((UserMessageContract.View) UserMessagePresenter.this.view).onReadSuccess(baseData);
                } else {
                    ((UserMessageContract.View) UserMessagePresenter.this.view).onReadError(baseData.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) throws Exception {
                ((UserMessageContract.View) UserMessagePresenter.this.view).onReadError(th.getMessage());
            }
        }));
    }

    /**
     * Like markRead, but for several ids in one request, reported through onIdsMarkedRead or
     * onIdsMarkError.
     */
    public void markIdsRead(int[] iArr) {
        addDisposable(MeApiFactory.readMessages(iArr).subscribe(baseData -> {
            if ("success".equals(baseData.getMsg())) {
                ((UserMessageContract.View) view).onIdsMarkedRead();
            } else {
                ((UserMessageContract.View) view).onIdsMarkError(baseData.getMsg());
            }
        }, th -> ((UserMessageContract.View) view).onIdsMarkError(th.getMessage())));
    }

    /**
     * The arguments are pageSize, page, type and parentType in that order. The list screen passes
     * 20, its current page, 1, and its own type as parentType.
     */
    public void loadMessages(int pageSize, int page, int type, int parentType) {
        addDisposable(MeApiFactory.getPushMessages(pageSize, page, type, parentType).subscribe(new Consumer<UserMessageData>() {
            @Override
            public void accept(UserMessageData userMessageData) throws Exception {
                if ("success".equals(userMessageData.getMsg())) {
                    ((UserMessageContract.View) UserMessagePresenter.this.view).showMessages(userMessageData);
                } else {
                    ((UserMessageContract.View) UserMessagePresenter.this.view).showLoadError(userMessageData.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) throws Exception {
                ((UserMessageContract.View) UserMessagePresenter.this.view).showLoadError(th.getMessage());
            }
        }));
    }

    public void loadWorkById(int dubId) {
        // Registered under a tag instead of through plain addDisposable. A non-success response
        // and a thrown error both end in showActionError.
        addTaggedDisposable("getUserWorkById", DubApiFactory.getPopularUserWorks(dubId).subscribe(baseDataT -> {
            if ("success".equals(baseDataT.getMsg())) {
                ((UserMessageContract.View) view).onDubWorkLoaded(baseDataT);
            } else {
                ((UserMessageContract.View) view).showActionError(baseDataT.getMsg());
            }
        }, th -> ((UserMessageContract.View) view).showActionError(th.getMessage())));
    }

    /**
     * Takes page before pageSize, the reverse of loadMessages. On success the data list goes to
     * showCommunityNotifies; otherwise the message goes to showCommunityNotifyError.
     */
    public void loadCommunityNotify(int page, int pageSize) {
        addDisposable(MeApiFactory.getDynamicInfo(page, pageSize).subscribe(communityDynamicNotifyBean -> {
            if ("success".equals(communityDynamicNotifyBean.getMsg())) {
                ((UserMessageContract.View) view).showCommunityNotifies(communityDynamicNotifyBean.getData());
            } else {
                ((UserMessageContract.View) view).showCommunityNotifyError(communityDynamicNotifyBean.getMsg());
            }
        }, th -> ((UserMessageContract.View) view).showCommunityNotifyError(th.getMessage())));
    }
}
