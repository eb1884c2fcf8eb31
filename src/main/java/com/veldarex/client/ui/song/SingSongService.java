package com.veldarex.client.ui.song;

import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.song.SearchSongDataBean;
import com.veldarex.client.module.song.SongDataBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The song paths: the song list by page, a search by keyword, the wished song, and the section a
 * user sings.
 */
public interface SingSongService {

    @GET("api/korSong/addWishSong")
    Observable<BaseData> fetchSongList(@Query("songName") String songName, @Query("singer") String singer);

    @GET("api/korSong/submitSection")
    Observable<BaseData> fetchSongBySection(@Query("sectionId") int sectionId);

    @GET("api/korSong/singSection")
    Observable<BaseData> fetchSongProgress(@Query("sectionId") int sectionId);

    @GET("api/korSong/getSongList")
    Observable<SongDataBean> fetchSongPage(@Query("page") int page, @Query("size") int size);

    @GET("api/korSong/searchSong")
    Observable<SearchSongDataBean> searchSongs(@Query("keyWord") String keyWord);
}
