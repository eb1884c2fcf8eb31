/*
 * Models a response envelope with a code, a message and a "data" object. The object holds an entry
 * id, an image, Korean and Chinese text, Korean audio, a time, a clock-day count and a
 * today-is-clock flag. Gson fills the public fields from the keys in their SerializedName
 * annotations, and isClock() turns the raw flag into a boolean.
 */
package com.veldarex.client.module.community;

import com.google.gson.annotations.SerializedName;

public class ClockData {

    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public DataBean data;
    @SerializedName("msg")
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        @SerializedName("id")
        public int id;
        @SerializedName("img")
        public String img;
        @SerializedName("korText")
        public String korText;
        @SerializedName("cnText")
        public String cnText;
        @SerializedName("time")
        public long time;
        @SerializedName("clockDayNum")
        public int clockDayNum;
        /**
         * The JSON key "toDayIsClock" lands in this field, so the Java name differs from the wire
         * name; the field can be renamed, but the annotation value must stay as it is.
         */
        @SerializedName("toDayIsClock")
        public int isClock;
        @SerializedName("korAudio")
        public String korAudio;

        public int getClockDayNum() {
            return clockDayNum;
        }

        public String getCnText() {
            return cnText;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getIsClock() {
            return isClock;
        }

        public String getKorAudio() {
            return korAudio;
        }

        public String getKorText() {
            return korText;
        }

        public long getTime() {
            return time;
        }

        /**
         * True only when the flag is exactly 1; 0, 2 or -1 all give false.
         */
        public boolean isClock() {
            return isClock == 1;
        }

        public void setClockDayNum(int clockDayNum) {
            this.clockDayNum = clockDayNum;
        }

        public void setCnText(String cnText) {
            this.cnText = cnText;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsClock(int isClock) {
            this.isClock = isClock;
        }

        public void setKorAudio(String korAudio) {
            this.korAudio = korAudio;
        }

        public void setKorText(String korText) {
            this.korText = korText;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
