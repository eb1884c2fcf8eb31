package com.veldarex.client.ui.knowledgecircle;

import com.veldarex.client.module.knowledgecircle.KnowCommentBackData;
import com.veldarex.client.module.knowledgecircle.KnowCommentListData;
import com.veldarex.client.module.knowledgecircle.KnowledgeCircleData;
import com.veldarex.client.module.netBody.KnowCommentBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface of the knowledge circle. Paths are relative and resolve against the client's
 * base URL.
 */
public interface KnowledgeCircleService {
    @GET("api/dataGroup/list")
    Observable<KnowledgeCircleData> getDataGroups(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * lastId is the id of the last comment already shown (0 for the first page).
     */
    @GET("api/dataGroup/comments")
    Observable<KnowCommentListData> getCommentList(@Query("groupId") int groupId, @Query("lastId") int lastId, @Query("pageSize") int pageSize);

    @POST("api/dataGroup/addComment")
    Observable<KnowCommentBackData> addComment(@Body KnowCommentBody body);
}
