/*
 * Retrofit interface describing the community endpoints, with paths relative to the base URL the
 * factory passes to ApiClient. Retrofit generates the implementation, and each method returns an
 * RxJava Observable of the decoded response type. Most calls, including ones that add, like or
 * delete, are GET requests that carry every argument in the query string, and Retrofit leaves out
 * any @Query argument whose value is null. Report, topic and question submissions POST a body
 * object instead. Three methods share the pushDynamics path and differ only in extra query fields
 * or in a multipart file list.
 */
package com.veldarex.client.ui.community;

import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.community.ClockData;
import com.veldarex.client.module.community.CommentReplyItemBean;
import com.veldarex.client.module.community.CommentReplyListBean;
import com.veldarex.client.module.community.CommunityCommentItemBean;
import com.veldarex.client.module.community.CommunityCommentListBean;
import com.veldarex.client.module.community.CommunityDetailBean;
import com.veldarex.client.module.community.CommunityHotBean;
import com.veldarex.client.module.community.CommunityListBean;
import com.veldarex.client.module.community.CommunityTopicDetailBean;
import com.veldarex.client.module.community.CommunityTopicListBean;
import com.veldarex.client.module.community.PersonalHomePageDetailBean;
import com.veldarex.client.module.community.PersonalHomePageListBean;
import com.veldarex.client.module.community.QAndABannerBean;
import com.veldarex.client.module.community.QAndABean;
import com.veldarex.client.module.community.QAndAListBean;
import com.veldarex.client.module.community.QAndAShareBean;
import com.veldarex.client.module.community.QAndATagBean;
import com.veldarex.client.module.community.UserWorkBean;
import com.veldarex.client.module.netBody.DynamicReportBody;
import com.veldarex.client.module.netBody.PushTopicBody;
import com.veldarex.client.module.netBody.QuestionReportBody;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 社区相关网络接口定义。
 */
public interface CommunityService {

    /**
     * 获取动态评论列表。
     */
    @GET("api/comment/getDetailsComment")
    Observable<CommunityCommentListBean> getDetailsComment(
            @Query("did") int did,
            @Query("order") int order,
            @Query("page") int pageNum,
            @Query("size") int pageSize);

    /**
     * 获取评论下的回复列表（分页）。
     */
    @GET("api/comment/getReplysByComment")
    Observable<CommentReplyListBean> getReplysByComment(
            @Query("cid") int cid,
            @Query("order") int order,
            @Query("page") int page,
            @Query("size") int size);

    /**
     * 添加评论。
     */
    @GET("api/comment/addDetailsComment")
    Observable<CommunityCommentItemBean> addDetailsComment(
            @Query("did") int did,
            @Query("content") String content);

    /**
     * 回复评论。
     */
    @GET("api/comment/replyDetailsComment")
    Observable<CommentReplyItemBean> replyDetailsComment(
            @Query("id") int id,
            @Query("content") String content);

    /**
     * 回复回复。
     */
    @GET("api/comment/replyDetailsReply")
    Observable<CommentReplyItemBean> replyDetailsReply(
            @Query("id") int id,
            @Query("replyId") int replyId,
            @Query("replyUid") String replyUid,
            @Query("content") String content);

    /**
     * 获取用户主页信息。
     */
    @GET("api/userhome/getUserMsg")
    Observable<PersonalHomePageDetailBean> getUserMsg(@Query("uid") String uid);

    /**
     * 根据话题 id 查询话题详情。
     */
    @GET("api/topicdetails/getTopicdetails")
    Observable<CommunityTopicDetailBean> getTopicDetails(@Query("tid") int tid);

    /**
     * 根据动态 id 查询动态详情。
     */
    @GET("api/dynamic/getDynamicsBydid")
    Observable<CommunityDetailBean> getDynamicByDid(@Query("did") int did);


    /**
     * 按话题 id 加载最新动态列表。
     */
    @GET("api/dynamic/getNewDynamicsByid")
    Observable<CommunityListBean> getNewDynamics(
            @Query("tid") int id,
            @Query("page") int page,
            @Query("size") int size);

    /**
     * 按话题 id 加载热门动态列表。
     */
    @GET("api/dynamic/getHotDynamicsByid")
    Observable<CommunityListBean> getHotDynamics(
            @Query("tid") int id,
            @Query("page") int currentPage,
            @Query("size") int pageSize);

    /**
     * 加载动态列表。
     */
    @GET("api/dynamic/getDynamics")
    Observable<CommunityListBean> getDynamics(
            @Query("page") int page,
            @Query("size") int size);

