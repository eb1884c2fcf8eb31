/*
 * Every static method here follows the same path: build a client for BaseHttpUrl.BaseURL.baseUrl,
 * create an ExamService proxy, call one endpoint, and apply RxSchedulers.ioMain() to the
 * Observable it returns. No state is shared between calls. Callers such as ExamIndexPresenter
 * subscribe to the result and keep the Disposable. The request is only made once that subscription
 * happens.
 */
package com.veldarex.client.ui.exam;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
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

/**
 * Nothing is cached between calls: each method calls getRetrofit and create afresh, so this class
 * holds no fields and needs no setup order.
 */
public class ExamApiFactory {
    public static Observable<ExamTypeBean> getExamCategories(){
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(ExamService.class)
                .getExamCategories()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * type is sent unchanged as the "type" query parameter of favoriteOrWrongList. What each value
     * selects is decided by the server, not by this code.
     */
    public static Observable<CollectListBean> getCollectList(int type){
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(ExamService.class)
                .getCollectList(type)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * category becomes the "category" query parameter. ExamIndexPresenter.loadExamList calls this
     * once for each category that the category list returns.
     */
    public static Observable<ExamListBean> getExamList(int category){
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(ExamService.class)
                .getExamList(category)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<ExamResultBean> getExamResult(int id){
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(ExamService.class)
                .getExamResult(id)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<ExamQuestionListBean> getExamQuestions(int examId){
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(ExamService.class)
                .getExamQuestions(examId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The id is sent as subQuestionId, and the reply is only the BaseData status with no exam
     * payload.
     */
    public static Observable<BaseData> deleteWrong(int id){
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(ExamService.class)
                .deleteWrong(id)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The page size is fixed at 5 here and not taken from the caller, so pageNum always steps
     * through pages of five entries. For example, getCollectDetailList(q, t, 2) sends pageSize=5
     * and pageNum=2.
     */
    public static Observable<ExamQuestionSingleListBean> getCollectDetailList(int questionType,int type,int pageNum){
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(ExamService.class)
                .getCollectDetailList(questionType,type,5,pageNum)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Unlike getCollectDetailList, the caller chooses pageSize. The arguments are passed through
     * in the same order as the service method: pageNum, pageSize, category.
     */
    public static Observable<ExamWorkedList> getWorkedList(int pageNum, int pageSize, int category){
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(ExamService.class)
                .getWorkedList(pageNum,pageSize,category)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The only request here that is not a GET. The body object is serialized as the POST request
     * body.
     */
    public static Observable<UploadExamBackBean> submitExam(UploadExamBody body){
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(ExamService.class)
                .submitExam(body)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Favouriting a single question replies with the same UploadExamBackBean type that submitExam
     * uses.
     */
    public static Observable<UploadExamBackBean> addCollect(int id){
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(ExamService.class)
                .addCollect(id)
                .compose(RxSchedulers.ioMain());
    }
}
