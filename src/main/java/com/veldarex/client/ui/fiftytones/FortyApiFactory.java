/*
 * Wraps each FortyService endpoint in a static call that builds a Retrofit client for the shared
 * base URL, creates the service, issues the request and applies the RxSchedulers.ioMain
 * transformer before returning the Observable. Callers subscribe to the result and own the
 * subscription, and every method asks ApiClient.getRetrofit for a client on each call. A few
 * methods do more than pass arguments through: saveLinePractice picks between two query shapes,
 * saveReviewResults and saveUserStudy unpack or serialize their input, and some method names
 * differ from the service call or path they reach.
 */
package com.veldarex.client.ui.fiftytones;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.GsonUtil;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.veldarex.client.module.fifty.FiftyTonesNewBean;
import com.veldarex.client.module.fifty.FiftyWordDetailBean;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;
import com.veldarex.client.module.fifty.FortySpellBean;
import com.veldarex.client.module.fifty.MasteredExplain;
import com.veldarex.client.module.fifty.MasteredNotToneBean;
import com.veldarex.client.module.fifty.PracticeTypeBean;
import com.veldarex.client.module.fifty.UserPracticeNumBean;
import com.veldarex.client.module.netBody.LinePracticeBody;
import com.veldarex.client.module.netBody.SaveReviewResultsBody;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FortyApiFactory {
    /**
     * Sends id and type as query parameters to the banner update path and returns the plain
     * BaseData reply.
     */
    public static Observable<BaseData> updateBanner(int id, int type) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                .create(FortyService.class)
                .updateBanner(id, type)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<FiftyWordPracticeBean> getLineTestTopic(int lineNum) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                .create(FortyService.class)
                .getLineTestTopic(lineNum)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<FiftyTonesNewBean> getStudyList() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                .create(FortyService.class)
                .getStudyList()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The value is sent as the lineNum query of api/syllable/info, and the reply is parsed as a
     * word detail bean.
     */
    public static Observable<FiftyWordDetailBean> getSyllableInfo(int lineNum) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                .create(FortyService.class)
                .getSyllableInfo(lineNum)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * type is sent as the type query of api/syllablePiece/getData, whose reply feeds the puzzle
     * feature.
     */
    public static Observable<FortySpellBean> getSpellData(int type) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                .create(FortyService.class)
                .getSpellData(type)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * id is sent as the id query of api/syllableChangeItem/practiceTopic.
     */
    public static Observable<FiftyWordPracticeBean> getChangeItemTopic(int id) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                .create(FortyService.class)
                .getChangeItemTopic(id)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * type is sent as the type query of api/syllablePiece/practiceTopic; getPieceTestTopic reads
     * the matching testTopic path with no parameters.
     */
    public static Observable<FiftyWordPracticeBean> getPiecePracticeTopic(int type) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                .create(FortyService.class)
                .getPiecePracticeTopic(type)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * phaseType is sent as the id query of api/syllable/saveUserPractice.
     */
    public static Observable<BaseData> savePractice(int phaseType) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                .create(FortyService.class)
                .savePractice(phaseType)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * Despite the name, this calls getProgress, which reads api/syllable/progress and yields a
     * UserPracticeNumBean; the type list is fetched by getVocabularyMistakes2.
     */
    public static Observable<UserPracticeNumBean> getTypeList() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                .create(FortyService.class)
                .getProgress()
                .compose(RxSchedulers.ioMain());
    }
    /**
     * Both branches reach api/syllable/saveUserTestResults with correct, count and type taken from
     * body; the branch only decides whether a lineNum query is added.
     */
    public static Observable<BaseData> saveLinePractice(LinePracticeBody body) {
        Observable<BaseData> observable;
        // -1 marks a result not tied to one line, so lineNum is left out; for example lineNum 3
        // with 8 of 10 correct sends correct=8, count=10, lineNum=3 and the type.
        if (body.getLineNum() == -1){
            observable = ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                    .create(FortyService.class)
                    .saveTestResults(body.getCorrect(), body.getCount(), body.getType())
                    .compose(RxSchedulers.ioMain());
        }else {
            observable = ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                    .create(FortyService.class)
                    .saveLineTestResults(body.getCorrect(), body.getCount(), body.getLineNum(), body.getType())
                    .compose(RxSchedulers.ioMain());
        }

        return observable;
    }
    /**
     * Takes no input; the error test comes from api/syllabletwo/getErrorTest.
     */
    public static Observable<FiftyWordPracticeBean> getErrorTest(){
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                .create(FortyService.class)
                .getErrorTest()
                .compose(RxSchedulers.ioMain());
    }
    /**
     * The word's id is sent as "id" to api/syllable/practiceTopic. getLineTestTopic instead
     * sends "lineNum" to api/syllabletwo/testLineTopic.
     */
    public static Observable<FiftyWordPracticeBean> getPracticeTopic(int lineNum) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                .create(FortyService.class)
                .getPracticeTopic(lineNum)
                .compose(RxSchedulers.ioMain());
    }
    public static Observable<MasteredExplain> getMasterExplain() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                .create(FortyService.class)
                .getMasterExplain()
                .compose(RxSchedulers.ioMain());
    }
    public static Observable<FiftyTonesNewBean> getMasterList() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                .create(FortyService.class)
                .getMasterList()
                .compose(RxSchedulers.ioMain());
    }
    public static Observable<MasteredNotToneBean> getNotMasterList() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                .create(FortyService.class)
                .getNotMasterList()
                .compose(RxSchedulers.ioMain());
    }
    public static Observable<FiftyWordPracticeBean> getPieceTestTopic(){
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                .create(FortyService.class)
                .getPieceTestTopic()
                .compose(RxSchedulers.ioMain());
    }
    /**
     * Calls getTypeList on the service, reading api/syllabletwo/getTypeList into a
     * PracticeTypeBean.
     */
    public static Observable<PracticeTypeBean> getVocabularyMistakes2() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                .create(FortyService.class)
                .getTypeList()
                .compose(RxSchedulers.ioMain());
    }
    /**
     * Unpacks body into query values: wordId as id, isIsCorrect as correct, type as type, and
     * randomNum as randNum.
     */
    public static Observable<BaseData> saveReviewResults(SaveReviewResultsBody body) {

        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                .create(FortyService.class)
                .saveOneTest(body.getWordId(), body.isIsCorrect(), body.getType(), body.getRandomNum())
                .compose(RxSchedulers.ioMain());
    }
    /**
     * Serializes the int array with Gson into a JSON array body, so {4, 7} is posted as [4,7] with
     * an application/json media type.
     */
    public static Observable<BaseData> saveUserStudy(int[] array) {
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, GsonUtil.toJson(array));

        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                .create(FortyService.class)
                .saveUserStudy(body)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * type is passed through as the type query of api/syllabletwo/getReviewTest.
     */
    public static Observable<FiftyWordPracticeBean> getReviewTest(int type){
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                .create(FortyService.class)
                .getReviewTest(type)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * Reads api/vocabularyUserMistake, and the reply is typed as the generic BaseData rather than
     * a dedicated bean.
     */
    public static Observable<BaseData> getVocabularyMistakes() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)

                .create(FortyService.class)
                .getVocabularyMistakes()
                .compose(RxSchedulers.ioMain());
    }


}
