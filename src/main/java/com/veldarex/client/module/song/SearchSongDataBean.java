/*
 * Wraps msg and the found songs, shaped as SongDetailDataBean like the song list's own entries.
 */
package com.veldarex.client.module.song;

import java.util.List;

/**
 * The songs a search found.
 */
public class SearchSongDataBean {
    public String msg;
    public List<SongDetailDataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<SongDetailDataBean> getData() {
        return data;
    }
}
