package com.client.ytkorean.library_base.net;

/**
 * Where the net school's APIs are: contracts, the exclusive courses, the course center and the
 * orders. They are served under "netschool/" on the app's server (BaseHttpUrl's setting) unless
 * the system property "korean.netschool.url" names another. The net school knows the account by
 * the school token the app keeps ("CourseSchoolToken"), which ApiClient sends to these URLs.
 */
public class NetSchoolHttpUrl {

    public static class BaseURL {
        public static String NET_SCHOOL = System.getProperty("korean.netschool.url", BaseHttpUrl.BaseURL.baseUrl + "netschool/");
        public static String BASE_URL = NET_SCHOOL;
        public static String DEFAULT = NET_SCHOOL;
        public static String SERVER = NET_SCHOOL;
    }

    /** Whether a base URL is one of the net school's. */
    public static boolean isNetSchool(String baseUrl) {
        return baseUrl.equals(BaseURL.NET_SCHOOL) || baseUrl.equals(BaseURL.BASE_URL)
                || baseUrl.equals(BaseURL.DEFAULT) || baseUrl.equals(BaseURL.SERVER);
    }
}
