/*
 * Maps the JSON response for a video's dubbing subtitles into plain objects through Gson, whose
 * @SerializedName keys tie each field to a response key. The top level carries code and msg beside
 * a DataBean, which holds dubEnergy and the list of subtitle lines. Each line (DataSubBean) holds
 * its sentence strings, start and end times, and the VideoRole speaking it. Each line also has
 * recordStatus, recordFinish and recordFilePath, which hold state the client sets itself. Every
 * class here implements Serializable, so a parsed tree can go through Java serialization as one
 * object graph.
 */
package com.veldarex.client.module.dub;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are public and also have plain getters and setters, so callers and Gson both read and
 * write them directly; no method here checks or changes a value.
 */
public class DubSubtitleBean implements Serializable{

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("dubEnergy")
        public int dubEnergy;
        /**
         * The key's spelling, with the doubled s, must match the response exactly. Gson leaves the
         * list null when the key is absent, and the getter does not replace a null.
         */
        @SerializedName("videoCaptionss")
        public List<DataSubBean> videoCaptionss;

        public int getDubEnergy() {
            return dubEnergy;
        }

        public List<DataSubBean> getVideoCaptionss() {
            return videoCaptionss;
        }

        public void setDubEnergy(int dubEnergy) {
            this.dubEnergy = dubEnergy;
        }

        public void setVideoCaptionss(List<DataSubBean> videoCaptionss) {
            this.videoCaptionss = videoCaptionss;
        }

        /**
         * One subtitle line, holding its three sentence strings, its timing and its role; each
         * string stays null when its key is missing from the response.
         */
        public static class DataSubBean implements Serializable{

            /**
             * Values for recordStatus. IDLE is 0, the int default, so a line fresh from Gson reads
             * as idle until recordStatus is set to ING (1).
             */
            public static final int RECORD_STATUS_IDLE = 0;
            public static final int RECORD_STATUS_ING = 1;

            @SerializedName("chSentence")
            public String chSentence;
            /**
             * endTime and startTime are doubles read as given; nothing here checks that startTime
             * is below endTime or fixes their unit.
             */
            @SerializedName("endTime")
            public double endTime;
            @SerializedName("id")
            public int id;
            // Filled from the "korSentence" key of the response
            @SerializedName("korSentence")
            public String jpSentence;
            @SerializedName("romeSentence")
            public String romeSentence;
            @SerializedName("startTime")
            public double startTime;
            @SerializedName("videoId")
            public int videoId;
            /**
             * Nested role object. Its own id is separate from videoRoleId below, and nothing in
             * this class keeps the two equal.
             */
            @SerializedName("videoRole")
            public VideoRole videoRole;
            @SerializedName("videoRoleId")
            public int videoRoleId;

            public int recordStatus;
            public boolean recordFinish;
            public String recordFilePath;

            public String getChSentence() {
                return chSentence;
            }

            public double getEndTime() {
                return endTime;
            }

            public int getId() {
                return id;
            }

            public String getJpSentence() {
                return jpSentence;
            }

            public String getRomeSentence() {
                return romeSentence;
            }

            public double getStartTime() {
                return startTime;
            }

            public int getVideoId() {
                return videoId;
            }

            public VideoRole getVideoRole() {
                return videoRole;
            }

            public int getVideoRoleId() {
                return videoRoleId;
            }

            public void setChSentence(String chSentence) {
                this.chSentence = chSentence;
            }

            public void setEndTime(double endTime) {
                this.endTime = endTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Sets the field that Gson fills from the "korSentence" key, so a value set here is
             * written under that key if the bean is serialized back to JSON.
             */
            public void setJpSentence(String jpSentence) {
                this.jpSentence = jpSentence;
            }

            public void setRomeSentence(String romeSentence) {
                this.romeSentence = romeSentence;
            }

            public void setStartTime(double startTime) {
                this.startTime = startTime;
            }

            public void setVideoId(int videoId) {
                this.videoId = videoId;
            }

            public void setVideoRole(VideoRole videoRole) {
                this.videoRole = videoRole;
            }

            public void setVideoRoleId(int videoRoleId) {
                this.videoRoleId = videoRoleId;
            }

            public int getRecordStatus() {
                return recordStatus;
            }

            public boolean isRecordFinish() {
                return recordFinish;
            }

            public void setRecordStatus(int recordStatus) {
                this.recordStatus = recordStatus;
            }

            public void setRecordFinish(boolean recordFinish) {
                this.recordFinish = recordFinish;
            }

            public String getRecordFilePath() {
                return recordFilePath;
            }

            public void setRecordFilePath(String recordFilePath) {
                this.recordFilePath = recordFilePath;
            }

            /**
             * Role speaking a line, parsed from the nested videoRole object; isGroup and sex stay
             * raw ints with no meaning given here.
             */
            public static class VideoRole implements Serializable{

                @SerializedName("erasureAudioUrl")
                public String erasureAudioUrl;
                @SerializedName("id")
                public int id;
                @SerializedName("isGroup")
                public int isGroup;
                @SerializedName("roleName")
                public String roleName;
                @SerializedName("sex")
                public int sex;
                @SerializedName("videoId")
                public int videoId;

                public String getErasureAudioUrl() {
                    return erasureAudioUrl;
                }

                public int getId() {
                    return id;
                }

                public int getIsGroup() {
                    return isGroup;
                }

                public String getRoleName() {
                    return roleName;
                }

                public int getSex() {
                    return sex;
                }

                public int getVideoId() {
                    return videoId;
                }

                public void setErasureAudioUrl(String erasureAudioUrl) {
                    this.erasureAudioUrl = erasureAudioUrl;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIsGroup(int isGroup) {
                    this.isGroup = isGroup;
                }

                public void setRoleName(String roleName) {
                    this.roleName = roleName;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public void setVideoId(int videoId) {
                    this.videoId = videoId;
                }
            }
        }
    }
}
