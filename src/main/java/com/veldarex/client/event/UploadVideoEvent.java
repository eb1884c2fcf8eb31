/*
 * Holds a video's file path, cover image path, width, height and VideoBean, all set by the
 * constructor. Only the video path has a setter, so it alone can be replaced through a method
 * after construction; note the constructor takes width before height.
 */
package com.veldarex.client.event;

import com.veldarex.client.module.community.VideoBean;

public class UploadVideoEvent {

    public String videoPath;
    public String coverPath;
    public int width;
    public int height;
    public VideoBean video;

    public UploadVideoEvent(String videoPath, String coverPath, int width, int height, VideoBean video) {
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        this.height = height;
        this.width = width;
        this.video = video;
    }

    public VideoBean getVideo() {
        return video;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
