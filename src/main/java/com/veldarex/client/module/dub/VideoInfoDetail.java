/*
 * Maps a single video's detail response: code and msg beside a DataBean that describes one video
 * with its cover and video URLs, title, times, isHot and isNew values, labels and roles. Fields
 * carry no annotations, so response keys must match the field names. The roles list reuses the
 * VideoRoles type from PopularVideoBean, so role entries parsed here have the same type the
 * recommend module's beans use. VideoRolesBean, nested here, is a separate shape that adds
 * groupRoleIds. The outer class and both nested classes implement Serializable.
 */
package com.veldarex.client.module.dub;

import com.veldarex.client.module.recommend.PopularVideoBean;

import java.io.Serializable;
import java.util.List;

public class VideoInfoDetail implements Serializable{

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Java serialization of this bean also serializes both lists and their elements. For that to
     * work, PopularVideoBean's VideoRoles type has to be Serializable as well.
     */
    public static class DataBean implements Serializable{

        public String coverImageUrl;
        /**
         * createTime and updateTime are long, so values past the int limit of 2147483647 fit; no
         * unit is set here.
         */
        public long createTime;
        public int id;
        /**
         * isHot and isNew are ints, so the response must carry numbers for them; a JSON true or
         * false cannot be mapped into an int field.
         */
        public int isHot;
        public int isNew;
        public int jvctId;
        public int playId;
        public String title;
        public long updateTime;
        /**
         * Held as a double, so fractional lengths are kept; nothing compares it with any
         * subtitle's end time.
         */
        public double videoTime;
        public String videoUrl;
        /**
         * Stays null when the key is absent; unlike ExamListBean's getExamDetail, the getters here
         * do not replace null with an empty list.
         */
        public List<VideoLabelsBean> videoLabels;
        public List<PopularVideoBean.DataBean.VideoUserWorksBean.VideoRoles> videoRoles;

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getIsHot() {
            return isHot;
        }

        public int getIsNew() {
            return isNew;
        }

        public int getJvctId() {
            return jvctId;
        }

        public int getPlayId() {
            return playId;
        }

        public String getTitle() {
            return title;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public double getVideoTime() {
            return videoTime;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public List<VideoLabelsBean> getVideoLabels() {
            return videoLabels;
        }

        public List<PopularVideoBean.DataBean.VideoUserWorksBean.VideoRoles> getVideoRoles() {
            return videoRoles;
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public void setJvctId(int jvctId) {
            this.jvctId = jvctId;
        }

        public void setPlayId(int playId) {
            this.playId = playId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setVideoTime(double videoTime) {
            this.videoTime = videoTime;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setVideoLabels(List<VideoLabelsBean> videoLabels) {
            this.videoLabels = videoLabels;
        }

        public void setVideoRoles(List<PopularVideoBean.DataBean.VideoUserWorksBean.VideoRoles> videoRoles) {
            this.videoRoles = videoRoles;
        }

        /**
         * A label attached to the video; its createTime and id are its own, separate from the
         * video's.
         */
        public static class VideoLabelsBean implements Serializable{

            public long createTime;
            public int id;
            public String name;

            public long getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Role shape with the same six fields as DubSubtitleBean's VideoRole, plus groupRoleIds.
         * The videoRoles list above holds PopularVideoBean's type instead, so changing this class
         * does not change how that list is parsed.
         */
        public static class VideoRolesBean implements Serializable{

            public String erasureAudioUrl;
            public int id;
            public int isGroup;
            public String roleName;
            public int sex;
            public int videoId;
            /**
             * Uses boxed Integer elements, as generics require. An element may be null if the JSON
             * array holds null, and unboxing that into an int throws a NullPointerException.
             */
            public List<Integer> groupRoleIds;

            public String getErasureAudioUrl() {
                return erasureAudioUrl;
            }

            public int getId() {
                return id;
            }

            public int getIsGroup() {
                return isGroup;
            }

            public String getRoleName() {
                return roleName;
            }

            public int getSex() {
                return sex;
            }

            public int getVideoId() {
                return videoId;
            }

            public List<Integer> getGroupRoleIds() {
                return groupRoleIds;
            }

            public void setErasureAudioUrl(String erasureAudioUrl) {
                this.erasureAudioUrl = erasureAudioUrl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsGroup(int isGroup) {
                this.isGroup = isGroup;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setVideoId(int videoId) {
                this.videoId = videoId;
            }

            public void setGroupRoleIds(List<Integer> groupRoleIds) {
                this.groupRoleIds = groupRoleIds;
            }
        }
    }
}
