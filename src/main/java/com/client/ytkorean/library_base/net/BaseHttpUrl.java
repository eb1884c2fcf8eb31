package com.client.ytkorean.library_base.net;

/**
 * Where the app's API server is. The address is a setting: the system property
 * "korean.server.url", this machine by default.
 */
public class BaseHttpUrl {

    public static class BaseURL {
        public static String baseUrl = System.getProperty("korean.server.url", "http://127.0.0.1:8080/");
        /** The app's web pages (appPage/...) are served by the same server. */
        public static String webUrl = baseUrl;
    }

    /**
     * The API base URL on a host (a host is given as its base URL, so it is taken as it is).
     */
    public static String getBaseUrl(String host) {
        return host.endsWith("/") ? host : host + "/";
    }
}
