/*
 * Holds one question-and-answer entry as parsed by Gson, with most fields renamed from their JSON
 * keys: question into questions, answer into answers, nickName into createUserName, uid into
 * createUserId, updateTime into answersTime, likeType into isLikes, isCollect into isCollection
 * and browseNum into views. Unlike the community beans it is not Serializable. The like and
 * collect states stay raw ints with no boolean helpers.
 */
package com.veldarex.client.module.community;

import com.google.gson.annotations.SerializedName;

/**
 * 问答BaseBean
 */
public class QAndABaseBean {
    @SerializedName("id")
    public
    int id;
    @SerializedName("question")
    public
    String questions;//问题
    @SerializedName("answer")
    public
    String answers;//回答
    @SerializedName("nickName")
    public
    String createUserName;//创建人昵称
    @SerializedName("uid")
    public
    String createUserId;//创建人的UID
    /**
     * Read from updateTime as a long. This class fixes no time unit, so any code turning it into a
     * date must know what the server sends.
     */
    @SerializedName("updateTime")
    public
    long answersTime;//回答时间
    @SerializedName("likeType")
    public
    int isLikes;//是否点赞:0未点赞 1已点赞
    @SerializedName("isCollect")
    public
    int isCollection;//是否收藏：0未收藏 1已收藏
    @SerializedName("browseNum")
    public
    long views;//浏览量

    public int getId() {
        return id;
    }

    public String getQuestions() {
        return questions;
    }

    public String getAnswers() {
        return answers;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public long getAnswersTime() {
        return answersTime;
    }

    public int getIsLikes() {
        return isLikes;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public long getViews() {
        return views;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setAnswersTime(long answersTime) {
        this.answersTime = answersTime;
    }

    public void setIsLikes(int isLikes) {
        this.isLikes = isLikes;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public void setViews(long views) {
        this.views = views;
    }
}
