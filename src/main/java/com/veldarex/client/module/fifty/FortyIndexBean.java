/*
 * Gson model of a response with an int code, a message and a data object that holds three
 * sections. The first is a phonetics-change entry with an image and a title. The second is a
 * syllable study-progress count with its total, and the third a review-progress count with its
 * total. Gson fills the public fields directly, and the getters and setters only read and write
 * those same fields, so both routes see one state. A section whose key is missing stays null, so
 * callers must null-check getData() and each section before reading counts.
 */
package com.veldarex.client.module.fifty;

import com.google.gson.annotations.SerializedName;

public class FortyIndexBean {
    /**
     * code : 0
     * msg :
     * data : {"phoneticsChange":{"backImg":"string","title":"string"},"syllable":{"studyProgress":0,"total":0},"review":{"reviewProgress":0,"total":0}}
     */

    public int code;
    public String msg;
    /**
     * Stays null when the response has no data key; getData() returns it as is, with no fallback.
     */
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

    /**
     * Holds the three sections; each is a separate object, so one may be present while another is
     * null.
     */
    public static class DataBean {
        /**
         * phoneticsChange : {"backImg":"string","title":"string"}
         * syllable : {"studyProgress":0,"total":0}
         * review : {"reviewProgress":0,"total":0}
         */

        @SerializedName("phoneticsChange")
        public PhoneticsChangeBean phoneticsChange;
        @SerializedName("syllable")
        public SyllableBean syllable;
        @SerializedName("review")
        public ReviewBean review;

        public PhoneticsChangeBean getPhoneticsChange() {
            return phoneticsChange;
        }

        public SyllableBean getSyllable() {
            return syllable;
        }

        public ReviewBean getReview() {
            return review;
        }

        public void setPhoneticsChange(PhoneticsChangeBean phoneticsChange) {
            this.phoneticsChange = phoneticsChange;
        }

        public void setSyllable(SyllableBean syllable) {
            this.syllable = syllable;
        }

        public void setReview(ReviewBean review) {
            this.review = review;
        }

        public static class PhoneticsChangeBean {
            /**
             * backImg : string
             * title : string
             */

            @SerializedName("backImg")
            public String backImg;
            @SerializedName("title")
            public String title;

            public String getBackImg() {
                return backImg;
            }

            public String getTitle() {
                return title;
            }

            public void setBackImg(String backImg) {
                this.backImg = backImg;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Both counts are primitives, so an absent key leaves 0 rather than null. A section
         * reading studyProgress 0 of total 0 therefore looks the same as one whose keys were
         * missing.
         */
        public static class SyllableBean {
            /**
             * studyProgress : 0
             * total : 0
             */

            @SerializedName("studyProgress")
            public int studyProgress;
            @SerializedName("total")
            public int total;

            public int getStudyProgress() {
                return studyProgress;
            }

            public int getTotal() {
                return total;
            }

            public void setStudyProgress(int studyProgress) {
                this.studyProgress = studyProgress;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }

        /**
         * Shares the key total with SyllableBean but names its progress reviewProgress, so the two
         * classes are not interchangeable even though both hold two ints.
         */
        public static class ReviewBean {
            /**
             * reviewProgress : 0
             * total : 0
             */

            @SerializedName("reviewProgress")
            public int reviewProgress;
            @SerializedName("total")
            public int total;

            public int getReviewProgress() {
                return reviewProgress;
            }

            public int getTotal() {
                return total;
            }

            public void setReviewProgress(int reviewProgress) {
                this.reviewProgress = reviewProgress;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}
