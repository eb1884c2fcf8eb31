/*
 * Holds a project's supervised courses as a title, a subtitle and a list of course entries, and
 * serves itself as a list row of item type 0. Each entry keeps two ids, id and commodityId, plus a
 * name, project name, description, price text and cover image.
 */
package com.client.ytkorean.netschool.module.my;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** The supervised (system) courses of a project: a row of the course list (type 0). */
public class SupervisionCourseBean implements MultiItemEntity {
    public String title;
    public String subTitle;
    public List<CommodityCoursesBean> commodityCourses;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<CommodityCoursesBean> getCommodityCourses() {
        return commodityCourses;
    }

    /**
     * The fixed 0 must differ from the other row types sharing the list (2 for open courses, 3 for
     * section titles), or the adapter would pick the wrong layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public static class CommodityCoursesBean {
        public long id;
        public long commodityId;
        public String name;
        public String projectName;
        public String desc;
        public String price;
        public String coverImg;

        public long getId() {
            return id;
        }

        public long getCommodityId() {
            return commodityId;
        }

        public String getName() {
            return name;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getDesc() {
            return desc;
        }

        public String getPrice() {
            return price;
        }

        public String getCoverImg() {
            return coverImg;
        }
    }
}
