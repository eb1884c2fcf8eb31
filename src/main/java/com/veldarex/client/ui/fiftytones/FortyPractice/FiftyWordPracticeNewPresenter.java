/*
 * Fetches question lists for the practice screens and saves their results. The five getters differ
 * only in their FortyApiFactory request and in whether it is a spelling list. All of them go
 * through loadPractice, which sorts the reply into loaded, empty, spelling error, other error or
 * failed request. Each save call sends a "success" message to its own callback and anything else
 * to onSubmitError, except saveReviewResults, which stays silent on success. Every callback checks
 * view for null first, so a reply that arrives with no view attached is dropped.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;
import com.veldarex.client.module.netBody.LinePracticeBody;
import com.veldarex.client.module.netBody.SaveReviewResultsBody;
import com.veldarex.client.ui.fiftytones.FortyApiFactory;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Loads the question lists of the practice screens and saves their results. Every result reaches
 * the view through one callback.
 */
public class FiftyWordPracticeNewPresenter extends BasePresenter<FiftyWordPracticeNewConstract.View> implements FiftyWordPracticeNewConstract.Presenter {

    public FiftyWordPracticeNewPresenter(FiftyWordPracticeNewConstract.View view) {
        super(view);
    }

    /**
     * 行测试题
     */
    public void getLinePractice(int lineNum) {
        // false: a failed message goes to onGetPracticeError.
        loadPractice(FortyApiFactory.getLineTestTopic(lineNum), false);
    }

    /**
     * 变音知识点练习题
     */
    public void getKnowPractice(int knowId) {
        loadPractice(FortyApiFactory.getChangeItemTopic(knowId), false);
    }

    /**
     * 拼读测试题（全部题型）
     */
    public void getSpellPractice() {
        // true: a failed message goes to onGetSpellPracticeError, the same as for
        // getSpellPracticeByType.
        loadPractice(FortyApiFactory.getPieceTestTopic(), true);
    }

    /**
     * 拼读练习题（单个题型）
     */
    public void getSpellPracticeByType(int type) {
        loadPractice(FortyApiFactory.getPiecePracticeTopic(type), true);
    }

    /**
     * 单词练习题
     */
    public void getPracticeWords(int wordId) {
        loadPractice(FortyApiFactory.getPracticeTopic(wordId), false);
    }

    /**
     * Example: msg "success" with an empty or null list calls onDataEmpty; msg "fail" with spell
     * true calls onGetSpellPracticeError with "fail"; a network exception calls onError whatever
     * the value of spell.
     */
    public final void loadPractice(Observable<FiftyWordPracticeBean> observable, boolean spell) {
        addDisposable(observable.subscribe(new Consumer<FiftyWordPracticeBean>() {
            @Override
            public void accept(FiftyWordPracticeBean practiceBean) throws Exception {
                if (view == null) {
                    return;
                }
                // The match is exact and case-sensitive; a null msg fails it and lands in an error
                // branch, which then receives null.
                if ("success".equals(practiceBean.getMsg())) {
                    if (practiceBean.getData() != null && practiceBean.getData().size() > 0) {
                        view.onPracticeLoaded(practiceBean);
                    } else {
                        view.onDataEmpty();
                    }
                } else if (spell) {
                    view.onGetSpellPracticeError(practiceBean.getMsg());
                } else {
                    view.onGetPracticeError(practiceBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    // getMessage can be null, in which case the view receives null.
                    view.onError(throwable.getMessage());
                }
            }
        }));
    }

    /**
     * 保存单词练习进度
     */
    public void submitPractice(int wordId) {
        // Only wordId is sent; the reply carries no question data.
        addDisposable(FortyApiFactory.savePractice(wordId).subscribe(new Consumer<BaseData>() {
            @Override
            public void accept(BaseData baseData) throws Exception {
                if (view == null) {
                    return;
                }
                if ("success".equals(baseData.getMsg())) {
                    view.onPracticeSubmitted(baseData);
                } else {
                    view.onSubmitError(baseData.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onError(throwable.getMessage());
                }
            }
        }));
    }

    /**
     * 保存行测试结果
     */
    public void submitLinePractice(LinePracticeBody body) {
        // Handled like submitPractice, except that success goes to onLinePracticeSubmitted.
        addDisposable(FortyApiFactory.saveLinePractice(body).subscribe(new Consumer<BaseData>() {
            @Override
            public void accept(BaseData baseData) throws Exception {
                if (view == null) {
                    return;
                }
                if ("success".equals(baseData.getMsg())) {
                    view.onLinePracticeSubmitted(baseData);
                } else {
                    view.onSubmitError(baseData.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onError(throwable.getMessage());
                }
            }
        }));
    }

    /**
     * 保存一道复习题的对错；只在失败时回调
     */
    public void saveReviewResults(SaveReviewResultsBody body) {
        addDisposable(FortyApiFactory.saveReviewResults(body).subscribe(new Consumer<BaseData>() {
            @Override
            public void accept(BaseData baseData) throws Exception {
                // Both a null view and a "success" reply end here with no callback; only failures
                // reach the view.
                if (view != null && !"success".equals(baseData.getMsg())) {
                    view.onSubmitError(baseData.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onError(throwable.getMessage());
                }
            }
        }));
    }
}
