/*
 * Describes the teachers returned for a project. Each teacher has a userId, a username, a booking
 * state, an extension block and the subjects they teach. The extension block holds a picture, a
 * description, a price, a video address and a gold flag. Every nested class down to SubjectsBean
 * implements Serializable because Java serialization of a DataBean fails with
 * NotSerializableException if any object it reaches is not serializable.
 */
package com.client.ytkorean.netschool.module.exclusive;

import com.client.ytkorean.library_base.module.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * The teachers of a project. A teacher is handed to the booking screen in a Bundle, so it is
 * Serializable.
 */
public class TeachersListBean extends BaseData {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public int userId;
        public String username;
        /** Non-zero when the teacher is fully booked. */
        public int makeStatus;
        public TeacherExtBean teacherExt;
        public List<SubjectsBean> subjects;

        public int getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public int getMakeStatus() {
            return makeStatus;
        }

        public TeacherExtBean getTeacherExt() {
            return teacherExt;
        }

        public List<SubjectsBean> getSubjects() {
            return subjects;
        }

        public static class TeacherExtBean implements Serializable {
            public String icon;
            public String describe;
            /**
             * The price arrives as text rather than a number, so any arithmetic on it needs
             * parsing first.
             */
            public String price;
            public String videoUrl;
            /**
             * An int flag rather than a boolean, so callers compare it with a number.
             */
            public int isGold;

            public String getIcon() {
                return icon;
            }

            public String getDescribe() {
                return describe;
            }

            public String getPrice() {
                return price;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public int getIsGold() {
                return isGold;
            }
        }

        public static class SubjectsBean implements Serializable {
            /**
             * The id has no getter here; only the name is read through one.
             */
            public int id;
            public String name;

            public String getName() {
                return name;
            }
        }
    }
}
