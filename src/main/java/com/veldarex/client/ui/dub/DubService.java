/*
 * Declares the dubbing HTTP endpoints as a Retrofit interface that returns RxJava Observables.
 * Each path is relative to the Retrofit base URL. @Query values go into the query string, @Path
 * values replace the braced segment, and @Body is serialized by the configured converter. A
 * request runs when its Observable is subscribed.
 */
package com.veldarex.client.ui.dub;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.module.BaseDataT;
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DubService {
    @GET("api/video/playTypes")
    Observable<DubPlayTypesBean> getPlayTypes();

    /**
     * Paged list for one vctId; DubPresenter.loadFailArmys passes page and size straight through.
     */
    @GET("api/video/failarmys")
    Observable<DubFailarmysBean> getFailArmys(@Query("vctId") int vctId, @Query("page") int page, @Query("size") int size);


    @GET("api/videoUserWork/list2ByContentTypeId")
    Observable<DubUserWorkListBean> getUserWorkList(@Query("contentTypeId") int contentTypeId, @Query("meaning") int meaning, @Query("page") int page, @Query("size") int size);

    @GET("api/videoUserWork/likeWork")
    Observable<DubLikeWorkBean> likeWork(@Query("id") int id, @Query("type") String type);

    /**
     * This call is a GET, so the comment content travels URL-encoded in the query string rather
     * than in a body.
     */
    @GET("api/videoComment/comment")
    Observable<DubCommentCommitBean> postComment(@Query("fid") int fid, @Query("content") String content, @Query("type") String type);

    /**
     * The only POST here; the work is sent as a VideoWorkBody in the request body.
     */
    @POST("api/videoUserWork/pushWork")
    Observable<DubCommitWorkBean> pushWork(@Body VideoWorkBody body);


    @GET("api/videoCaptions/videoCaptionsByVideoId/{videoId}")
    Observable<DubSubtitleBean> getSubtitles(@Path("videoId") String videoId);

    @GET("api/video/addWiShing")
    Observable<BaseData> addWish(@Query("works") String works, @Query("role") String role, @Query("scene") String scene, @Query("other") String other);

    /**
     * Returns a single item wrapped in BaseDataT, unlike the list bean returned by getFailArmys.
     */
    @GET("api/video/failInfo/{failId}")
    Observable<BaseDataT<DubFailarmysBean.DataBean>> getFailInfo(@Path("failId") int failId);

    /**
     * Here the video id is an int query parameter, while getSubtitles and getVideoInfo put a
     * String id into the path.
     */
    @GET("api/videoUserWork/listByVideoId")
    Observable<VideoUserWork> getUserWorksByVideoId(@Query("page") int page, @Query("size") int size, @Query("videoId") int videoId);

    @GET("api/video/listByPartId")
    Observable<DubFailarmyDetailListBean> getVideosByPartId(@Query("partId") int partId, @Query("meaning") int meaning, @Query("page") int page, @Query("size") int size);

    @GET("api/video/info/{id}")
    Observable<VideoInfoDetail> getVideoInfo(@Path("id") String id);

    /**
     * Reuses the work bean type from the recommend module's popular-video response.
     */
    @GET("api/videoUserWork/info2")
    Observable<BaseDataT<PopularVideoBean.DataBean.VideoUserWorksBean>> getPopularWorkInfo(@Query("workId") int workId);

    @GET("api/videoComment/list")
    Observable<DubCommentBean> getCommentList(@Query("workId") int workId, @Query("page") int page, @Query("size") int size);

    @GET("api/videoUserWork/playNumIncr")
    Observable<BaseData> incrementPlayNum(@Query("workId") int workId);
}
