package com.client.ytkorean.library_base.module;

import java.util.Map;

/**
 * The app configuration the server sends at start: download banner, WeChat switch, user
 * extension and the popup windows by type.
 */
public class AppConfig extends BaseDataT<AppConfig.DataBean> {

    public static class DataBean {
        public Download download;
        public WxSwitch wxSwitch;
        public UserExtend userExtend;
        public Map<String, AllWindowData> allWindow;
        /** The forty-tones tab's settings, as the server sends them. */
        public Object fiftySound;
        public CourseRefuel courseRefuel;

        public Download getDownload() {
            return download;
        }

        public WxSwitch getWxSwitch() {
            return wxSwitch;
        }

        public UserExtend getUserExtend() {
            return userExtend;
        }

        public Map<String, AllWindowData> getAllWindow() {
            return allWindow;
        }

        public Object getFiftySound() {
            return fiftySound;
        }

        public CourseRefuel getCourseRefuel() {
            return courseRefuel;
        }

        /**
         * The course booking: the advanced course page, and how a booking is made (0: the user
         * chooses the days, 1: booked at once).
         */
        public static class CourseRefuel {
            public String advancedCourse;
            public int appointmentSwitch;

            public String getAdvancedCourse() {
                return advancedCourse;
            }

            public int getAppointmentSwitch() {
                return appointmentSwitch;
            }
        }

        public static class Download {
            public String url;
            public String testOverIconUrl;

            public String getUrl() {
                return url;
            }

            public String getTestOverIconUrl() {
                return testOverIconUrl;
            }
        }

        public static class WxSwitch {
            public String wx;

            public String getWx() {
                return wx;
            }
        }

        public static class UserExtend {
            public String isGet;

            public String getIsGet() {
                return isGet;
            }
        }

        public static class AllWindowData {
            public String winWeixin;
            public String miniprogramPath;
            public String winMsg;

            public String getWinWeixin() {
                return winWeixin;
            }

            public String getMiniprogramPath() {
                return miniprogramPath;
            }

            public String getWinMsg() {
                return winMsg;
            }
        }
    }
}
