/*
 * Gathers the pieces of a post being published: the text, the isQW flag, the chosen topic, the
 * video description and output file path, and the picked images. Images sit in two lists of
 * different types, PhotoInfo from GalleryFinal and ImageItem from ImagePicker, so code reading a
 * post has to check whichever list was filled. The class carries no Gson annotations and is not
 * Serializable.
 */
package com.veldarex.client.module.community;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * 动态--发布帖子的实体
 */
public class DynamicPublishBean {
    public String content;//text
    public int isQW;//0返回不完整句子展示，1返回完整句子
    public CommunityTopicBean topic;//话题实体
    public VideoBean videoBean;//视频描述
    public List<PhotoInfo> mData;
    public List<ImageItem> iData;
    /**
     * This path is held apart from videoBean.url, and nothing in this class keeps the two in step.
     */
    public String outPutFile;//视频文件路径

    public List<ImageItem> getiData() {
        return iData;
    }

    public void setiData(List<ImageItem> iData) {
        this.iData = iData;
    }

    public VideoBean getVideoBean() {
        return videoBean;
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    public String getContent() {
        return content;
    }

    public int getIsQW() {
        return isQW;
    }

    public CommunityTopicBean getTopic() {
        return topic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsQW(int isQW) {
        this.isQW = isQW;
    }

    public void setTopic(CommunityTopicBean topic) {
        this.topic = topic;
    }

    public List<PhotoInfo> getmData() {
        return mData;
    }

    public void setmData(List<PhotoInfo> mData) {
        this.mData = mData;
    }

    public String getOutPutFile() {
        return outPutFile;
    }

    public void setOutPutFile(String outPutFile) {
        this.outPutFile = outPutFile;
    }
}
