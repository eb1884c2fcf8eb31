/*
 * Holds one response of interest courses: the inherited envelope plus a list of rows, each row
 * giving an id, a separate leessonId, a display name and a cover image.
 */
package com.client.ytkorean.netschool.module.center;

import com.client.ytkorean.library_base.module.BaseData;

import java.util.List;

/** The interest courses of one tag. */
public class AllCourseInterestBean extends BaseData {
    /**
     * Stays null unless the response fills it, so callers check it before looping.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public long id;
        public long leessonId;
        public String leessonName;
        public String coverImg;

        public long getId() {
            return id;
        }

        public long getLeessonId() {
            return leessonId;
        }

        public String getLeessonName() {
            return leessonName;
        }

        public String getCoverImg() {
            return coverImg;
        }
    }
}
