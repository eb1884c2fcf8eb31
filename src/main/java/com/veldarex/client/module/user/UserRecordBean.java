/*
 * Gson model of one page of works: BaseDataT supplies the envelope and a list of DataBean is its
 * payload, each entry read-only through getters.
 */
package com.veldarex.client.module.user;

import com.client.ytkorean.library_base.module.BaseDataT;

import java.util.List;

/**
 * A page of the user's dubbing works.
 */
public class UserRecordBean extends BaseDataT<List<UserRecordBean.DataBean>> {

    public static class DataBean {
        public int id;
        public String title;
        public String userVideoUrl;
        /**
         * commentCount and playNum are ints and default to 0 when the JSON omits them; createTime
         * is a long.
         */
        public int commentCount;
        public int playNum;
        public long createTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUserVideoUrl() {
            return userVideoUrl;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getPlayNum() {
            return playNum;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
