/*
 * Describes a video attached to a post: file size, path, duration, and width and height kept as
 * strings. Only width and height carry @SerializedName, taking the keys videostream_codecpar_width
 * and videostream_codecpar_height. The int getters parse those two strings each time they are
 * called.
 */
package com.veldarex.client.module.community;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class VideoBean {
    public String fileSize;//视频文件的文件大小
    public String url;//视频路径
    public long duration;
    @SerializedName("videostream_codecpar_width")
    public String width;
    @SerializedName("videostream_codecpar_height")
    public String height;

    public long getDuration() {
        return duration;
    }

    public String getFileSize() {
        return fileSize;
    }

    /**
     * Null or empty text returns 0 through TextUtils.isEmpty, and the same holds for getWidth.
     * Otherwise Integer.parseInt runs, so "1080" gives 1080, while text such as "1080.0" throws
     * NumberFormatException.
     */
    public int getHeight() {
        if (TextUtils.isEmpty(height)){
            return 0;
        }
        return Integer.parseInt(height);
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        if (TextUtils.isEmpty(width)){
            return 0;
        }
        return Integer.parseInt(width);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
