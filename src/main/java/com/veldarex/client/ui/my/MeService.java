/*
 * Declares the Retrofit endpoints that MeApiFactory calls for the user's profile, works, messages,
 * feedback, translation and member code. Every method returns an RxJava Observable. Most
 * parameters travel as @Query values, on POST endpoints as well, with @Path, @Part and @Body used
 * by a few. Paths are resolved against the base URL that MeApiFactory gives to Retrofit.
 */
package com.veldarex.client.ui.my;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.module.BaseDataT;
import com.client.ytkorean.library_base.module.UserDetailBean;
import com.veldarex.client.module.OnlineTransBean;
import com.veldarex.client.module.community.CommunityDynamicNotifyBean;
import com.veldarex.client.module.my.Members;
import com.veldarex.client.module.my.SysNotifyBean;
import com.veldarex.client.module.my.VipCodeResult;
import com.veldarex.client.module.user.UserInfo;
import com.veldarex.client.module.user.UserMessageCountBean;
import com.veldarex.client.module.user.UserMessageData;
import com.veldarex.client.module.user.UserRecordBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MeService {
    @GET("api/auth/getUser")
    Observable<UserDetailBean> getUserDetail();

    /**
     * The leading slash makes Retrofit resolve this path from the host root. The other paths have
     * no leading slash and resolve relative to the base URL's own path, so the two differ whenever
     * that base URL has a path segment.
     */
    @GET("/api/userhome/updatePersonWords")
    Observable<UserInfo> updatePersonWords(@Query("personWords") String text);

    @GET("api/user/updateUserSex")
    Observable<UserInfo> updateSex(@Query("sex") int sex);

    @GET("api/user/getPushCount")
    Observable<UserMessageCountBean> getPushCount(@Query("type") int type);

    @GET("api/userhome/updateAge")
    Observable<UserInfo> updateAge(@Query("age") int age);

    @GET("api/user/updUserConfig")
    Observable<UserInfo> updateUserConfig(@Query("open") int open);

    /**
     * Shares its path with uploadAvatar: this method sends only the nikeName query value, and the
     * other sends only multipart parts.
     */
    @POST("api/user/updateImageAndNikeName")
    Observable<BaseData> updateNickName(@Query("nikeName") String nikeName);

    @GET("api/user/updateStatus")
    Observable<BaseData> updateStatus(@Query("id") int id);

    /**
     * pageSize goes out under the query name size.
     */
    @GET("api/videoUserWork/userList")
    Observable<UserRecordBean> getUserWorks(@Query("size") int pageSize, @Query("page") int page);

    /**
     * The query names differ from the Java names: pageSize is sent as perPage.
     */
    @GET("api/user/getPushMessage")
    Observable<UserMessageData> getPushMessages(@Query("perPage") int pageSize, @Query("page") int page, @Query("type") int type, @Query("parentType") int parentType);

    @GET("api/videoUserWork/userWorkCount")
    Observable<BaseDataT<Integer>> getUserWorkCount();

    @GET("api/user/logoutUser")
    Observable<BaseData> logoutUser();

    /**
     * {id} in the path is replaced by the argument, so deleting work 42 requests
     * api/videoUserWork/del/42.
     */
    @GET("api/videoUserWork/del/{id}")
    Observable<BaseData> deleteUserWork(@Path("id") int id);

    /**
     * As in getUserWorks, pageSize is sent under the query name size.
     */
    @GET("api/user/getSystemMessage")
    Observable<SysNotifyBean> getSystemMessages(@Query("page") int page, @Query("size") int pageSize);

    @Multipart
    @POST("api/user/updateImageAndNikeName")
    Observable<UserInfo> uploadAvatar(@Part List<MultipartBody.Part> partList);

    @POST("api/user/readMessage")
    Observable<BaseData> readMessages(@Body int[] ids);

    @POST("api/knowledgeWord/KorTrans")
    Observable<OnlineTransBean> translateKorean(@Query("content") String msg, @Query("type") int type);

    @GET("api/user/dynamicInfo")
    Observable<CommunityDynamicNotifyBean> getDynamicInfo(@Query("page") int page, @Query("size") int pageSize);

    /**
     * The user's feedback and, optionally, how to reach them.
     */
    @POST("api/user/feedback")
    Observable<BaseData> sendFeedback(@Query("content") String content, @Query("contact") String contact);

    /**
     * The Members argument is serialized whole as the POST body.
     */
    @POST("api/members/updateCode")
    Observable<VipCodeResult> updateVipCode(@Body Members code);

}
