package com.client.ytkorean.library_base.net;

/**
 * Where the net school's APIs are: contracts, the exclusive courses, the course center and the
 * orders. They are served by the app's server (BaseHttpUrl's setting) unless the system property
 * "korean.netschool.url" names another.
 */
public class NetSchoolHttpUrl {

    public static class BaseURL {
        public static String NET_SCHOOL = System.getProperty("korean.netschool.url", BaseHttpUrl.BaseURL.baseUrl);
        public static String BASE_URL = NET_SCHOOL;
        public static String DEFAULT = NET_SCHOOL;
        public static String SERVER = NET_SCHOOL;
    }
}
