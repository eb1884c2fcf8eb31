/*
 * Has the same three-level shape as the interest audition bean (data, then tabs, then videos), but
 * a video here keeps only its title and cover image. The outer levels have no getters and are read
 * through their public fields.
 */
package com.client.ytkorean.netschool.module.center;

import com.client.ytkorean.library_base.module.BaseData;

import java.util.List;

/** The open courses one may audition, by tab. */
public class CourseAuditionOpenBean extends BaseData {
    public DataBean data;

    public static class DataBean {
        public List<DataSubBean> list;

        public static class DataSubBean {
            public String tab;
            public List<VideoBean> videos;

            public String getTab() {
                return tab;
            }

            public static class VideoBean {
                public String title;
                public String videoImg;

                public String getTitle() {
                    return title;
                }

                public String getVideoImg() {
                    return videoImg;
                }
            }
        }
    }
}
