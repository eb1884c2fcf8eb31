/*
 * Parses a page of the parts (clips) of one series. Each part has its cover, video address, title,
 * length, a count of users' works, its roles and its labels. The keys match the field names, and
 * data can be replaced through its setter.
 */
package com.veldarex.client.module.dub;

import java.util.List;

/**
 * A page of the clips (parts) of one series.
 */
public class DubFailarmyDetailListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public int id;
        public String coverImageUrl;
        public String videoUrl;
        public String title;
        /**
         * videoTime is read as a double, so a length such as 12.5 keeps its fraction.
         */
        public double videoTime;
        public int userWorkCount;
        public List<VideoRolesBean> videoRoles;
        public List<VideoLabelsBean> videoLabels;

        public int getId() {
            return id;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getTitle() {
            return title;
        }

        public double getVideoTime() {
            return videoTime;
        }

        public int getUserWorkCount() {
            return userWorkCount;
        }

        public List<VideoRolesBean> getVideoRoles() {
            return videoRoles;
        }

        public List<VideoLabelsBean> getVideoLabels() {
            return videoLabels;
        }

        /**
         * Labels expose only their name; their id is parsed but has no getter.
         */
        public static class VideoLabelsBean {
            public int id;
            public String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Each role exposes its name and an int sex code; its id is parsed but has no getter.
         */
        public static class VideoRolesBean {
            public int id;
            public String roleName;
            public int sex;

            public String getRoleName() {
                return roleName;
            }

            public int getSex() {
                return sex;
            }
        }
    }
}
