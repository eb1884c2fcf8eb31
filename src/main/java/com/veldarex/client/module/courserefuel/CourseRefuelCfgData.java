package com.veldarex.client.module.courserefuel;

import com.client.ytkorean.library_base.module.BaseData;

/**
 * The booking configuration (api/courseRefuel/getCourseRefuelCfg): the server's time, the
 * advisor's WeChat number and the cover picture.
 */
public class CourseRefuelCfgData extends BaseData {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public long currentTime;
        public String wx;
        public String img;

        public long getCurrentTime() {
            return currentTime;
        }

        public String getWx() {
            return wx;
        }

        public String getImg() {
            return img;
        }
    }
}
