package com.veldarex.client.module;

import com.client.ytkorean.library_base.module.BaseData;

/**
 * The version check's answer: whether this install needs the update, and the newest version.
 */
public class CheckVersionData extends BaseData {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** 1 when this install should update. */
        public int needUpate;
        public AppVersion appVersion;

        public int getNeedUpate() {
            return needUpate;
        }

        public AppVersion getAppVersion() {
            return appVersion;
        }
    }

    public static class AppVersion {
        public String appVersion;
        public String url;
        public String decription;
        /** 1: the user may put the update off; 2: the update is forced. */
        public int forcibly;

        public String getAppVersion() {
            return appVersion;
        }

        public String getUrl() {
            return url;
        }

        public String getDecription() {
            return decription;
        }

        public int getForcibly() {
            return forcibly;
        }
    }
}
