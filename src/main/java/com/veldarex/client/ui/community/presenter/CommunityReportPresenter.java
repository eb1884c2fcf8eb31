/*
 * Sends one report body to the server and tells the report screen the outcome. Each subscription
 * is handed to the base presenter's addDisposable.
 */
package com.veldarex.client.ui.community.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.netBody.DynamicReportBody;
import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.CommunityReportContract;

import io.reactivex.functions.Consumer;

/**
 * Presenter of the report screen: sends the report.
 */
public class CommunityReportPresenter extends BasePresenter<CommunityReportContract.View> implements CommunityReportContract.Presenter {

    public CommunityReportPresenter(CommunityReportContract.View view) {
        super(view);
    }

    /**
     * A msg other than "success" and a failed request go to showReportSubmitError.
     */
    public void submitReport(DynamicReportBody body) {
        // The body goes out exactly as the caller built it; this presenter neither checks nor
        // changes its fields.
        addDisposable(CommunityApiFactory.reportDynamic(body).subscribe(new Consumer<BaseData>() {
            @Override
            public void accept(BaseData baseData) {
                if ("success".equals(baseData.getMsg())) {
                    view.showReportSuccess();
                } else {
                    view.showReportSubmitError(baseData.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A thrown error's getMessage() may be null, and that null reaches the view
                // unchanged.
                view.showReportSubmitError(throwable.getMessage());
            }
        }));
    }
}
