/*
 * Requests one page of detail entries and routes the result to the view: a message equal to
 * "success" delivers the list, and any other message or a thrown error goes to showLoadError with
 * that text. The subscription is registered through addDisposable.
 */
package com.veldarex.client.ui.dub.dubfailarmy.partslist;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.dub.DubApiFactory;

/**
 * Description:失败军团详情列表Presenter
 */
public class DubFailarmyDetailListPresenter extends BasePresenter<DubFailarmyDetailListConstract.View>
        implements DubFailarmyDetailListConstract.Presenter {
    public DubFailarmyDetailListPresenter(DubFailarmyDetailListConstract.View view) {
        super(view);
    }

    public void loadDetailList(int failId, int meaning, int page, int pageSize) {
        addDisposable(DubApiFactory.getFailArmyDetails(failId, meaning, page, pageSize).subscribe(result -> {
            if ("success".equals(result.getMsg())) {
                view.showList(result);
            } else {
                view.showLoadError(result.getMsg());
            }
        }, throwable -> view.showLoadError(throwable.getMessage())));
    }
}
