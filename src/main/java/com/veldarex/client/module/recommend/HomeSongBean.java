package com.veldarex.client.module.recommend;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A song of the home feed and the dialogue index. The same class reads the envelope of the song
 * list (msg and data) and each song in it.
 */
public class HomeSongBean {

    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public List<HomeSongBean> data;

    @SerializedName("sectionId")
    public int sectionId;
    @SerializedName("name")
    public String name;
    @SerializedName("title")
    public String title;
    /**
     * Text; an empty value reads as 0.
     */
    @SerializedName("exerciseNum")
    public String exerciseNum;
    @SerializedName("img")
    public String img;
    @SerializedName("userIcons")
    public String[] userIcons;

    public String getMsg() {
        return msg;
    }

    public List<HomeSongBean> getData() {
        return data;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getExerciseNum() {
        return exerciseNum;
    }

    public String getImg() {
        return img;
    }

    public String[] getUserIcons() {
        return userIcons;
    }
}
