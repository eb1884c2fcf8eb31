/*
 * Holds recommended groups. Each group has a tag id, a name and a list of sub-lists, and each
 * sub-list holds videos that carry an id, a sectionId and a title. A reader walks data, then each
 * group's list, then each entry's videos field.
 */
package com.client.ytkorean.netschool.module.center;

import com.client.ytkorean.library_base.module.BaseData;

import java.util.List;

/** The recommended courses: groups of videos. */
public class CourseRecommendBean extends BaseData {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** The course tag the group recommends. */
        public int id;
        public String name;
        public List<DataSubBean> list;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<DataSubBean> getList() {
            return list;
        }

        public static class DataSubBean {
            /**
             * This level has no getter, so the field is read directly; it is null until the
             * response fills it.
             */
            public List<VideoBean> videos;

            public static class VideoBean {
                public long id;
                public long sectionId;
                public String title;

                public String getTitle() {
                    return title;
                }

                public long getId() {
                    return id;
                }

                public long getSectionId() {
                    return sectionId;
                }
            }
        }
    }
}
