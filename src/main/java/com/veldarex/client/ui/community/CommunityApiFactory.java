/*
 * Static entry points that the community screens use to build network requests. Each method gets a
 * Retrofit instance for BaseHttpUrl.BaseURL.baseUrl from ApiClient, creates a CommunityService
 * proxy, calls one endpoint and applies the RxSchedulers.ioMain() transformer before handing back
 * the Observable. Two methods, fetchCommunityList and fetchPersonalList, pick the endpoint from a
 * type code. pushDynamicWithFiles sends either a plain post or a multipart post, depending on
 * whether image files are attached, and createMultipartParts turns those files into form parts.
 * The class has no fields, so calls share no state, and each returned Observable is independent
 * until the caller subscribes to it.
 */
package com.veldarex.client.ui.community;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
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
import com.veldarex.client.utils.MediaFileUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 社区相关网络请求的工厂类。
 */
public class CommunityApiFactory {

    /**
     * 社区列表数据（按类型区分）：
     * 0-最新；1-热门；3-关注；4-个人；5-点赞；其它-全部动态。
     * 标题不为空时按类型与标题查询首页动态。
     */
    public static Observable<CommunityListBean> fetchCommunityList(int communityType, int id, String urs, String title, int page, int size) {
        // A non-empty title overrides the type switch, and the type is then sent to the home-page
        // endpoint as its state value. For example, type 1 with title "abc" queries
        // getHomePageDynamic(1, "abc", page, size) instead of the hot list. TextUtils.isEmpty
        // treats null and "" alike, so both fall through to the switch.
        if (!TextUtils.isEmpty(title)) {
            return fetchHomePageDynamics(communityType, title, page, size);
        }
        // Only codes 0, 1, 3, 4 and 5 are mapped; 2, negative values and any other code fall to
        // the general list. id is used only by 0 and 1, as the topic id, and urs only by 4 and 5,
        // as the user id; the other cases ignore both.
        switch (communityType) {
            case 0:
                return fetchNewDynamics(id, page, size);
            case 1:
                return fetchHotDynamics(id, page, size);
            case 3:
                return fetchFocusDynamics(page, size);
            case 4:
                return fetchUserDynamics(urs, page, size);
            case 5:
                return fetchLikeDynamics(urs, page, size);
            default:
                return fetchDynamics(page, size);
        }
    }

