/*
 * Holds the five values one list row needs: a title, an int isMult value, a voice URL, a word and
 * an image URL, all set at construction and changeable through setters.
 */
package com.veldarex.client.module.fifty;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 布局上方标题  音频
 */


public class PracticeTopInfo implements MultiItemEntity {

    public String title ;
    public int isMult ;
    public String voiceUrl ;
    public String word ;
    public String imgUrl ;

    /**
     * Stores all five values in the order given. Because voiceUrl comes before word and imgUrl
     * comes last, swapped string arguments still compile but land in the wrong fields.
     */
    public PracticeTopInfo(String title, int isMult, String voiceUrl, String word,String imgUrl) {
        this.title = title;
        this.isMult = isMult;
        this.voiceUrl = voiceUrl;
        this.word = word;
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsMult() {
        return isMult;
    }

    public String getTitle() {
        return title;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getWord() {
        return word;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsMult(int isMult) {
        this.isMult = isMult;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * View type 0 is fixed for this row.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
