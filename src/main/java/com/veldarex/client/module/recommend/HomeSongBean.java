package com.veldarex.client.module.recommend;

/**
 * An answer of the home page's SongBean row (the home tab reads its data).
 */
public class HomeSongBean {

    public int code;
    public String msg;

    public String getMsg() {
        return msg;
    }
}
