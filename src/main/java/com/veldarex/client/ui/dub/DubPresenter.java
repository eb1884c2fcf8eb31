/*
 * Loads dubbing data through DubApiFactory and hands the results to the view. A response counts as
 * successful only when its msg equals "success"; other msgs and thrown errors go to the view's
 * error methods. Each subscription is registered with addDisposable.
 */
package com.veldarex.client.ui.dub;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class DubPresenter extends BasePresenter<DubConstract.View> implements DubConstract.Presenter {
    public DubPresenter(DubConstract.View view) {
        super(view);
    }

    /**
     * position is not sent to the server; it is passed back unchanged, so the view knows which
     * list the result belongs to.
     */
    public void loadFailArmys(int vctId, int page, int size, int position) {
        addDisposable(DubApiFactory.getFailArmys(vctId, page, size).subscribe(dubFailarmysBean -> {
            if ("success".equals(dubFailarmysBean.getMsg())) {
                view.onFailArmysLoaded(dubFailarmysBean, position);
            } else {
                view.showWishPoolError(dubFailarmysBean.getMsg());
            }
        }, throwable -> view.showWishPoolError(throwable.getMessage())));
    }

    public void loadData() {
        // The result of this request is not used
        addDisposable(DubApiFactory.getFailArmyById(1).subscribe(dubFailarmysBean -> {
        }, throwable -> {
        }));
        // A success response with null data calls no view method.
        addDisposable(DubApiFactory.getPlayTypes().subscribe(dubPlayTypesBean -> {
            if ("success".equals(dubPlayTypesBean.getMsg())) {
                if (dubPlayTypesBean.getData() != null) {
                    view.onPlayTypesLoaded(dubPlayTypesBean);
                }
            } else {
                view.showError(dubPlayTypesBean.getMsg());
            }
        }, throwable -> view.showError(throwable.getMessage())));
    }
}
