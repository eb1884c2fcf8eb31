/*
 * Holds a user's video work: a role id, a title, an uploaded video URL and a video id, all set
 * together by the constructor.
 */
package com.veldarex.client.module.netBody;

public class VideoWorkBody {
    public int roleId;
    public String title;
    public String userVideoUrl;
    public int videoId;


    public VideoWorkBody(int roleId, String title, String userVideoUrl, int videoId) {
        this.roleId = roleId;
        this.title = title;
        this.userVideoUrl = userVideoUrl;
        this.videoId = videoId;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserVideoUrl() {
        return userVideoUrl;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserVideoUrl(String userVideoUrl) {
        this.userVideoUrl = userVideoUrl;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
