/*
 * A server answer carrying one live-class status: an onlineStatus code, the popup's title and
 * jumpLink, the isAppointment flag, and a start and end time.
 */
package com.client.ytkorean.library_base.module;

/**
 * Whether a live class is on now, with the order (appointment) popup's title and link.
 */
public class OnlineStatusBean extends BaseDataT<OnlineStatusBean.DataBean> {

    public static class DataBean {
        public int onlineStatus;
        public String title;
        public String jumpLink;
        public boolean isAppointment;
        public long startTime;
        public long endTime;

        public int getOnlineStatus() {
            return onlineStatus;
        }

        /**
         * onlineStatus and isAppointment are the only fields with setters, so code holding the
         * bean can update them without waiting for a new answer.
         */
        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public String getTitle() {
            return title;
        }

        public String getJumpLink() {
            return jumpLink;
        }

        public boolean isIsAppointment() {
            return isAppointment;
        }

        public void setIsAppointment(boolean isAppointment) {
            this.isAppointment = isAppointment;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
