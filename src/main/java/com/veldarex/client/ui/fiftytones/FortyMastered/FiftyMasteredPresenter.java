/*
 * Fetches the mastery list and the explanation text through FortyApiFactory and passes each result
 * to the view. Either fetch succeeds only when the response message is "success" and its data is
 * non-null. Every other outcome, including a thrown error, goes to view.onError. Each subscription
 * is registered with addDisposable from the base presenter.
 */
package com.veldarex.client.ui.fiftytones.FortyMastered;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.fifty.FiftyTonesNewBean;
import com.veldarex.client.module.fifty.MasteredExplain;
import com.veldarex.client.ui.fiftytones.FortyApiFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FiftyMasteredPresenter extends BasePresenter<FiftyMasteredContract.View> implements FiftyMasteredContract.Presenter {

    public FiftyMasteredPresenter(FiftyMasteredContract.View view) {
        super(view);
    }

    public void loadTones() {
        Disposable disposable = FortyApiFactory.getMasterList()
                .subscribe(new Consumer<FiftyTonesNewBean>() {
                    @Override
                    public void accept(FiftyTonesNewBean fiftyTonesNewBean) {
                        // Putting the literal first keeps a null message from throwing. A null
                        // message then goes to onError as null.
                        if ("success".equals(fiftyTonesNewBean.getMsg())) {
                            if (null != fiftyTonesNewBean.getData()) {
                                view.showTones(fiftyTonesNewBean);
                            } else {
                                // A "success" response with no data is still reported as an error,
                                // so showTones never receives null data.
                                view.onError("数据为空");
                            }
                        } else {
                            view.onError(fiftyTonesNewBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Stream errors are passed on as their message text, which may be null for
                        // some exceptions.
                        view.onError(throwable.getMessage());
                    }
                });
        // Hands the subscription to the base presenter's disposable tracking instead of discarding
        // it.
        addDisposable(disposable);
    }

    public void loadExplain() {
        Disposable disposable = FortyApiFactory.getMasterExplain().subscribe(new Consumer<MasteredExplain>() {
            @Override
            public void accept(MasteredExplain explain) {

                // Uses the same "success" and non-null checks as loadTones. The activity then
                // passes getData() straight to Html.fromHtml.
                if ("success".equals(explain.getMsg())) {
                    if (null != explain.getData()) {
                        view.showExplain(explain);
                    } else {
                        view.onError("数据为空");
                    }
                } else {
                    view.onError(explain.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                view.onError(throwable.getMessage());
            }
        });
        addDisposable(disposable);
    }
}
