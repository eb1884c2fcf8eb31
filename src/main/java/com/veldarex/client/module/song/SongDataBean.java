package com.veldarex.client.module.song;

import java.util.List;

/**
 * A page of the song list: the answer's data holds the header (cover, newest song, popularity,
 * lead role, the section last sung) and the page's songs.
 */
public class SongDataBean {
    public String msg;
    public SongDataBean data;
    public String lastIngText;
    public int lastIngSectionId = -1;
    public String backImg;
    public String updateName;
    public int populNum;
    public String role;
    public List<SongDetailDataBean> songPath;

    public String getMsg() {
        return msg;
    }

    public SongDataBean getData() {
        return data;
    }

    public String getLastIngText() {
        return lastIngText;
    }

    public int getLastIngSectionId() {
        return lastIngSectionId;
    }

    public String getBackImg() {
        return backImg;
    }

    public String getUpdateName() {
        return updateName;
    }

    public int getPopulNum() {
        return populNum;
    }

    public String getRole() {
        return role;
    }

    public List<SongDetailDataBean> getSongPath() {
        return songPath;
    }
}
