/*
 * Wraps the dubbing endpoints of DubService as static calls that each build a Retrofit client on
 * BaseHttpUrl.BaseURL.baseUrl, create the service proxy, call one endpoint and compose the result
 * with RxSchedulers.ioMain(). Callers subscribe to the returned Observable; as with Retrofit's
 * RxJava adapter, no request is sent until then. The methods share no state and may be called in
 * any order.
 */
package com.veldarex.client.ui.dub;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.module.BaseDataT;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.veldarex.client.module.dub.DubCommentBean;
import com.veldarex.client.module.dub.DubCommentCommitBean;
import com.veldarex.client.module.dub.DubCommitWorkBean;
import com.veldarex.client.module.dub.DubFailarmyDetailListBean;
import com.veldarex.client.module.dub.DubFailarmysBean;
import com.veldarex.client.module.dub.DubLikeWorkBean;
import com.veldarex.client.module.dub.DubPlayTypesBean;
import com.veldarex.client.module.dub.DubSubtitleBean;
import com.veldarex.client.module.dub.DubUserWorkListBean;
import com.veldarex.client.module.dub.VideoInfoDetail;
import com.veldarex.client.module.dub.VideoUserWork;
import com.veldarex.client.module.netBody.VideoWorkBody;
import com.veldarex.client.module.recommend.PopularVideoBean;

import io.reactivex.Observable;

public class DubApiFactory {

    /**
     * The service takes the id as text, so materialId + "" turns 42 into "42".
     */
    public static Observable<DubSubtitleBean> getSubtitles(int materialId) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(DubService.class)
                .getSubtitles(materialId + "")
                .compose(RxSchedulers.ioMain());
    }

    /**
     * String.valueOf gives the same text form, e.g. 7 becomes "7".
     */
    public static Observable<VideoInfoDetail> getVideoInfo(int videoId) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl).create(DubService.class)
                .getVideoInfo(String.valueOf(videoId))
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Argument order differs from the service: videoId comes first here but last in
     * getUserWorksByVideoId, so reordering either signature needs the mapping kept.
     */
    public static Observable<VideoUserWork> getUserWorks(int videoId, int pageNum, int pageSize) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl).create(DubService.class)
                .getUserWorksByVideoId(pageNum, pageSize, videoId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Here the service order matches: videoId, then page number and page size.
     */
    public static Observable<DubCommentBean> getComments(int videoId, int pageNum, int pageSize) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl).create(DubService.class)
                .getCommentList(videoId, pageNum, pageSize)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The result arrives wrapped in BaseDataT, so subscribers unwrap one popular work entry from
     * it.
     */
    public static Observable<BaseDataT<PopularVideoBean.DataBean.VideoUserWorksBean>> getPopularUserWorks(int dubId){
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl).create(DubService.class).getPopularWorkInfo(dubId)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> deleteDubWork(int userWorkId){
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl).create(DubService.class).incrementPlayNum(userWorkId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The token is passed as given with the comment text; this method adds no check for an empty
     * token or content.
     */
    public static Observable<DubCommentCommitBean> submitComment(int videoId, String commentContent, String token) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl).create(DubService.class)
                .postComment(videoId, commentContent, token)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<DubPlayTypesBean> getPlayTypes() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl).create(DubService.class).
                getPlayTypes()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * contentType is forwarded unchanged as the last service argument after the paging values.
     */
    public static Observable<DubUserWorkListBean> getUserWorkList(int userId, int pageNum, int pageSize, int contentType) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl).create(DubService.class).
                getUserWorkList(userId, pageNum, pageSize, contentType)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<DubFailarmysBean> getFailArmys(int videoContentTypes, int pageNum, int pageSize) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl).create(DubService.class)
                .getFailArmys(videoContentTypes, pageNum, pageSize)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * failarmysId is sent as the part id of getVideosByPartId, with orderType passed through to
     * choose the ordering.
     */
    public static Observable<DubFailarmyDetailListBean> getFailArmyDetails(int failarmysId, int pageNum, int pageSize, int orderType) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl).create(DubService.class).
                getVideosByPartId(failarmysId, pageNum, pageSize, orderType)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Sends the work id and token to likeWork; the result is a DubLikeWorkBean.
     */
    public static Observable<DubLikeWorkBean> likeWork(int videoUserWorksId, String token) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl).create(DubService.class)
                .likeWork(videoUserWorksId, token)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Fetches one entry through getFailInfo, wrapped in BaseDataT around a
     * DubFailarmysBean.DataBean.
     */
    public static Observable<BaseDataT<DubFailarmysBean.DataBean>> getFailArmyById(int failarmysId) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl).create(DubService.class).getFailInfo(failarmysId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * All four values are strings and are handed to addWish in the same order.
     */
    public static Observable<BaseData> commitWork(String msg,String videoContentTypes,String videoName,String videoId){
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl).create(DubService.class)
                .addWish(msg,videoContentTypes,videoName,videoId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The whole VideoWorkBody is passed to pushWork as one argument.
     */
    public static Observable<DubCommitWorkBean> submitVideoWork(VideoWorkBody body) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl).create(DubService.class)
                .pushWork(body)
                .compose(RxSchedulers.ioMain());
    }
}
