/*
 * Models one comment on a post as Gson reads it: ids, text, a time, the author, a like flag and
 * count, a reply count, a member flag and a list of replies as CommentReplyBean. It is
 * Serializable along with its reply beans, so a comment can be stored or passed on with its
 * replies attached. isZan() turns the raw like flag into a boolean.
 */
package com.veldarex.client.module.community;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * use ：评论实体类
 */
public class CommunityCommentBean implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("did")
    public int did;
    @SerializedName("content")
    public String content;
    @SerializedName("createTime")
    public long time;
    /**
     * Only the "uid" key fills this field, while CommentReplyBean also accepts "userId". Likewise
     * userIcon below reads only "userIcon", while CommentReplyBean also accepts "icon".
     */
    @SerializedName("uid")
    public String userId;
    @SerializedName("nickName")
    public String userName;
    @SerializedName("userIcon")
    public String userIcon;
    @SerializedName("like")
    public int isZan;
    @SerializedName("likeNum")
    public long zanCount;
    /**
     * Filled from "replyNum" and stored apart from commentSubList; nothing in this class ties it
     * to that list's size.
     */
    @SerializedName("replyNum")
    public long totalCount;
    @SerializedName("isMembers")
    public int isMembers;// 是否是vip 0 否 1是
    /**
     * Null when the JSON has no "commentReplys" key, so callers check it before iterating.
     */
    @SerializedName("commentReplys")
    public List<CommentReplyBean> commentSubList;

    public List<CommentReplyBean> getCommentSubList() {
        return commentSubList;
    }

    public String getContent() {
        return content;
    }

    public int getDid() {
        return did;
    }

    public int getId() {
        return id;
    }

    public int getIsMembers() {
        return isMembers;
    }

    public int getIsZan() {
        return isZan;
    }

    public long getTime() {
        return time;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public long getZanCount() {
        return zanCount;
    }

    /**
     * True only when the flag equals exactly 1.
     */
    public boolean isZan() {
        return isZan == 1;
    }

    public void setCommentSubList(List<CommentReplyBean> commentSubList) {
        this.commentSubList = commentSubList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsMembers(int isMembers) {
        this.isMembers = isMembers;
    }

    public void setIsZan(int isZan) {
        this.isZan = isZan;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setZanCount(long zanCount) {
        this.zanCount = zanCount;
    }
}
