/*
 * Parses one page of comments on a knowledge group into a list of DataBean, with msg beside it and
 * no code field. Keys are mapped by explicit SerializedName names. KnowCommentBackData reuses this
 * DataBean for the reply to a posted comment, so changing it changes both.
 */
package com.veldarex.client.module.knowledgecircle;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the comments on a knowledge group, oldest id first.
 */
public class KnowCommentListData {

    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("id")
        public int id;
        @SerializedName("content")
        public String content;
        @SerializedName("userIcon")
        public String userIcon;
        @SerializedName("userNickName")
        public String userNickName;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserNickName() {
            return userNickName;
        }
    }
}
