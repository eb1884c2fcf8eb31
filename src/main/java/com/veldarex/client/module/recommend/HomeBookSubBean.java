/*
 * Read-only data holder filled by Gson; entries arrive inside HomeBookBean.bookList, so the book
 * row reaches each section through getBookList().
 */
package com.veldarex.client.module.recommend;

/**
 * One section the home feed's TOPIK book row lists.
 */
public class HomeBookSubBean {
    public int sectionId;
    public String title;
    public String name;
    public String desc;
    public String img;

    public int getSectionId() {
        return sectionId;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }
}
