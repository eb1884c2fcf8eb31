/*
 * Builds the knowledge circle requests. Each method creates the service from the shared client at
 * the base URL, calls one endpoint and composes RxSchedulers.ioMain(), so presenters subscribe to
 * the result directly without setting threads.
 */
package com.veldarex.client.ui.knowledgecircle;

import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.veldarex.client.module.knowledgecircle.KnowCommentBackData;
import com.veldarex.client.module.knowledgecircle.KnowCommentListData;
import com.veldarex.client.module.knowledgecircle.KnowledgeCircleData;
import com.veldarex.client.module.netBody.KnowCommentBody;

import io.reactivex.Observable;

public class KnowledgeCircleApiFactory {

    public static Observable<KnowledgeCircleData> getDataGroups(int page, int pageSize) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(KnowledgeCircleService.class)
                .getDataGroups(page, pageSize)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The arguments go through unchanged as query parameters; the factory applies no default for
     * lastId or pageSize.
     */
    public static Observable<KnowCommentListData> getCommentList(int groupId, int lastId, int pageSize) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(KnowledgeCircleService.class)
                .getCommentList(groupId, lastId, pageSize)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Wraps the text and the group id in a KnowCommentBody, which Retrofit sends as the request
     * body of the POST.
     */
    public static Observable<KnowCommentBackData> addComment(String content, int groupId) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(KnowledgeCircleService.class)
                .addComment(new KnowCommentBody(content, groupId))
                .compose(RxSchedulers.ioMain());
    }
}
