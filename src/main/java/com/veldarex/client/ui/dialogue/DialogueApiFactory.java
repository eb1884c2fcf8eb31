/*
 * Provides static entry points for the dialogue feature's network calls. Each method builds a
 * Retrofit client for BaseHttpUrl.BaseURL.baseUrl through ApiClient, creates a DialogueService
 * proxy and invokes one endpoint. It then applies the shared RxSchedulers.ioMain transformer and
 * returns the Observable. Nothing is sent until a caller subscribes, and every call builds its
 * service proxy anew.
 */
package com.veldarex.client.ui.dialogue;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.veldarex.client.module.dialogue.DialogueDetailBean;
import com.veldarex.client.module.dialogue.DialogueIndexBean;
import com.veldarex.client.module.dialogue.DialogueListBean;
import com.veldarex.client.module.dialogue.FinishDialogBean;
import com.veldarex.client.module.dialogue.KnowledgeListBean;
import com.veldarex.client.module.dialogue.PointMapBean;
import com.veldarex.client.module.dialogue.StationListBean;

import io.reactivex.Observable;

public class DialogueApiFactory {

    /**
     * Maps to the service's saveBoxInfo endpoint, keyed by the point id; the FinishDialogBean
     * reply is what that endpoint returns.
     */
    public static Observable<FinishDialogBean> finishDialogue(int pointId) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(DialogueService.class)
                .saveBoxInfo(pointId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Pairs getBookData with the getDialogueIndex endpoint. getIndexData further down pairs with
     * getAllBooks, so check the return type rather than the method name when choosing between
     * them.
     */
    public static Observable<DialogueIndexBean> getBookData() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(DialogueService.class)
                .getDialogueIndex()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<KnowledgeListBean> getKnowledgeList(int idolId) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(DialogueService.class)
                .findKnowledgeWords(idolId)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<PointMapBean> getPointMap(int idolId) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(DialogueService.class)
                .getPaths(idolId)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<StationListBean> getStationList(int pathId) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(DialogueService.class)
                .getSectionsByPath(pathId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Sends the recording's uri, sentence id and audio length exactly as given; the reply is only
     * the plain BaseData type.
     */
    public static Observable<BaseData> uploadRecord(String uri, int sentenceId, int audioLength) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(DialogueService.class)
                .saveRecord(uri, sentenceId, audioLength)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 获取对话课程列表
     */
    public static Observable<DialogueListBean> getDialogueList(int pointId) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(DialogueService.class)
                .getDialogueInfo(pointId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Pairs getIndexData with getAllBooks. Its DialogueDetailBean carries the dialogue, song and
     * book sections that DialogueIndexActivity.showIndexData reads.
     */
    public static Observable<DialogueDetailBean> getIndexData() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(DialogueService.class)
                .getAllBooks()
                .compose(RxSchedulers.ioMain());
    }
}