    /**
     * 获取热门动态列表。
     */
    public static Observable<CommunityListBean> fetchHotDynamics(int id, int page, int size) {
        // Every request in this class follows this shape: a fresh service proxy on the shared base
        // URL, one endpoint call, then the ioMain transformer. Here id travels as the tid query
        // parameter.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getHotDynamics(id, page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 获取动态列表。
     */
    public static Observable<CommunityListBean> fetchDynamics(int page, int size) {
        // Sends only paging. fetchCommunityList reaches this call for every type code it does not
        // map.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getDynamics(page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 获取关注的动态列表。
     */
    public static Observable<CommunityListBean> fetchFocusDynamics(int page, int size) {
        // Only page and size are sent; no user or topic id is part of the request.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getFocusDynamics(page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 获取个人喜欢的动态列表。
     */
    public static Observable<CommunityListBean> fetchLikeDynamics(String urs, int page, int size) {
        // urs is sent as the uid query parameter.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getLikeDynamic(urs, page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 查询用户发布的动态列表。
     */
    public static Observable<CommunityListBean> fetchUserDynamics(String urs, int page, int size) {
        // urs is sent as the uid query parameter, the same name the liked-list call uses.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getUserDynamics(urs, page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 新的动态列表（按话题 id 过滤）。
     */
    public static Observable<CommunityListBean> fetchNewDynamics(int id, int page, int size) {
        // id is sent as tid, the same parameter name the hot list uses, so both feeds filter by
        // topic in the same way.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getNewDynamics(id, page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 首页动态列表（按状态与标题）。
     */
    public static Observable<CommunityListBean> fetchHomePageDynamics(int i, String name, int page, int size) {
        // i is sent as the state parameter and name as title. fetchCommunityList passes its type
        // code here unchanged whenever a title is present.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getHomePageDynamic(i, name, page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 个人主页：type 为 1 时获取粉丝列表，否则获取关注列表。
     */
    public static Observable<PersonalHomePageListBean> fetchPersonalList(int type, String id, int page, int size) {
        // Only 1 selects the fan list; 0, 2 or any other value lists follows. id is sent as uid in
        // both cases.
        if (type == 1) {
            return fetchUserFans(id, page, size);
        } else {
            return fetchUserFocus(id, page, size);
        }
    }

    /**
     * 个人主页：用户基本信息。
     */
    public static Observable<PersonalHomePageDetailBean> fetchUserMsg(String uid) {
        // uid is sent as a query parameter, and Retrofit leaves a null uid out of the URL.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getUserMsg(uid)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 个人主页：关注列表。
     */
    public static Observable<PersonalHomePageListBean> fetchUserFocus(String id, int page, int size) {
        // Sent as a POST, with uid, page and size all in the query string.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getUserFocus(id, page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 个人主页：用户粉丝列表。
     */
    public static Observable<PersonalHomePageListBean> fetchUserFans(String id, int page, int size) {
        // Same request shape as the follow list, on the fans path.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getUserFans(id, page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 个人主页：调用关注接口。
     */
    public static Observable<BaseData> checkFocus(String fansId) {
        // Sends fansId as the only parameter. The returned BaseData is passed on without any
        // status check here.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getFocus(fansId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 获取话题列表。
     */
    public static Observable<CommunityTopicListBean> fetchTopicList(int page, int size) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getTopicList(page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 检索话题。
     */
    public static Observable<CommunityTopicListBean> searchTopics(String title, int page, int size) {
        // title is sent as the title query parameter of the topic search endpoint.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getTopicFind(title, page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 获取推荐话题。
     */
    public static Observable<CommunityHotBean> fetchTopicFound(int lastId) {
        // Takes a lastId query parameter instead of page and size.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getTopicFound(lastId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 发布话题。
     */
    public static Observable<BaseData> pushTopic(PushTopicBody body) {
        // The body object is handed to Retrofit as the request body of a POST.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .pushTopic(body)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 发布动态，带图片时以 multipart 表单上传。
     *
     * @param files 图片列表
     */
    public static Observable<CommunityDetailBean> pushDynamicWithFiles(String content, int tid, int question, List<File> files) {
        // A null list and an empty list both take the plain branch, so a text-only post never
        // sends a multipart body. Both branches POST to the same pushDynamics path with content,
        // tid and question as query parameters. With one or more files, each file becomes a part
        // named files.
        if (files != null && files.size() > 0) {
            return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                    .create(CommunityService.class)
                    .pushDynamicWithFiles(content, tid, question, buildMultipartParts("files", files))
                    .compose(RxSchedulers.ioMain());
        } else {
            return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                    .create(CommunityService.class)
                    .pushDynamic(content, tid, question)
                    .compose(RxSchedulers.ioMain());
        }
    }

    /**
     * 将多个文件包装为 multipart 表单项。
     */
    public static List<MultipartBody.Part> buildMultipartParts(@NonNull String partName, @NonNull final List<File> files) {
        // Delegates to createMultipartParts, so both methods return the same parts for the same
        // input.
        return createMultipartParts(partName, files);
    }

    /**
     * 发布带视频信息的动态。
     */
    public static Observable<CommunityDetailBean> pushDynamicWithVideo(
            String content,
            int tid,
            int question,
            String url,
            int with,
            int height,
            long longTime) {
        // with, height and longTime go into the query string under those names. Only the url
        // string is sent; no video file is uploaded by this call.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .pushDynamicWithVideo(content, tid, question, url, with, height, longTime)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 获取动态详情。
     */
    public static Observable<CommunityDetailBean> fetchDynamicDetail(int did) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getDynamicByDid(did)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 动态内详情视频，推荐列表。
     */
    public static Observable<CommunityListBean> fetchVideoDynamics(int did) {
        // The page size is fixed at 10 and no page number is sent, so each call requests one batch
        // of recommendations.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getVideoDynamics(did, 10)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 动态点赞。
     */
    public static Observable<BaseData> fetchUserLike(int did) {
        // Only the dynamic id is sent, as the did query parameter.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getUserLike(did)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 为回复点赞。
     */
    public static Observable<BaseData> likeReply(int cid) {
        // cid is sent under the cid query parameter on the reply-like path.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .addLikeReply(cid)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 为评论点赞。
     */
    public static Observable<BaseData> likeComment(int cid) {
        // Same parameter as likeReply; only the endpoint path differs.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .addLikeComment(cid)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 删除评论。
     */
    public static Observable<BaseData> deleteComment(int cid) {
        // cid is sent as the id query parameter.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .deleteDetailsComment(cid)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 删除回复。
     */
    public static Observable<BaseData> deleteReply(int cid) {
        // cid is sent as id. The service path for this call begins with a slash, so Retrofit
        // resolves it against the host root rather than after any path in the base URL.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .deleteDetailsReply(cid)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 删除动态。
     */
    public static Observable<BaseData> deleteDynamic(int did) {
        // did is sent under the did query parameter.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .deleteDynamics(did)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 添加预览数。
     */
    public static Observable<BaseData> addDynamicClick(int did) {
        // did is sent under the did query parameter.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .addDynamicClickNum(did)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 举报动态。
     */
    public static Observable<BaseData> reportDynamic(DynamicReportBody body) {
        // The report body is sent as the request body of a POST.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .reportDynamic(body)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 获取评论列表。
     */
    public static Observable<CommunityCommentListBean> fetchComments(int did, int order, int page, int size) {
        // order is passed through unchanged; its meaning is decided by the server.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getDetailsComment(did, order, page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 插入评论。
     */
    public static Observable<CommunityCommentItemBean> addComment(int did, String content) {
        // content is URL-encoded into the query string of a GET request rather than placed in a
        // body, and a null content is left out of the URL.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .addDetailsComment(did, content)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 回复评论。
     */
    public static Observable<CommentReplyItemBean> replyToComment(int did, String content) {
        // did is sent as the id query parameter, and content goes into the query string like
        // addComment's.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .replyDetailsComment(did, content)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 获取回复列表。
     */
    public static Observable<CommentReplyListBean> fetchCommentReplies(int cid, int order, int page, int size) {
        // cid, order, page and size are all passed through as query parameters with the same
        // names.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getReplysByComment(cid, order, page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 回复一则回复。
     */
    public static Observable<CommentReplyItemBean> replyToReply(
            int my,
            int replyId,
            String replyUid,
            String content) {
        // my is sent as id, while replyId and replyUid identify the reply being answered.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .replyDetailsReply(my, replyId, replyUid, content)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 打卡。
     */
    public static Observable<ClockData> fetchClock(int did) {
        // did is sent as the id query parameter. addClock below calls a different path with no
        // parameters at all.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .clock(did)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 动态详情视频打卡。
     */
    public static Observable<ClockData> addClock() {
        // Takes no arguments and sends a GET with an empty query string.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .addClock()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 动态详情视频播放次数。
     */
    public static Observable<BaseData> addPlayCount(int id) {
        // addPlayCount and addPlayNum call different endpoints, playVideo and addPlayNum, with the
        // same id parameter.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .playVideo(id)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 增加播放数。
     */
    public static Observable<BaseData> addPlayNum(int id) {
        // id is sent under the id query parameter of the addPlayNum path.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .addPlayNum(id)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 记录视频播放进度。
     */
    public static Observable<BaseData> saveVideoProgress(int did, int progress) {
        // progress is an int sent as is; its unit is not fixed here.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .saveVideoPalyProgress(did, progress)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 根据昵称搜索用户。
     */
    public static Observable<PersonalHomePageListBean> searchUsers(String name, int page, int size) {
        // name is sent as the name query parameter.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getUsersByNickName(name, page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 增加问题分享数。
     */
    public static Observable<QAndAShareBean> addQuestionShare(int id) {
        // The response is typed as QAndAShareBean rather than BaseData.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .addShareNum(id)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 查询问题的详细内容。
     */
    public static Observable<QAndABean> fetchQuestionDetail(int id) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getQuestionDetail(id)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 收藏问题。
     */
    public static Observable<BaseData> collectQuestion(int id) {
        // Only the question id is sent.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .giveCollect(id)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 获取已收藏的问题列表。
     */
    public static Observable<QAndAListBean> fetchCollectedQuestions(int page, int size) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getCollectQuestionList(page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 问答点赞。
     */
    public static Observable<BaseData> likeQuestion(int id, int type) {
        // type is passed through unchanged next to the question id.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .giveLike(id, type)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 按类型获取问题列表。
     */
    public static Observable<QAndAListBean> fetchQuestionsByType(int type, int page, int size) {
        // type is sent as the type query parameter together with paging.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getQuestionList(type, page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 加载顶部 Banner 数据。
     */
    public static Observable<QAndABannerBean> fetchHomeBanner(int type) {
        // type is sent as the version query parameter.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getHomeBanner(type)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 加载用户作品列表。
     */
    public static Observable<UserWorkBean> fetchUserWorks(String uid, int page, int size) {
        // uid is sent as the uid query parameter.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getUserOpus(uid, page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 获取问题类型列表。
     */
    public static Observable<QAndATagBean> fetchQuestionTypes() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getQuestionTypes()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 搜索问题。
     */
    public static Observable<QAndAListBean> searchQuestions(String name, int page, int size) {
        // name is sent as the content query parameter.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .searchQuestion(name, page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 提交问题。
     */
    public static Observable<BaseData> submitQuestionReport(QuestionReportBody body) {
        // The body is posted to the saveQuestion path.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .saveQuestion(body)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 话题订阅。
     */
    public static Observable<BaseData> subscribeTopic(int id) {
        // id is sent as the tid query parameter.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getTopicSubscribe(id)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 获取话题详情。
     */
    public static Observable<CommunityTopicDetailBean> fetchTopicDetail(int tid) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CommunityService.class)
                .getTopicDetails(tid)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 将多文件包装为 OkHttp 多文件表单体，无法识别类型时按 image/png 处理。
     */
    public static List<MultipartBody.Part> createMultipartParts(@NonNull final String paramsName, @NonNull final List<File> files) {
        // files must not be null, because size() is called at once. The list is pre-sized, and an
        // empty input yields an empty list.
        final List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // The type is looked up from the file's absolute path.
            final MediaFileUtil.MediaFileType fType = MediaFileUtil.getFileType(file.getAbsolutePath());
            // If the lookup returns null or an empty mimeType, image/png is used, so a file whose
            // kind is not recognized is labelled as PNG. OkHttp's file body reads the file when
            // the request is written, so the file must still exist until then.
            final RequestBody requestBody = RequestBody.create(MediaType.parse(fType != null && !TextUtils.isEmpty(fType.mimeType) ? fType.mimeType : "image/png"), file);
            // Every part shares paramsName, and each part uses the file's own name, without its
            // directory, as the filename.
            parts.add(MultipartBody.Part.createFormData(paramsName, file.getName(), requestBody));
        }
        return parts;
    }
}
