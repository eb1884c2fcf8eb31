/*
 * Fetches the word practice questions for one of five modes and submits the answers. Each load
 * method picks a FortyApiFactory request and passes it to loadQuestions. loadQuestions sends a
 * "success" reply to onQuestionsLoaded and any other message or exception to onLoadError. The
 * three save methods each report success to a separate callback and failures to showErrorMessage.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;
import com.veldarex.client.module.netBody.LinePracticeBody;
import com.veldarex.client.module.netBody.SaveReviewResultsBody;
import com.veldarex.client.ui.fiftytones.FortyApiFactory;

import io.reactivex.Observable;

/**
 * Loads the word practice's questions by its mode and submits its answers.
 */
public class FiftyWordPracticePresenter extends BasePresenter<FiftyWordPracticeConstract.View> implements FiftyWordPracticeConstract.Presenter {

    public FiftyWordPracticePresenter(FiftyWordPracticeConstract.View view) {
        super(view);
    }

    /** 单词练习题 */
    @Override
    public void loadByWordId(int wordId) {
        loadQuestions(FortyApiFactory.getPracticeTopic(wordId));
    }

    /** 一行的测试题 */
    @Override
    public void loadByLineId(int lineId) {
        loadQuestions(FortyApiFactory.getLineTestTopic(lineId));
    }

    /** 拼读的全部测试题 */
    @Override
    public void loadAllReviewWords() {
        // Uses the same request as getSpellPractice in FiftyWordPracticeNewPresenter.
        loadQuestions(FortyApiFactory.getPieceTestTopic());
    }

    /** 一种拼读的练习题 */
    @Override
    public void loadBySpellType(int spellType) {
        loadQuestions(FortyApiFactory.getPiecePracticeTopic(spellType));
    }

    /** 知识点的练习题 */
    @Override
    public void loadByKnowId(int knowId) {
        loadQuestions(FortyApiFactory.getChangeItemTopic(knowId));
    }

    public void loadQuestions(Observable<FiftyWordPracticeBean> questions) {
        addDisposable(questions.subscribe(bean -> {
            // Unlike loadPractice in FiftyWordPracticeNewPresenter, this sends an empty or null
            // question list to onQuestionsLoaded as well, and server errors and exceptions both go
            // to onLoadError.
            if ("success".equals(bean.getMsg())) {
                view.onQuestionsLoaded(bean);
            } else {
                view.onLoadError(bean.getMsg());
            }
        }, throwable -> view.onLoadError(throwable.getMessage())));
    }

    /** 保存一道复习题的对错 */
    public void saveReviewResults(SaveReviewResultsBody body) {
        // Here success reaches onSaveSuccess, whereas the other presenter's version reports only
        // failures.
        addDisposable(FortyApiFactory.saveReviewResults(body).subscribe(baseData -> {
            if ("success".equals(baseData.getMsg())) {
                view.onSaveSuccess(baseData);
            } else {
                view.showErrorMessage(baseData.getMsg());
            }
        }, throwable -> view.showErrorMessage(throwable.getMessage())));
    }

    /** 提交单词练习 */
    public void submitWordPractice(int wordId) {
        // Success goes to onSubmitSuccess; no question data comes back.
        addDisposable(FortyApiFactory.savePractice(wordId).subscribe(baseData -> {
            if ("success".equals(baseData.getMsg())) {
                view.onSubmitSuccess(baseData);
            } else {
                view.showErrorMessage(baseData.getMsg());
            }
        }, throwable -> view.showErrorMessage(throwable.getMessage())));
    }

    /** 提交一行（或拼读）的测试结果 */
    public void submitLinePractice(LinePracticeBody body) {
        // Success is reported through onLoadSuccess, the contract's callback for a saved line or
        // spelling result.
        addDisposable(FortyApiFactory.saveLinePractice(body).subscribe((BaseData baseData) -> {
            if ("success".equals(baseData.getMsg())) {
                view.onLoadSuccess(baseData);
            } else {
                view.showErrorMessage(baseData.getMsg());
            }
        }, throwable -> view.showErrorMessage(throwable.getMessage())));
    }
}
