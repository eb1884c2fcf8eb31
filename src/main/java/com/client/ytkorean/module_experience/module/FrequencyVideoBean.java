/*
 * Holds the getFrequencyVideo response: msg plus a data object with ad text, link and image
 * fields, an int popup, and a nested highfrequencyVideo that carries a title and a video URL. Gson
 * fills the public fields by their annotated keys; a missing object stays null and a missing popup
 * stays 0.
 */
package com.client.ytkorean.module_experience.module;

import com.google.gson.annotations.SerializedName;

public class FrequencyVideoBean {

    @SerializedName("data")
    public DataBean data;
    @SerializedName("msg")
    public String message;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {

        @SerializedName("adTitle")
        public String adTitle;
        @SerializedName("adContent")
        public String adContent;
        @SerializedName("advertUrl")
        public String advertUrl;
        /**
         * Null when the server omits highfrequencyVideo, so check it before calling getVidioUrl.
         */
        @SerializedName("highfrequencyVideo")
        public HighfrequencyVideoBean highfrequencyVideo;
        @SerializedName("popup")
        public int popup;
        @SerializedName("purchaseUrl")
        public String purchaseUrl;
        @SerializedName("videoAdPic")
        public String videoAdPic;

        public String getAdTitle() {
            return adTitle;
        }

        public String getAdContent() {
            return adContent;
        }

        public String getAdvertUrl() {
            return advertUrl;
        }

        public HighfrequencyVideoBean getHighfrequencyVideo() {
            return highfrequencyVideo;
        }

        public int getPopup() {
            return popup;
        }

        public String getPurchaseUrl() {
            return purchaseUrl;
        }

        public String getVideoAdPic() {
            return videoAdPic;
        }

        public static class HighfrequencyVideoBean {

            @SerializedName("title")
            public String title;
            /**
             * The JSON key is spelled vidioUrl, and the annotation must keep that exact spelling
             * for the URL to be read.
             */
            @SerializedName("vidioUrl")
            public String vidioUrl;

            public String getTitle() {
                return title;
            }

            public String getVidioUrl() {
                return vidioUrl;
            }
        }
    }
}
