/*
 * Parameterises the generic base class with the nested DataBean, so this response's payload type
 * is a single DataBean rather than a list.
 */
package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseDataT;

/**
 * A course's evaluation summary: its project, learners, praise and hot-sale rates.
 */
public class CourseEvaluateInfoBean extends BaseDataT<CourseEvaluateInfoBean.DataBean> {

    public static class DataBean {
        public String icon;
        public String projectName;
        public long studyNum;
        /**
         * Both rates arrive as text rather than numbers, so they are shown as given and need
         * parsing before any arithmetic.
         */
        public String goodReputatio;
        public String hotSale;

        public String getIcon() {
            return icon;
        }

        public String getProjectName() {
            return projectName;
        }

        public long getStudyNum() {
            return studyNum;
        }

        public String getGoodReputatio() {
            return goodReputatio;
        }

        public String getHotSale() {
            return hotSale;
        }
    }
}
