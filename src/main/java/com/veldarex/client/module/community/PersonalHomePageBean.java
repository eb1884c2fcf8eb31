/*
 * Holds a user's profile page as parsed by Gson, with counts as longs or ints and states as small
 * integer codes. Most fields take the JSON key of the same name, but eachState lands in
 * isMutualFollow, and userDomain nests a smaller UserBean with icon, membership and nickname. Two
 * helpers turn codes into booleans: idFocuState reads focuState, and isFollow reads
 * isMutualFollow. The outer bean and UserBean both implement Serializable.
 */
package com.veldarex.client.module.community;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 个人主页的实体类
 */
public class PersonalHomePageBean implements Serializable {
    @SerializedName("age")
    public int age;//年龄
    @SerializedName("fansNum")
    public long fansNum;//粉丝数
    @SerializedName("focuState")
    public int focuState;//是否关注：0未关注，1为已关注
    @SerializedName("focusNum")
    public long focusNum;//关注数
    @SerializedName("godNum")
    public int godNum;//被顶次数
    @SerializedName("goodNum")
    public long goodNum;//获得点赞数
    @SerializedName("icon")
    public String icon;//头像
    @SerializedName("isMembers")
    public int isMembers;//是否会员 0：不是会员，1：会员 2永久会员
    @SerializedName("nickName")
    public String nickName;//昵称
    @SerializedName("opusNum")
    public long opusNum;//作品数
    @SerializedName("personWords")
    public String personWords;//个人介绍
    @SerializedName("sex")
    public int sex;//性别 0女 1男
    /**
     * Starts as an empty string, so getUid returns non-null unless the JSON carries an explicit
     * null or setUid is given one.
     */
    @SerializedName("uid")
    public String uid ="";//用户的唯一标识
    @SerializedName("eachState")
    public int isMutualFollow;//是否互相关注 0:未互相关注 1：互相关注
    @SerializedName("userDomain")
    public UserBean userDomain;

    /**
     * Filled from the userDomain key. It is declared as an inner, non-static class, so creating
     * one by hand needs an enclosing instance, written as outer.new UserBean().
     */
    public class UserBean implements Serializable {
        @SerializedName("icon")
        public String icon;
        @SerializedName("isMembers")
        public int isMembers;
        @SerializedName("nickName")
        public String nickName;

        public String getIcon() {
            return icon;
        }

        public int getIsMembers() {
            return isMembers;
        }

        public String getNickName() {
            return nickName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    public int getIsMutualFollow() {
        return isMutualFollow;
    }

    public void setIsMutualFollow(int isMutualFollow) {
        this.isMutualFollow = isMutualFollow;
    }

    public int getAge() {
        return age;
    }

    public long getFansNum() {
        return fansNum;
    }

    public int getFocuState() {
        return focuState;
    }

    public long getFocusNum() {
        return focusNum;
    }

    public int getGodNum() {
        return godNum;
    }

    public long getGoodNum() {
        return goodNum;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsMembers() {
        return isMembers;
    }

    public String getNickName() {
        return nickName;
    }

    public long getOpusNum() {
        return opusNum;
    }

    public String getPersonWords() {
        return personWords;
    }

    public int getSex() {
        return sex;
    }

    public String getUid() {
        return uid;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setFansNum(long fansNum) {
        this.fansNum = fansNum;
    }

    public void setFocuState(int focuState) {
        this.focuState = focuState;
    }

    public void setFocusNum(long focusNum) {
        this.focusNum = focusNum;
    }

    public void setGodNum(int godNum) {
        this.godNum = godNum;
    }

    public void setGoodNum(long goodNum) {
        this.goodNum = goodNum;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsMembers(int isMembers) {
        this.isMembers = isMembers;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpusNum(long opusNum) {
        this.opusNum = opusNum;
    }

    public void setPersonWords(String personWords) {
        this.personWords = personWords;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * True only when focuState is 1. Any other code counts as false.
     */
    public boolean idFocuState() {
        return focuState == 1;
    }

    /**
     * True when isMutualFollow is 1 or 2, and false for 0 or any other value.
     */
    public boolean isFollow(){
        return isMutualFollow == 1 || isMutualFollow ==2;
    }

    public UserBean getUserDomain() {
        return userDomain;
    }

    public void setUserDomain(UserBean userDomain) {
        this.userDomain = userDomain;
    }
}
