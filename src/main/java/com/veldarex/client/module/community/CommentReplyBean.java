/*
 * Describes one comment reply as Gson reads it: ids, text, a time, the author, the user being
 * replied to and that user's text, a like flag and count, a type and a member flag. Several Java
 * names differ from the JSON keys, and two fields accept either of two keys, so the annotations,
 * not the field names, decide what is read. Implementing Serializable lets a reply be passed
 * whole, including inside CommunityCommentBean's reply list.
 */
package com.veldarex.client.module.community;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * description ：评论列表实体类
 */
public class CommentReplyBean implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("cid")
    public int cid;
    @SerializedName("content")
    public String content;
    /**
     * The "createTime" key lands here as a long; this class applies no unit or conversion to it.
     */
    @SerializedName("createTime")
    public long time;
    @SerializedName("replyUid")
    public String replyUid;
    @SerializedName("replyNickName")
    public String replyNickName;
    /**
     * Gson accepts either "userId" or "uid"; when both keys appear in one object, the one read
     * last wins.
     */
    @SerializedName(value = "userId", alternate = "uid")
    public String userId;
    @SerializedName("replyContent")
    public String replyContent;
    @SerializedName("nickName")
    public String userName;
    /**
     * Same alternate-key rule as userId, with the keys "userIcon" or "icon".
     */
    @SerializedName(value = "userIcon", alternate = "icon")
    public String userIcon;
    /**
     * The JSON "like" flag is stored here as an int; isZan() reads it as a boolean.
     */
    @SerializedName("like")
    public int isZan;
    @SerializedName("likeNum")
    public long zanCount;
    @SerializedName("type")
    public int type;
    @SerializedName("isMembers")
    public int isMembers;

    public int getCid() {
        return cid;
    }

    public String getContent() {
        return content;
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

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyNickName() {
        return replyNickName;
    }

    public String getReplyUid() {
        return replyUid;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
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
     * True only for the value 1, so 0 or any other number shows as not liked.
     */
    public boolean isZan() {
        return isZan == 1;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyNickName(String replyNickName) {
        this.replyNickName = replyNickName;
    }

    public void setReplyUid(String replyUid) {
        this.replyUid = replyUid;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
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

    /**
     * Builds a one-line text of the fields, with string values in single quotes; isMembers is not
     * among them.
     */
    @Override
    public String toString() {
        return "CommentReplyBean{" +
                "id=" + id +
                ", cid=" + cid +
                ", content='" + content + '\'' +
                ", time=" + time +
                ", replyUid='" + replyUid + '\'' +
                ", replyNickName='" + replyNickName + '\'' +
                ", userId='" + userId + '\'' +
                ", replyContent='" + replyContent + '\'' +
                ", userName='" + userName + '\'' +
                ", userIcon='" + userIcon + '\'' +
                ", isZan=" + isZan +
                ", zanCount=" + zanCount +
                ", type=" + type +
                '}';
    }
}
