/*
 * Loads review-screen data for an MVP view. Each load method subscribes to one FortyApiFactory
 * request and hands the resulting Disposable to addDisposable. It then sorts the reply by its
 * message: a message of exactly "success" sends the payload to a display method on the view, and
 * any other message goes to that method's failure callback. The message of a thrown error goes to
 * the same failure callback. The view is the field inherited from BasePresenter, and viewOf
 * exposes it to the separate consumer classes in this package. No load method depends on another.
 */
package com.veldarex.client.ui.fiftytones.FortyReview;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.base.view.IMvpBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;
import com.veldarex.client.module.fifty.PracticeTypeBean;
import com.veldarex.client.module.fifty.UserPracticeNumBean;
import com.veldarex.client.ui.fiftytones.FortyApiFactory;

import io.reactivex.functions.Consumer;

public class FiftyReviewPresenter extends BasePresenter<FiftyReviewConstract.View> implements FiftyReviewConstract.Presenter {

    public FiftyReviewPresenter(FiftyReviewConstract.View view) {
        super(view);
    }

    // Gives the standalone consumers in this package access to the presenter's view
    public static IMvpBaseView viewOf(FiftyReviewPresenter presenter) {
        // Returns the view typed as IMvpBaseView, so callers cast it back to
        // FiftyReviewConstract.View, as the numbered consumer classes do.
        return presenter.view;
    }

    /**
     * Fetches the per-type practice counts. A "success" reply builds the pages through setupPages;
     * any other reply, and any error, is shown with showWarning.
     */
    @Override
    public void loadUserPracticeNum() {
        addDisposable(FortyApiFactory
                .getTypeList()
                .subscribe(new Consumer<UserPracticeNumBean>() {
                    @Override
                    public void accept(UserPracticeNumBean userPracticeNumBean) {
                        // The literal is the receiver, so a null message falls into the warning
                        // branch instead of throwing.
                        if ("success".equals(userPracticeNumBean.getMsg())) {
                            view.setupPages(userPracticeNumBean);
                        } else {
                            view.showWarning(userPracticeNumBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showWarning(throwable.getMessage());
                    }
                }));
    }

    /**
     * Fetches the practice types. On "success" the list is shown only when it is non-null and
     * non-empty; otherwise the view gets no call at all. Other replies and errors go to onError.
     */
    @Override
    public void loadPracticeTypes() {
        addDisposable(FortyApiFactory
                .getVocabularyMistakes2()
                .subscribe(new Consumer<PracticeTypeBean>() {
                    @Override
                    public void accept(PracticeTypeBean mPracticeTypeBean) {
                        if ("success".equals(mPracticeTypeBean.getMsg())) {
                            if (mPracticeTypeBean.getData() != null && mPracticeTypeBean.getData().size() > 0) {
                                view.showPracticeTypes(mPracticeTypeBean.getData());
                            }
                        } else {
                            view.onError(mPracticeTypeBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Fetches a word list through getErrorTest. A "success" reply that holds at least one word is
     * shown as a practice.
     */
    @Override
    public void loadWordList() {
        addDisposable(FortyApiFactory
                .getErrorTest()
                .subscribe(new Consumer<FiftyWordPracticeBean>() {
                    @Override
                    public void accept(FiftyWordPracticeBean mFiftyWordBean) {
                        if ("success".equals(mFiftyWordBean.getMsg())) {
                            if (mFiftyWordBean.getData() != null && mFiftyWordBean.getData().size() > 0) {
                                view.showWordPractice(mFiftyWordBean);
                            } else {
                                // A successful reply with a null or empty list shows this fixed
                                // notice instead, so this method never passes a bean without words
                                // to showWordPractice.
                                view.showNotice("\u5f53\u524d\u9898\u5e93\u6682\u65e0\uff0c\u5feb\u53bb\u5b66\u4e60\u65b0\u7684\u5355\u8bcd\u5427");
                            }
                        } else {
                            view.showNotice(mFiftyWordBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors use the same showNotice as failed replies, so the view receives
                        // only text in both cases.
                        view.showNotice(throwable.getMessage());
                    }
                }));
    }

    /**
     * Follows the same flow as loadWordList but uses getReviewTest. length is passed to the
     * request unchanged, with no range check here.
     */
    @Override
    public void loadPracticeWords(int length) {
        addDisposable(FortyApiFactory
                .getReviewTest(length)
                .subscribe(new Consumer<FiftyWordPracticeBean>() {
                    @Override
                    public void accept(FiftyWordPracticeBean mFiftyWordBean) {
                        if ("success".equals(mFiftyWordBean.getMsg())) {
                            if (mFiftyWordBean.getData() != null && mFiftyWordBean.getData().size() > 0) {
                                view.showWordPractice(mFiftyWordBean);
                            } else {
                                view.showNotice("\u5f53\u524d\u9898\u5e93\u6682\u65e0\uff0c\u5feb\u53bb\u5b66\u4e60\u65b0\u7684\u5355\u8bcd\u5427");
                            }
                        } else {
                            view.showNotice(mFiftyWordBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showNotice(throwable.getMessage());
                    }
                }));
    }

    /**
     * Fetches the review data as a plain BaseData. "success" passes it to showReviewData, and any
     * other message or error text goes to showTip.
     */
    @Override
    public void loadBaseData() {
        addDisposable(FortyApiFactory
                .getVocabularyMistakes()
                .subscribe(new Consumer<BaseData>() {
                    @Override
                    public void accept(BaseData baseData) {
                        if ("success".equals(baseData.getMsg())) {
                            view.showReviewData(baseData);
                        } else {
                            view.showTip(baseData.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showTip(throwable.getMessage());
                    }
                }));
    }

}
