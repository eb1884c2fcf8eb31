/*
 * Gson model of the count answer: BaseDataT carries the envelope and DataBean the figures, all
 * read-only through getters.
 */
package com.veldarex.client.module.user;

import com.client.ytkorean.library_base.module.BaseDataT;

/**
 * The user's message counts: all unread, and per kind (comments, likes, system notices) the total
 * and the unread part.
 */
public class UserMessageCountBean extends BaseDataT<UserMessageCountBean.DataBean> {

    public static class DataBean {
        /**
         * all is taken as sent, not summed here from the other counts. system is a single count,
         * and systemMessage is a text beside it.
         */
        public int all;
        public int comment;
        public int allComment;
        public int like;
        public int allLike;
        public int system;
        public String systemMessage;

        public int getAll() {
            return all;
        }

        public int getComment() {
            return comment;
        }

        public int getAllComment() {
            return allComment;
        }

        public int getLike() {
            return like;
        }

        public int getAllLike() {
            return allLike;
        }

        public int getSystem() {
            return system;
        }

        public String getSystemMessage() {
            return systemMessage;
        }
    }
}
