/*
 * One class serves both levels: the outer object uses msg and data, and each element of data is a
 * unit read through id, title and sections. BookSections gives each section an id and a title.
 */
package com.veldarex.client.module.yanshi.book;

import java.util.List;

/**
 * A book's units: the answer's data is the list of units, each with its sections.
 */
public class BookPathBean {
    public String msg;
    public List<BookPathBean> data;
    public int id;
    public String title;
    public List<BookSections> sections;

    public String getMsg() {
        return msg;
    }

    public List<BookPathBean> getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<BookSections> getSections() {
        return sections;
    }

    public static class BookSections {
        public int id;
        public String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
