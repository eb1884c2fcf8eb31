/*
 * Submits a finished video work and reports the outcome to the final preview view.
 */
package com.veldarex.client.ui.dub.dubfinalpreview;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.netBody.VideoWorkBody;
import com.veldarex.client.ui.dub.DubApiFactory;

public class DubFinalPreviewPresenter extends BasePresenter<DubFinalPreviewConstract.View> implements DubFinalPreviewConstract.Presenter {
    public DubFinalPreviewPresenter(DubFinalPreviewConstract.View view) {
        super(view);
    }

    public void commitWork(VideoWorkBody requestBody) {
        // The progress indicator is shown before the request. Both the reply path and the error
        // path call dismissLoadingDialog after reporting, so the dialog closes however the request
        // ends. A reply counts as success only when its message equals "success", and then the
        // whole reply goes to onWorkCommitted.
        view.showProgress();
        addDisposable(DubApiFactory.submitVideoWork(requestBody)
                .subscribe(rt -> {
                            if ("success".equals(rt.getMsg())) view.onWorkCommitted(rt);
                            else view.showError(rt.getMsg());
                            view.dismissLoadingDialog();
                        },
                        err -> {
                            view.showError(err.getMessage());
                            view.dismissLoadingDialog();
                        }));
    }
}
