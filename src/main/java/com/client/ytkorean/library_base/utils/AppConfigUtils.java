/*
 * Stores the server's app configuration as JSON in shared preferences under one key and parses it
 * back on each read. Callers get the last saved config, or null when none is saved.
 */
package com.client.ytkorean.library_base.utils;

import android.text.TextUtils;

import com.client.ytkorean.library_base.module.AppConfig;

/**
 * Keeps the app configuration the server sent at start, across restarts.
 */
public class AppConfigUtils {
    public static final String KEY = "APP_CONFIG";

    public static void saveAppConfig(AppConfig appConfig) {
        SharedPreferenceUtil.getInstance().put(KEY, GsonUtil.toJson(appConfig));
    }

    public static AppConfig.DataBean getAppConfigData() {
        String json = (String) SharedPreferenceUtil.getInstance().get(KEY, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Parsed anew on every call; nothing is cached, so the next read sees any saveAppConfig.
        AppConfig appConfig = GsonUtil.fromJson(json, AppConfig.class);
        return appConfig == null ? null : appConfig.getData();
    }

    /**
     * The popup window of the given type ("winType6", ...), or null.
     */
    public static AppConfig.DataBean.AllWindowData getAllWindowByType(String type) {
        AppConfig.DataBean data = getAppConfigData();
        if (data == null || data.getAllWindow() == null) {
            return null;
        }
        // Null also when the map has no entry for this type.
        return data.getAllWindow().get(type);
    }
}
