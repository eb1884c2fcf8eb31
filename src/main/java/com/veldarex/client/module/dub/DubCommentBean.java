/*
 * Parses a page of comments on a dubbed work. Each comment has its text, like count and like
 * state, time, author and, for replies, the comment it answers. The like count and state have
 * setters, so a row can be changed in place, and the whole list can be replaced. The JSON keys are
 * the field names, since there are no SerializedName annotations.
 */
package com.veldarex.client.module.dub;

import java.util.List;

/**
 * A page of a work's comments.
 */
public class DubCommentBean {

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
        public String content;
        public int likeNum;
        /**
         * Because the boolean field is named isLike, its getter is isIsLike and its setter is
         * setIsLike. Renaming the field also changes the JSON key it reads.
         */
        public boolean isLike;
        public long createTime;
        public UserBean user;
        /**
         * parentComment reuses UserBean for the author of the comment being answered.
         */
        public ParentCommentBean parentComment;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public UserBean getUser() {
            return user;
        }

        public ParentCommentBean getParentComment() {
            return parentComment;
        }

        public static class UserBean {
            public int id;
            public String icon;
            public String nickName;

            public String getIcon() {
                return icon;
            }

            public String getNickName() {
                return nickName;
            }
        }

        public static class ParentCommentBean {
            public String content;
            public UserBean user;

            public String getContent() {
                return content;
            }

            public UserBean getUser() {
                return user;
            }
        }
    }
}
