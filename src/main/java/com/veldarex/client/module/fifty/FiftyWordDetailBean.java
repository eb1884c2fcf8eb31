/*
 * Models a response with a status code, a message and a list of syllable detail records. Each
 * record carries memory aids, a romanization, a video reference and an optional ExtBean with
 * audio, encoded data and two offsets. Unlike the other response types, this class declares code,
 * msg and data itself instead of inheriting them. Every type here implements Serializable, so a
 * detail list can go through Java serialization as long as the List instances holding it are
 * serializable too.
 */
package com.veldarex.client.module.fifty;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FiftyWordDetailBean implements Serializable {

    /**
     * code and msg are kept exactly as delivered. Nothing in this class checks code before data is
     * read, so callers decide what a non-success code means.
     */
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    /**
     * Null when the JSON omits "data", and an empty list when it sends an empty array. Each
     * element is one syllable record.
     */
    @SerializedName("data")
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The nested types must implement Serializable as well; otherwise serializing a record that
     * holds them would throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * Null when a record's JSON has no "ext" object, so check it before reading audio or the
         * offsets from it.
         */
        @SerializedName("ext")
        public ExtBean ext;
        @SerializedName("id")
        public int id;
        @SerializedName("memoryImg")
        public String memoryImg;
        @SerializedName("memoryText")
        public String memoryText;
        @SerializedName("pronunciationSkills")
        public String pronunciationSkills;
        @SerializedName("rome")
        public String rome;
        @SerializedName("syllables")
        public String syllables;
        @SerializedName("video")
        public String video;

        public ExtBean getExt() {
            return ext;
        }

        public void setExt(ExtBean ext) {
            this.ext = ext;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMemoryImg() {
            return memoryImg;
        }

        public void setMemoryImg(String memoryImg) {
            this.memoryImg = memoryImg;
        }

        public String getMemoryText() {
            return memoryText;
        }

        public void setMemoryText(String memoryText) {
            this.memoryText = memoryText;
        }

        public String getPronunciationSkills() {
            return pronunciationSkills;
        }

        public void setPronunciationSkills(String pronunciationSkills) {
            this.pronunciationSkills = pronunciationSkills;
        }

        public String getRome() {
            return rome;
        }

        public void setRome(String rome) {
            this.rome = rome;
        }

        public String getSyllables() {
            return syllables;
        }

        public void setSyllables(String syllables) {
            this.syllables = syllables;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        /**
         * Extra media data for one record. offsetX and offsetY are doubles, so fractional JSON
         * numbers such as 0.5 keep their fraction, and missing keys leave 0.0.
         */
        public static class ExtBean implements Serializable{

            @SerializedName("audio")
            public String audio;
            @SerializedName("encodedData")
            public String encodedData;
            @SerializedName("offsetX")
            public double offsetX;
            @SerializedName("offsetY")
            public double offsetY;

            public String getAudio() {
                return audio;
            }

            public void setAudio(String audio) {
                this.audio = audio;
            }

            public String getEncodedData() {
                return encodedData;
            }

            public void setEncodedData(String encodedData) {
                this.encodedData = encodedData;
            }

            public double getOffsetX() {
                return offsetX;
            }

            public void setOffsetX(double offsetX) {
                this.offsetX = offsetX;
            }

            public double getOffsetY() {
                return offsetY;
            }

            public void setOffsetY(double offsetY) {
                this.offsetY = offsetY;
            }
        }
    }
}
