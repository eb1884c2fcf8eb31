/*
 * Fetches the not-mastered list for NumShareActivity through FortyApiFactory and routes the
 * outcome to the view. A progress indicator is shown before the request and dismissed on both
 * success and failure, and the subscription is registered with addDisposable.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.fifty.MasteredNotToneBean;
import com.veldarex.client.ui.fiftytones.FortyApiFactory;

import io.reactivex.functions.Consumer;

import java.util.List;

public class NumSharePresenter  extends BasePresenter<NumShareConstract.View> implements NumShareConstract.Presenter {
    public NumSharePresenter(NumShareConstract.View view) {
        super(view);
    }

    public void loadNotMasterList(){
        view.showProgress();
        addDisposable(FortyApiFactory.getNotMasterList().subscribe(new Consumer<MasteredNotToneBean>() {
            @Override
            public void accept(MasteredNotToneBean masteredNotToneBean) throws Exception {
                view.dismissLoadingDialog();
                // Only a msg of exactly success counts. A success with null or empty data is
                // reported as an error, and any other msg is passed on as the error text.
                if ("success".equals(masteredNotToneBean.getMsg())) {
                    if (masteredNotToneBean.getData() != null && masteredNotToneBean.getData().size() > 0) {
                        // The data list is handed over through a raw cast, with no conversion of
                        // its elements.
                        view.showNotMasterList((List) masteredNotToneBean.getData());
                    } else {
                        view.onError("数据为空");
                    }
                } else {
                    view.onError(masteredNotToneBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.dismissLoadingDialog();
                view.onError(throwable.getMessage());
            }
        }));
    }
}
