/*
 * Models one post in the community feed as Gson reads it: the poster, a topic, follow and like
 * flags, text, like and comment counts, a time, an optional video, a picture list, a question-mode
 * flag, a member flag and the latest comment. The nested VideoBean and PicBean keep their sizes as
 * strings and parse them to doubles on demand, returning 0 when StringUtils.isNumber rejects the
 * text. Every type reachable from this object implements Serializable. This matters because
 * serializing a post also writes its video, its pictures and its latest comment with that
 * comment's replies. Int flags count as true only when they equal 1.
 */
package com.veldarex.client.module.community;

import android.text.TextUtils;

import com.client.ytkorean.library_base.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * use ：广场动态实体类
 */
public class CommunityBean implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("uid")
    public String uid;
    /**
     * The key here is the lowercase "nickname", unlike "nickName" in the comment beans; the field
     * keeps the spelling nikeName.
     */
    @SerializedName("nickname")//昵称
    public String nikeName;
    @SerializedName("icon")
    public String icon;
    @SerializedName("tid")
    public int tid;
    @SerializedName("title")
    public String tTitle;//话题
    /**
     * The key is spelled "focuState" and must match the incoming JSON exactly; a 1 here makes
     * isFollow() true.
     */
    @SerializedName("focuState")//是否关注
    public int isFollow;
    @SerializedName("likeState")
    public int isZan;//是否点赞
    @SerializedName("textContent")
    public String content;//内容
    @SerializedName("likeNum")
    public long zanCount;//点赞数
    @SerializedName("commentNum")
    public long commentCount;//评论总数
    @SerializedName("createTime")
    public long time;
    /**
     * Null when the post has no "korDynamicVideoEntity" object, so callers check it before reading
     * the video's size or URL.
     */
    @SerializedName("korDynamicVideoEntity")
    public VideoBean video;
    @SerializedName("img")
    public List<PicBean> listPic;// 图片
    /**
     * 0 means question mode is off and 1 means it is on; isQW() tests for 1.
     */
    @SerializedName("question")
    public int isQW;// 提问模式 0：不开启   1：开启
    @SerializedName("isMembers")
    public int isMembers;// 是否是vip 0 否 1是
    /**
     * Only one comment object is read here, under the key "comment", not a list.
     */
    @SerializedName("comment")
    public CommunityCommentBean commentLast;

    /**
     * The video, the picture list and the comment are printed through their own toString. Those
     * classes do not override it, so they show as class name and hash. isMembers is left out.
     */
    @Override
    public String toString() {
        return "CommunityBean{" +
                "id=" + id +
                ", uid='" + uid + '\'' +
                ", nikeName='" + nikeName + '\'' +
                ", tid=" + tid +
                ", tTitle='" + tTitle + '\'' +
                ", isFollow=" + isFollow +
                ", isZan=" + isZan +
                ", content='" + content + '\'' +
                ", zanCount=" + zanCount +
                ", commentCount=" + commentCount +
                ", time=" + time +
                ", video=" + video +
                ", listPic=" + listPic +
                ", isQW=" + isQW +
                ", icon='" + icon + '\'' +
                ", commentLast=" + commentLast +
                '}';
    }

    public int getIsQW() {
        return isQW;
    }

    public void setIsQW(int isQW) {
        this.isQW = isQW;
    }

    /**
     * True only for 1; any other value, including an unexpected 2, counts as off.
     */
    public boolean isQW() {
        return isQW == 1;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getNikeName() {
        return nikeName;
    }

    public int getTid() {
        return tid;
    }

    public String gettTitle() {
        return tTitle;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public boolean isFollow() {
        return isFollow == 1;
    }

    public int getIsZan() {
        return isZan;
    }

    public boolean isZan() {
        return isZan == 1;
    }

    public String getContent() {
        return content;
    }

    public long getZanCount() {
        return zanCount;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public long getTime() {
        return time;
    }

    public VideoBean getVideo() {
        return video;
    }

    public List<PicBean> getListPic() {
        return listPic;
    }

    public CommunityCommentBean getCommentLast() {
        return commentLast;
    }

    public int getIsMembers() {
        return isMembers;
    }

    public void setIsMembers(int isMembers) {
        this.isMembers = isMembers;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void settTitle(String tTitle) {
        this.tTitle = tTitle;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsZan(int isZan) {
        this.isZan = isZan;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setZanCount(long zanCount) {
        this.zanCount = zanCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public void setListPic(List<PicBean> listPic) {
        this.listPic = listPic;
    }


    public void setCommentLast(CommunityCommentBean commentLast) {
        this.commentLast = commentLast;
    }

    public static class VideoBean implements Serializable {

        @SerializedName("id")
        public int id;
        @SerializedName("dynamicId")
        public int dynamicId;
        @SerializedName("url")
        public String url;
        @SerializedName("height")
        public String height;
        /**
         * The key is "with", not "width", and the value is kept as text; getWith() parses it.
         */
        @SerializedName("with")
        public String with;
        @SerializedName("playNum")
        public long playNum;
        @SerializedName("longTime")
        public long longTime;

        public int getDynamicId() {
            return dynamicId;
        }

        /**
         * Returns 0 when StringUtils.isNumber rejects the text; otherwise it parses it, e.g. "720"
         * becomes 720.0. The check stands in front of Double.parseDouble, which throws
         * NumberFormatException on text it cannot parse.
         */
        public double getHeight() {
            if (!StringUtils.isNumber(height)) {
                return 0;
            }
            return Double.parseDouble(height);
        }

        public int getId() {
            return id;
        }

        public long getLongTime() {
            return longTime;
        }

        public long getPlayNum() {
            return playNum;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Same rule as getHeight, applied to the "with" text.
         */
        public double getWith() {
            if (!StringUtils.isNumber(with)) {
                return 0;
            }
            return Double.parseDouble(with);
        }

        public void setDynamicId(int dynamicId) {
            this.dynamicId = dynamicId;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLongTime(long longTime) {
            this.longTime = longTime;
        }

        public void setPlayNum(long playNum) {
            this.playNum = playNum;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWith(String with) {
            this.with = with;
        }
    }

    public static class PicBean implements Serializable {

        @SerializedName("did")
        public int dynamicId;
        @SerializedName("id")
        public int id;
        @SerializedName("img")
        public String imageUrl;
        /**
         * high and wide arrive as ints, while width and height arrive as strings under other keys;
         * both pairs are kept and read separately.
         */
        @SerializedName("high")
        public int high;
        @SerializedName("wide")
        public int wide;
        @SerializedName("width")
        public String width;
        @SerializedName("height")
        public String height;

        /**
         * 是否是动图  true 是  false 非
         */
        public boolean isGif;

        public boolean isGif() {
            return isGif;
        }

        public void setGif(boolean gif) {
            isGif = gif;
        }

        public int getDynamicId() {
            return dynamicId;
        }

        /**
         * Parses the "height" text the same way as VideoBean.getHeight, giving 0 unless
         * StringUtils.isNumber accepts it.
         */
        public double getHeight() {
            if (!StringUtils.isNumber(height)) {
                return 0;
            }
            return Double.parseDouble(height);
        }

        public int getHigh() {
            return high;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the last path segment of imageUrl, e.g. "a/b/c.jpg" gives "c.jpg", and a null or
         * empty URL gives "". String.split drops trailing empty strings, so "a/b/" gives "b". A
         * lone "/" yields an empty array, which is why the length check falls back to "".
         */
        public String getImageName() {
            if (TextUtils.isEmpty(imageUrl)) {
                return "";
            }
            String[] split = imageUrl.split("/");
            if (split.length > 0) {
                return split[split.length - 1];
            }
            return "";
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getWide() {
            return wide;
        }

        /**
         * Same parsing rule for the "width" text; this value is separate from the int that
         * getWide() returns.
         */
        public double getWidth() {
            if (!StringUtils.isNumber(width)) {
                return 0;
            }
            return Double.parseDouble(width);
        }

        public void setDynamicId(int dynamicId) {
            this.dynamicId = dynamicId;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setHigh(int high) {
            this.high = high;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setWide(int wide) {
            this.wide = wide;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }
}
