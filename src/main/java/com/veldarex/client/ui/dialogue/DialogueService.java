/*
 * Declares the Retrofit GET endpoints of the dialogue feature, and each returns an RxJava
 * Observable of a response bean. Ids are sent as query parameters. For example,
 * getSectionsByPath(7) requests api/dialogue/getSectionByPathId?pathId=7 relative to the Retrofit
 * base URL.
 */
package com.veldarex.client.ui.dialogue;

import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.dialogue.DialogueDetailBean;
import com.veldarex.client.module.dialogue.DialogueIndexBean;
import com.veldarex.client.module.dialogue.DialogueListBean;
import com.veldarex.client.module.dialogue.FinishDialogBean;
import com.veldarex.client.module.dialogue.KnowledgeListBean;
import com.veldarex.client.module.dialogue.PointMapBean;
import com.veldarex.client.module.dialogue.StationListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DialogueService {
    @GET("api/dialogue/roots")
    Observable<DialogueIndexBean> getDialogueIndex();

    @GET("api/book/getAllData")
    Observable<DialogueDetailBean> getAllBooks();

    @GET("api/dialogue/getPaths")
    Observable<PointMapBean> getPaths(@Query("type") int type);

    @GET("api/dialogue/getSectionByPathId")
    Observable<StationListBean> getSectionsByPath(@Query("pathId") int pathId);

    @GET("api/knowledgeWord/findWord")
    Observable<KnowledgeListBean> findKnowledgeWords(@Query("sectionId") int sectionId);

    @GET("api/dialogue/getInfo")
    Observable<DialogueListBean> getDialogueInfo(@Query("sectionId") int sectionId);

    /**
     * Saving also uses GET, so every saved value travels in the URL query.
     */
    @GET("api/dialogue/saveBoxInfoByUser")
    Observable<FinishDialogBean> saveBoxInfo(@Query("sectionId") int sectionId);

    /**
     * recordAudio carries a URL string. Retrofit URL-encodes query values, so characters such as &
     * or spaces in it are escaped.
     */
    @GET("api/dialogue/saveRecord")
    Observable<BaseData> saveRecord(@Query("recordAudio") String recordAudioUrl, @Query("boxId") int boxId, @Query("sectionId") int sectionId);
}
