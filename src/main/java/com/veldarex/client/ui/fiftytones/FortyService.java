/*
 * Declares the Retrofit endpoints behind FortyApiFactory as paths relative to the client's base
 * URL, each returning an Observable of the bean its reply is parsed into. All but saveUserStudy
 * are GET requests whose arguments travel as query parameters; saveUserStudy posts a prepared
 * RequestBody. Several Java parameter names differ from the query key they fill, so the key in
 * each @Query annotation is what the server receives.
 */
package com.veldarex.client.ui.fiftytones;

import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.fifty.FiftyTonesNewBean;
import com.veldarex.client.module.fifty.FiftyWordDetailBean;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;
import com.veldarex.client.module.fifty.FortySpellBean;
import com.veldarex.client.module.fifty.MasteredExplain;
import com.veldarex.client.module.fifty.MasteredNotToneBean;
import com.veldarex.client.module.fifty.PracticeTypeBean;
import com.veldarex.client.module.fifty.UserPracticeNumBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FortyService {

   /**
    * 更新轮播图信息
    */
   @GET("api/videoUserWork/updateBannerInfo")
   Observable<BaseData> updateBanner(@Query("id")int id,
                                     @Query("type")int type);
   /**  取音节（第X行）的考试题（练习题）*/
   @GET("api/syllabletwo/testLineTopic")
   Observable<FiftyWordPracticeBean> getLineTestTopic(@Query("lineNum") int lineNum);
   /**
    * 获取学习列表
    */
   @GET("api/syllabletwo/studyList")
   Observable<FiftyTonesNewBean> getStudyList();
   /**
    * 获取单词详情
    */
   @GET("api/syllable/info")
   Observable<FiftyWordDetailBean> getSyllableInfo(@Query("lineNum") int lineNum);
   /**
    * 获取拼图功能的数据
    */
   @GET("api/syllablePiece/getData")
   Observable<FortySpellBean> getSpellData(@Query("type") int type);
   /**
    * 根据单词id或取一组练习题
    */
   @GET("api/syllableChangeItem/practiceTopic")
   Observable<FiftyWordPracticeBean> getChangeItemTopic(@Query("id") int id);

   /**
    * Fetches a set of puzzle practice questions selected by the type query.
    */
   @GET("api/syllablePiece/practiceTopic")
   Observable<FiftyWordPracticeBean> getPiecePracticeTopic(@Query("type") int type);

   /**
    * 保存用户进度
    */
   @GET("api/syllable/saveUserPractice")
   Observable<BaseData> savePractice(@Query("id")int lineNum);
   /**
    * 获取用户练习进度
    */
   @GET("api/syllable/progress")
   Observable<UserPracticeNumBean> getProgress();

   /**
    * Reports an overall test score with correct and count; it shares its path with
    * saveLineTestResults, which adds only the lineNum query.
    */
   @GET("api/syllable/saveUserTestResults")
   Observable<BaseData> saveTestResults(@Query("correct")int correct,
                                        @Query("count")int count,
                                        @Query("type")int type);
   @GET("api/syllable/saveUserTestResults")
   Observable<BaseData> saveLineTestResults(@Query("correct")int correct,
                                            @Query("count")int count,
                                            @Query("lineNum")int lineNum,
                                            @Query("type")int type);
   @GET("api/syllabletwo/getErrorTest")
   Observable<FiftyWordPracticeBean> getErrorTest();

   /**
    * The argument named lineNum is sent under the id key.
    */
   @GET("api/syllable/practiceTopic")
   Observable<FiftyWordPracticeBean> getPracticeTopic(@Query("id") int lineNum);

   @GET("api/syllabletwo/masterExplain")
   Observable<MasteredExplain> getMasterExplain();

   @GET("api/syllabletwo/masterList")
   Observable<FiftyTonesNewBean> getMasterList();

   @GET("api/syllabletwo/notMasterList")
   Observable<MasteredNotToneBean> getNotMasterList();

   @GET("api/syllablePiece/testTopic")
   Observable<FiftyWordPracticeBean> getPieceTestTopic();

   /**
    * The reply is parsed as PracticeTypeBean; FortyApiFactory reaches this endpoint through
    * getVocabularyMistakes2.
    */
   @GET("api/syllabletwo/getTypeList")
   Observable<PracticeTypeBean> getTypeList();

   /**
    * Saves one answer: lineNum goes out as id, the boolean as correct in its true or false text
    * form, and randomNum as randNum.
    */
   @GET("api/syllable/saveOneTest")
   Observable<BaseData> saveOneTest(@Query("id")int lineNum,
                                    @Query("correct") boolean isCorrect,
                                    @Query("type")int type,
                                    @Query("randNum") long randomNum);
   /**
    * The body is sent as given; FortyApiFactory fills it with a JSON array of ints.
    */
   @POST("api/syllable/saveUserStudy")
   Observable<BaseData> saveUserStudy(@Body RequestBody body);

   /**
    * type is sent as the type query of the review test request.
    */
   @GET("api/syllabletwo/getReviewTest")
   Observable<FiftyWordPracticeBean> getReviewTest(@Query("type")int type);

   /**
    * This path has no api/syllable prefix, and the reply is typed only as BaseData.
    */
   @GET("api/vocabularyUserMistake")
   Observable<BaseData> getVocabularyMistakes();

}
