/*
 * Carries one response of system courses: the inherited envelope and a list of rows, each holding
 * an id, a separate leessonId, a name, a description and a cover image.
 */
package com.client.ytkorean.netschool.module.center;

import com.client.ytkorean.library_base.module.BaseData;

import java.util.List;

/** The system (learn) courses of one tag. */
public class AllCourseLearnBean extends BaseData {
    /**
     * Left null unless the response fills it, so a reader checks it before looping.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public long id;
        public long leessonId;
        public String name;
        public String desc;
        public String coverImg;

        public long getId() {
            return id;
        }

        public long getLeessonId() {
            return leessonId;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getCoverImg() {
            return coverImg;
        }
    }
}
