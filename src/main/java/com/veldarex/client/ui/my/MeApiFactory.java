/*
 * Wraps each MeService endpoint in a static method that returns an RxJava Observable. Every method
 * gets the Retrofit instance for BaseHttpUrl.BaseURL.baseUrl from ApiClient, creates a MeService
 * proxy, calls the endpoint and applies the shared RxSchedulers.ioMain() transformer. No request
 * is sent until a caller subscribes, since calls from Retrofit's RxJava adapter start on
 * subscription. Only uploadAvatar prepares its arguments, turning a file into multipart parts;
 * every other method passes its parameters straight through.
 */
package com.veldarex.client.ui.my;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.module.BaseDataT;
import com.client.ytkorean.library_base.module.UserDetailBean;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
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

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MeApiFactory {
    /**
     * The same four-step chain repeats in every method below, so a change to the base URL or the
     * scheduling has to be made in each one.
     */
    public static Observable<UserDetailBean> getUserDetail() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MeService.class)
                .getUserDetail()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<UserInfo> updatePersonWords(String personalWords) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MeService.class)
                .updatePersonWords(personalWords)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<UserInfo> updateSex(int sex) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MeService.class)
                .updateSex(sex)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<UserMessageCountBean> getPushCount(int type) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MeService.class)
                .getPushCount(type)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<UserInfo> updateAge(int age) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MeService.class)
                .updateAge(age)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<UserInfo> updateUserConfig(int isOpen) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MeService.class)
                .updateUserConfig(isOpen)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> updateNickName(String nickName) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MeService.class)
                .updateNickName(nickName)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> updateStatus(int status) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MeService.class)
                .updateStatus(status)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Argument order here is pageSize, then page, the reverse of getSystemMessages and
     * getDynamicInfo. Both values are forwarded by position, so swapping them at a call site
     * silently fetches the wrong page.
     */
    public static Observable<UserRecordBean> getUserWorks(int pageSize, int page) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MeService.class)
                .getUserWorks(pageSize, page)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * pageSize reaches the server as the perPage query value, while type and parentType are
     * forwarded unchanged.
     */
    public static Observable<UserMessageData> getPushMessages(int pageSize, int page, int type, int parentType) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MeService.class)
                .getPushMessages(pageSize, page, type, parentType)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The count arrives wrapped in BaseDataT, so callers must unwrap it instead of receiving a
     * bare Integer.
     */
    public static Observable<BaseDataT<Integer>> getUserWorkCount() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MeService.class)
                .getUserWorkCount()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> logoutUser() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MeService.class)
                .logoutUser()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * id is substituted into the URL path, not sent as a query value.
     */
    public static Observable<BaseData> deleteUserWork(int id) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MeService.class)
                .deleteUserWork(id)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Here page comes before pageSize, e.g. getSystemMessages(2, 20) asks for page 2 with size 20.
     */
    public static Observable<SysNotifyBean> getSystemMessages(int page, int pageSize) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MeService.class)
                .getSystemMessages(page, pageSize)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Uploads avatarFile as a single multipart form part named file, carrying the file's own name
     * as its filename.
     */
    public static Observable<UserInfo> uploadAvatar(File avatarFile) {
        // OkHttp reads the file when the request body is written, not here, so the file must still
        // exist when the Observable is subscribed.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), avatarFile);
        // Building a MultipartBody and taking its parts gives each part its Content-Disposition
        // header, so the @Multipart endpoint can take the list as it is.
        List<MultipartBody.Part> parts = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", avatarFile.getName(),
                        requestBody)
                .build().parts();
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MeService.class)
                .uploadAvatar(parts)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The whole int array is the request body, serialized by the converter set on ApiClient's
     * Retrofit. An empty array is sent as it is, with no check.
     */
    public static Observable<BaseData> readMessages(int[] ids) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MeService.class)
                .readMessages(ids)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * msg and type are forwarded as query values even though the endpoint is a POST.
     */
    public static Observable<OnlineTransBean> translateKorean(String msg, int type) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MeService.class)
                .translateKorean(msg, type)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Same page-then-pageSize order as getSystemMessages.
     */
    public static Observable<CommunityDynamicNotifyBean> getDynamicInfo(int page, int pageSize) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MeService.class)
                .getDynamicInfo(page, pageSize)
                .compose(RxSchedulers.ioMain());
    }
    public static Observable<BaseData> sendFeedback(String content, String contact) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MeService.class)
                .sendFeedback(content, contact)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The Members object becomes the request body, converted the same way as the array in
     * readMessages.
     */
    public static Observable<VipCodeResult> updateVipCode(Members code) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MeService.class)
                .updateVipCode(code)
                .compose(RxSchedulers.ioMain());
    }

}
