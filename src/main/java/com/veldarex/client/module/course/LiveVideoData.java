package com.veldarex.client.module.course;

import com.client.ytkorean.library_base.module.BaseDataT;

/**
 * The live class of the course screen (api/curriculum/queryRecentlyLive): whether it is on
 * (onlineStatus 1), its title, times and the page it plays in.
 */
public class LiveVideoData extends BaseDataT<LiveVideoData.DataBean> {

    public static class DataBean {
        public int onlineStatus;
        public String title;
        public String jumpLink;
        public long startTime;
        public long endTime;

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public String getTitle() {
            return title;
        }

        public String getJumpLink() {
            return jumpLink;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
