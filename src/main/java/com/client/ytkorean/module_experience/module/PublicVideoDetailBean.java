/*
 * Holds the queInfo response: msg plus a flat data object describing one video through strings for
 * the title, video and image URLs, label, ad text and jump link, and an int popup. Gson maps each
 * field by its annotated key. data is null if the server sends none, and any string whose key is
 * missing stays null.
 */
package com.client.ytkorean.module_experience.module;

import com.google.gson.annotations.SerializedName;

public class PublicVideoDetailBean {

    @SerializedName("msg")
    public String message;
    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {

        @SerializedName("advertising")
        public String advertising;
        @SerializedName("advertisingJump")
        public String advertisingJump;
        @SerializedName("title")
        public String title;
        @SerializedName("videoUrl")
        public String videoUrl;
        /**
         * popup is the only non-string field here; it reads as 0 when the key is absent.
         */
        @SerializedName("popup")
        public int popup;
        @SerializedName("videoImg")
        public String videoImg;
        @SerializedName("videoAdPic")
        public String videoAdPic;
        @SerializedName("label")
        public String label;
        @SerializedName("url")
        public String url;

        public String getAdvertising() {
            return advertising;
        }

        public String getAdvertisingJump() {
            return advertisingJump;
        }

        public String getLabel() {
            return label;
        }

        public int getPopup() {
            return popup;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getVideoAdPic() {
            return videoAdPic;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
