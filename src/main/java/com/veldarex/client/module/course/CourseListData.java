/*
 * Parses one page of public classes: BaseData's envelope, whose data wraps a list of ListBean
 * entries. Each entry holds what a class card and its player show: title, cover title and picture,
 * video address, author and a viewer count.
 */
package com.veldarex.client.module.course;

import com.client.ytkorean.library_base.module.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the public classes (api/course/list). A class is handed to the public classes
 * screen as its "videoData" extra, so the classes are Serializable.
 */
public class CourseListData extends BaseData {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Every field of ListBean must stay Serializable (String and int are), because the whole
         * entry is written out when it is passed as an extra. Adding a non-serializable field
         * would make that write fail.
         */
        public static class ListBean implements Serializable {
            public int id;
            public String title;
            public String coverTitle;
            public String coverUrl;
            public String videoUrl;
            public String author;
            public int peopleCount;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverTitle() {
                return coverTitle;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getAuthor() {
                return author;
            }

            public int getPeopleCount() {
                return peopleCount;
            }
        }
    }
}
