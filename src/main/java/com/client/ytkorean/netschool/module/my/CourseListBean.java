/*
 * Gathers one project's three course groups from a single response: a commodityCourse block, a
 * list of interest courses, and open courses reused from the all-courses bean. The commodityCourse
 * block is itself a list row of type 0, and the open courses are rows of type 2. Because these two
 * types implement the multi-item contract, a list adapter can mix them with section titles of type
 * 3.
 */
package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.center.AllCourseOpenBean;

import java.util.List;

/** The courses of one project: its system course, its interest courses and its open courses. */
public class CourseListBean extends BaseData {
    /**
     * Null until the response fills it.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public SupervisionCourseBean commodityCourse;
        public List<InterestCoursesBean> interestCourses;
        public List<AllCourseOpenBean.DataBean> courseOpens;

        public SupervisionCourseBean getCommodityCourse() {
            return commodityCourse;
        }

        public List<InterestCoursesBean> getInterestCourses() {
            return interestCourses;
        }

        public List<AllCourseOpenBean.DataBean> getCourseOpens() {
            return courseOpens;
        }

        public static class InterestCoursesBean {
            public long id;
            public String name;
            public String desc;
            public String coverImg;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getCoverImg() {
                return coverImg;
            }
        }
    }
}