    /**
     * 话题订阅。
     */
    @GET("api/topicdetails/getTopicSubscribe")
    Observable<BaseData> getTopicSubscribe(@Query("tid") int tid);

    /**
     * 按昵称搜索用户。
     */
    @GET("api/dynamic/getUsersByNickName")
    Observable<PersonalHomePageListBean> getUsersByNickName(
            @Query("name") String nickName,
            @Query("page") int page,
            @Query("size") int size);

    /**
     * 动态点赞。
     */
    @GET("api/userhome/getUserLike")
    Observable<BaseData> getUserLike(@Query("did") int did);

    /**
     * 加载关注的动态列表。
     */
    @GET("api/dynamic/getFocuDynamics")
    Observable<CommunityListBean> getFocusDynamics(
            @Query("page") int pageNum,
            @Query("size") int pageSize);

    /**
     * 举报动态。
     */
    @POST("api/userhome/getUserReport")
    Observable<BaseData> reportDynamic(@Body DynamicReportBody reportDynamicBean);

    /**
     * 发布话题。
     */
    @POST("api/topicdetails/pushTopic")
    Observable<BaseData> pushTopic(@Body PushTopicBody postTopicDetailBean);

    /**
     * 关注用户。
     */
    @GET("api/userhome/getFocus")
    Observable<BaseData> getFocus(@Query("fansId") String nickId);


    /*动态详情视频打卡*/
    @GET("api/dynamic/addClock")
    Observable<ClockData> addClock();

    /*动态详情视频播放次数*/
    @GET("api/dynamic/playVideo")
    Observable<BaseData> playVideo(@Query("id") int id);

    /*增加播放数*/
    @GET("api/dynamic/addPlayNum")
    Observable<BaseData> addPlayNum(@Query("id") int id);

    /*保存视频播放进度*/
    @GET("api/dynamic/saveVideoPalyProgress")
    Observable<BaseData> saveVideoPalyProgress(
            @Query("did") int did,
            @Query("progress") int progress);

    /*动态内详情视频，推荐列表*/
    @GET("api/dynamic/getVideoDynamics")
    Observable<CommunityListBean> getVideoDynamics(
            @Query("did") int did,
            @Query("size") int size);

    /**
     * 删除评论。
     */
    @GET("api/comment/delDetailsComment")
    Observable<BaseData> deleteDetailsComment(@Query("id") int id);

    /**
     * 删除回复
     */
    @GET("/api/comment/delDetailsReply")
    Observable<BaseData> deleteDetailsReply(@Query("id") int id);

    /**
     * 删除动态。
     */
    @GET("api/dynamic/delDynamics")
    Observable<BaseData> deleteDynamics(@Query("did") int did);

    /**
     * 点赞。
     */
    @GET("api/questionAnswering/giveLike")
    Observable<BaseData> giveLike(
            @Query("id") int id,
            @Query("type") int type);

    /**
     * 收藏问题。
     */
    @GET("api/questionAnswering/giveCollect")
    Observable<BaseData> giveCollect(@Query("id") int id);

    /**
     * Likes a comment: cid goes into the query string of a GET with no body. addLikeReply below
     * uses the same cid parameter name, and the two differ only by path.
     */
    @GET("api/comment/addLikeComment")
    Observable<BaseData> addLikeComment(@Query("cid") int cid);

    /**
     * 为回复点赞
     **/
    @GET("api/comment/addLikeReply")
    Observable<BaseData> addLikeReply(@Query("cid") int cid);

    /*app主页的banner*/
    @GET("api/HomePage/getHomeBanner")
    Observable<QAndABannerBean> getHomeBanner(@Query("version") int versionCode);

    /**
     * 根据状态与标题获取首页动态列表
     **/
    @GET("api/HomePage/getHomePageDynamic")
    Observable<CommunityListBean> getHomePageDynamic(
            @Query("state") int pageState,
            @Query("title") String theme,
            @Query("page") int pageNum,
            @Query("size") int pageSize);

    /*话题列表与话题查询*/
    @GET("api/topiclist/getTopiclist")
    Observable<CommunityTopicListBean> getTopicList(
            @Query("page") int page,
            @Query("size") int size);

    /**
     * Recommended topics are paged by lastId alone, with no page or size. The response type is
     * CommunityHotBean, not the topic list bean used by the neighbouring topic calls.
     */
    @GET("api/topiclist/getTopicFound")
    Observable<CommunityHotBean> getTopicFound(@Query("lastId") int lastId);

