/*
 * Declares the exam feature's HTTP endpoints, each resolved against the base URL that
 * ExamApiFactory builds the client with. Every method returns an RxJava Observable, so a request
 * is sent only when someone subscribes. All endpoints are GET requests with query parameters
 * except submitExam, which POSTs a body. Deleting a wrong answer and adding a favourite are also
 * GET requests.
 */
package com.veldarex.client.ui.exam;

import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.exam.CollectListBean;
import com.veldarex.client.module.exam.ExamListBean;
import com.veldarex.client.module.exam.ExamQuestionListBean;
import com.veldarex.client.module.exam.ExamQuestionSingleListBean;
import com.veldarex.client.module.exam.ExamResultBean;
import com.veldarex.client.module.exam.ExamTypeBean;
import com.veldarex.client.module.exam.ExamWorkedList;
import com.veldarex.client.module.exam.UploadExamBackBean;
import com.veldarex.client.module.netBody.UploadExamBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Some Java parameter names differ from the names sent on the wire. deleteWrong and addCollect
 * send their id as subQuestionId. getCollectDetailList receives a pageSize that ExamApiFactory
 * always sets to 5, and the int arguments are added to the URL as decimal query values.
 */
public interface ExamService {

    /** 种类列表 */
    @GET("api/exam/examCategorys")
    Observable<ExamTypeBean> getExamCategories();

    /** 收藏或错题种类列表 */
    @GET("api/exam/favoriteOrWrongList")
    Observable<CollectListBean> getCollectList(@Query(value = "type") int type);

    /** 根据种类获取列表 */
    @GET("api/exam/getExamList")
    Observable<ExamListBean> getExamList(@Query(value = "category") int category);

    /** 根据ID获取题目 */
    @GET("api/exam/getQuestion")
    Observable<ExamResultBean> getExamResult(@Query(value = "id") int id);

    /** 根据试卷ID获取所有题目 */
    @GET("api/exam/questions")
    Observable<ExamQuestionListBean> getExamQuestions(@Query(value = "examId") int examId);

    /** 删除错题 */
    @GET("api/exam/delWrong")
    Observable<BaseData> deleteWrong(@Query(value = "subQuestionId") int id);

    /** 收藏或错题详情列表 */
    @GET("api/exam/favoriteOrWrongDetailList")
    Observable<ExamQuestionSingleListBean> getCollectDetailList(@Query(value = "questionType") int questionType,
                                                                @Query(value = "type") int type,@Query(value = "pageSize") int pageSize,
                                                                @Query(value = "pageNum")int pageNum);

    /** 已练习的试卷列表 */
    @GET("api/exam/getHaveExamList")
    Observable<ExamWorkedList> getWorkedList(@Query(value = "pageNum") int pageNum,
                                             @Query(value = "pageSize") int pageSize,
                                             @Query(value = "category") int category);

    /** 用于提交选择练习的内容 */
    @POST("api/exam/submitExam")
    Observable<UploadExamBackBean> submitExam(@Body UploadExamBody body);

    /** 用于单题收藏 */
    @GET("api/exam/addUserCollect")
    Observable<UploadExamBackBean> addCollect(@Query(value = "subQuestionId") int id);


}
