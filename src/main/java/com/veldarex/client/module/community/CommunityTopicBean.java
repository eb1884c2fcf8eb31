/*
 * Holds one community topic as parsed by Gson. Each annotated field takes the JSON key named in
 * its @SerializedName, and several keys differ from the field name: title goes into name, label
 * into tag, talk into discussCount, hot into hotCount, topicNum into num and topText into topStr.
 * Counts that arrive as strings become longs through their getters, which fall back to 0 when
 * StringUtils.isNumber rejects the text. The isTop and isSubscribe flags are exposed both raw and
 * as booleans. The unannotated list field lets one bean also carry a nested list of topics.
 */
package com.veldarex.client.module.community;

import com.client.ytkorean.library_base.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 社群话题列表对象
 */
public class CommunityTopicBean implements Serializable {
    @SerializedName("number")
    public int number;
    @SerializedName("isTop")
    public int isTop;//0 不置顶 1置顶
    @SerializedName("label")
    public int tag;//标签 1热门 2新 0无
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String name;
    @SerializedName("subscribe")
    public int isSubscribe;//0未订阅 1已订阅
    @SerializedName("titleSynopsis")
    public String titleSynopsis;//话题的文字简介
    @SerializedName("topicNum")
    public int num;//用户参与话题数量
    @SerializedName("talk")
    public String discussCount;//话题讨论数量
    @SerializedName("browseNum")
    public String browseNum;//浏览数量
    @SerializedName("coverUrl")
    public String coverUrl;//提配图地址
    @SerializedName("hot")
    public String hotCount;//话题的热度
    @SerializedName("partakeNum")
    public String partakeNum;
    @SerializedName("topText")
    public String topStr;//精华部分文字
    public List<CommunityTopicBean> list;

    /**
     * Gson and callers that set fields one by one use this no-argument constructor. With it, list
     * stays null until set.
     */
    public CommunityTopicBean() {}

    public int getNumber() {
        return number;
    }

    /**
     * The same pattern serves discussCount, hotCount and partakeNum. Text such as "1200" that
     * passes the isNumber check parses to 1200L, while text the check rejects returns 0 before
     * Long.parseLong is reached.
     */
    public long getBrowseNum() {
        if (!StringUtils.isNumber(browseNum)){
            return 0;
        }
        return Long.parseLong(browseNum);
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getDiscussCount() {
        if (!StringUtils.isNumber(discussCount)){
            return 0;
        }
        return Long.parseLong(discussCount);
    }

    public long getHotCount() {
        if (!StringUtils.isNumber(hotCount)){
            return 0;
        }
        return Long.parseLong(hotCount);
    }

    public int getId() {
        return id;
    }

    /**
     * True only when isTop is exactly 1. Any other value reads as false.
     */
    public boolean isTop() {
        return isTop == 1;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public long getPartakeNum() {
        if (!StringUtils.isNumber(partakeNum)){
            return 0;
        }
        return Long.parseLong(partakeNum);
    }

    public String getTopStr() {
        return topStr;
    }

    public int getTag() {
        return tag;
    }

    public boolean isSubscribe() {
        return isSubscribe == 1;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getTitleSynopsis() {
        return titleSynopsis;
    }

    public List<CommunityTopicBean> getList() {
        return list;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDiscussCount(String discussCount) {
        this.discussCount = discussCount;
    }

    public void setHotCount(String hotCount) {
        this.hotCount = hotCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPartakeNum(String partakeNum) {
        this.partakeNum = partakeNum;
    }

    public void setTopStr(String topStr) {
        this.topStr = topStr;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setTitleSynopsis(String titleSynopsis) {
        this.titleSynopsis = titleSynopsis;
    }

    /**
     * The list field is always null when this runs, so a new ArrayList is always built and every
     * element of the argument is copied into it. Later adds or removes on the caller's list
     * therefore don't show here. A null argument throws NullPointerException from addAll.
     */
    public CommunityTopicBean(List<CommunityTopicBean> list) {
        if (this.list == null){
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
    }

    public void setList(List<CommunityTopicBean> list) {
        this.list = list;
    }
}
