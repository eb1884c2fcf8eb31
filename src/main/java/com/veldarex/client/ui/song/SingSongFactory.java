/*
 * Wraps the song endpoints as RxJava Observables. Each method builds a Retrofit client for the
 * base URL from ApiClient, creates a SingSongService from it, and returns that call composed with
 * RxSchedulers.ioMain, leaving the subscription to the caller. No state is kept between calls.
 */
package com.veldarex.client.ui.song;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.veldarex.client.module.song.SearchSongDataBean;
import com.veldarex.client.module.song.SongDataBean;

import io.reactivex.Observable;
import retrofit2.Retrofit;

public class SingSongFactory {

    /**
     * role and type are passed on unchanged, and the response is typed only as BaseData.
     */
    public static Observable<BaseData> fetchSongList(String role, String type) {
        Retrofit retrofit = ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl);
        SingSongService service = retrofit.create(SingSongService.class);
        return service.fetchSongList(role, type).compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> fetchSongBySection(int sceneId) {
        Retrofit retrofit = ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl);
        SingSongService service = retrofit.create(SingSongService.class);
        return service.fetchSongBySection(sceneId).compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> fetchSongProgress(int korSongId) {
        Retrofit retrofit = ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl);
        SingSongService service = retrofit.create(SingSongService.class);
        return service.fetchSongProgress(korSongId).compose(RxSchedulers.ioMain());
    }

    /**
     * Unlike most of these methods, this result is typed as SongDataBean, the type showSongDetail
     * takes; page and size go straight through.
     */
    public static Observable<SongDataBean> fetchSongPage(int page, int size) {
        Retrofit retrofit = ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl);
        SingSongService service = retrofit.create(SingSongService.class);
        return service.fetchSongPage(page, size).compose(RxSchedulers.ioMain());
    }

    /**
     * keyWord is forwarded without any checks.
     */
    public static Observable<SearchSongDataBean> searchSongs(String keyWord) {
        Retrofit retrofit = ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl);
        SingSongService service = retrofit.create(SingSongService.class);
        return service.searchSongs(keyWord).compose(RxSchedulers.ioMain());
    }
}
