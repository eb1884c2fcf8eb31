package com.veldarex.client.module.recommend;

import java.util.List;

/**
 * A song of the home feed's song section: the section it opens, name, singer (title), cover, how
 * many practised it and some of their avatars. The answer's data is the list of songs.
 */
public class HomeSongBean {
    public String msg;
    public List<HomeSongBean> data;
    public int sectionId;
    public String name;
    public String title;
    public String exerciseNum;
    public String img;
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