    /**
     * Topic search sends the Java name argument under the title parameter, and a null name drops
     * that parameter from the URL.
     */
    @GET("api/topiclist/getTopicFind")
    Observable<CommunityTopicListBean> getTopicFind(
            @Query("title") String name,
            @Query("page") int page,
            @Query("size") int pageSize);

    /*问答区域*/
    /*增加问题分享数*/
    @GET("api/questionAnswering/addShareNum")
    Observable<QAndAShareBean> addShareNum(@Query("id") int id);

    /*问题类型*/
    @GET("api/questionAnswering/queryQuestionType")
    Observable<QAndATagBean> getQuestionTypes();

    /**
     * Question list by type code. The type is passed through from fetchQuestionsByType, and paging
     * is sent under the names page and size.
     */
    @GET("api/questionAnswering/queryQuestionList")
    Observable<QAndAListBean> getQuestionList(
            @Query("type") int type,
            @Query("page") int pageNum,
            @Query("size") int pageSize);

    /**
     * The search text goes out under content, not name, so the server receives content=<text> plus
     * paging.
     */
    @GET("api/questionAnswering/searchQuestion")
    Observable<QAndAListBean> searchQuestion(
            @Query("content") String name,
            @Query("page") int page,
            @Query("size") int pageSize);

    /**
     * Collected questions take only paging; no user id is part of the request.
     */
    @GET("api/questionAnswering/collectQuestionList")
    Observable<QAndAListBean> getCollectQuestionList(
            @Query("page") int page,
            @Query("size") int pageSize);

    /*提交问题*/
    @POST("api/questionAnswering/saveQuestion")
    Observable<BaseData> saveQuestion(@Body QuestionReportBody body);

    /*问答问题详情*/
    @GET("api/questionAnswering/queryQuestionDetail")
    Observable<QAndABean> getQuestionDetail(@Query("id") int id);

    /*用户主页*/
    /*查询用户发布的动态列表*/
    @GET("api/userhome/getUserDynamics")
    Observable<CommunityListBean> getUserDynamics(
            @Query("uid") String uid,
            @Query("page") int page,
            @Query("size") int size);

    /*查询用户作品*/
    @GET("api/userhome/getUserOpus")
    Observable<UserWorkBean> getUserOpus(
            @Query("uid") String urs,
            @Query("page") int page,
            @Query("size") int size);

    /*个人页 关注列表*/
    @POST("api/userhome/getUserFocus")
    Observable<PersonalHomePageListBean> getUserFocus(
            @Query("uid") String uid,
            @Query("page") int page,
            @Query("size") int size);

    /*个人页 粉丝列表*/
    @POST("api/userhome/getUserFans")
    Observable<PersonalHomePageListBean> getUserFans(
            @Query("uid") String uid,
            @Query("page") int page,
            @Query("size") int size);

    /**
     * Clock-in for one dynamic: the factory's did argument arrives here as the id parameter.
     * addClock above calls a different path with no parameters.
     */
    @GET("api/dynamic/clock")
    Observable<ClockData> clock(@Query("id") int id);

    /**
     * Lists a user's liked dynamics by uid and returns the same CommunityListBean type as the
     * other dynamic feeds.
     */
    @GET("api/userhome/getLikeDynamic")
    Observable<CommunityListBean> getLikeDynamic(
            @Query("uid") String uid,
            @Query("page") int page,
            @Query("size") int size);

    //添加预览数
    @GET("api/dynamic/addDynamicClickNum")
    Observable<BaseData> addDynamicClickNum(@Query("did") int did);


    /**
     * Text-only post: the three fields are query parameters on a POST with no declared body. The
     * factory uses this call when the file list is null or empty.
     */
    @POST("api/dynamic/pushDynamics")
    Observable<CommunityDetailBean> pushDynamic(
            @Query("content") String content,
            @Query("tid") int tid,
            @Query("question") int question);

    /**
     * Same path as the text-only post, with video metadata added. The width argument is sent under
     * the name with, and longTime is declared long, so it goes out without int truncation.
     */
    @POST("api/dynamic/pushDynamics")
    Observable<CommunityDetailBean> pushDynamicWithVideo(
            @Query("content") String content,
            @Query("tid") int tid,
            @Query("question") int question,
            @Query("url") String url,
            @Query("with") int width,
            @Query("height") int height,
            @Query("longTime") long longTime);

    /**
     * 带图片
     */
    @Multipart
    @POST("api/dynamic/pushDynamics")
    Observable<CommunityDetailBean> pushDynamicWithFiles(
            @Query("content") String content,
            @Query("tid") int tid,
            @Query("question") int question,
            @Part List<MultipartBody.Part> files);
}
