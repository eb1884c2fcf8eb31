package com.veldarex.client.module.recommend;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The TOPIK book row of the home feed: the book, its title and description, how many practised
 * it, and the sections it lists. The answer's data is the row itself; in the feed it is item type
 * 5.
 */
public class HomeBookBean implements MultiItemEntity {
    public String msg;
    public HomeBookBean data;
    public int bookId;
    public String title;
    public String desc;
    public String exerciseNum;
    public List<HomeBookSubBean> bookList;

    public String getMsg() {
        return msg;
    }

    public HomeBookBean getData() {
        return data;
    }

    public int getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getExerciseNum() {
        return exerciseNum;
    }

    public List<HomeBookSubBean> getBookList() {
        return bookList;
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
