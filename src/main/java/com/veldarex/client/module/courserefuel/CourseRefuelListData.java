/*
 * Parses the user's booked courses for a list that mixes kinds of row by item type. The server
 * sends a time range, an appointment time, a type and the course entries. Title and Empty appear
 * in no field of the response, so they are made in code and placed among the course rows. The list
 * adapter then picks each row's layout from its getItemType.
 */
package com.veldarex.client.module.courserefuel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.module.BaseData;

import java.util.List;

/**
 * The user's booked courses (api/courseRefuel/courseRefuelByUserList) with the booked time range.
 * The list rows are titles (item type 0), courses (1) and an empty placeholder (2).
 */
public class CourseRefuelListData extends BaseData {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public long startTime;
        public long endTime;
        public long appointmentTime;
        /**
         * This type belongs to the whole booking and is separate from each course's own type field
         * and from the row item types.
         */
        public int type;
        public List<CourseRefuelsBean> courseRefuels;

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getAppointmentTime() {
            return appointmentTime;
        }

        public int getType() {
            return type;
        }

        public List<CourseRefuelsBean> getCourseRefuels() {
            return courseRefuels;
        }

        /**
         * Every course row reports item type 1 whatever its own type field holds. The server's
         * type never decides which layout the row gets.
         */
        public static class CourseRefuelsBean implements MultiItemEntity {
            public int type;
            public String title;
            public String teacherName;
            public String introduce;
            public String teacherImg;

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getTeacherImg() {
                return teacherImg;
            }

            /**
             * The item types 0, 1 and 2 must stay distinct across Title, CourseRefuelsBean and
             * Empty. A multi-type adapter maps each value to one layout, so a duplicate would put
             * two kinds of row in the same layout.
             */
            @Override
            public int getItemType() {
                return 1;
            }
        }

        public static class Title implements MultiItemEntity {
            public String title;

            public Title(String title) {
                this.title = title;
            }

            public String getTitle() {
                return title;
            }

            @Override
            public int getItemType() {
                return 0;
            }
        }

        public static class Empty implements MultiItemEntity {
            @Override
            public int getItemType() {
                return 2;
            }
        }
    }
}
