package com.client.ytkorean.netschool.module.exclusive;

import com.client.ytkorean.library_base.module.BaseData;

import java.util.List;

/**
 * A teacher's half-hour slots of one day. status: 1 free, 2 not bookable (started), 3 booked.
 * An id of 0 marks a filler cell the screen adds itself.
 */
public class TeacherTimeBean extends BaseData {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public int id;
        public long startTime;
        public long endTime;
        public int status;

        public int getId() {
            return id;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
