/*
 * Models a Gson-decoded reply holding a code, a msg and one DataBean with membership flags,
 * timestamps and identifiers. getData returns null when the reply lacks a data key, so the
 * envelope can be read without any details present.
 */
package com.veldarex.client.module.my;

import com.google.gson.annotations.SerializedName;

public class VipCodeResult {


    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public DataBean data;
    @SerializedName("msg")
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public static class DataBean {
        @SerializedName("transactionID")
        public String transactionID;

        /**
         * The flag-like fields isOldMembers, isMembers and isTrialFree are ints, not booleans, so
         * their values come back as sent; an absent key gives 0.
         */
        @SerializedName("isOldMembers")
        public int isOldMembers;

        /**
         * createTime, endTime and energyTime are longs, so values beyond the int range such as
         * 5000000000 fit without overflow; Gson fails the parse if a value is not numeric.
         */
        @SerializedName("createTime")
        public long createTime;

        @SerializedName("endTime")
        public long endTime;

        @SerializedName("energyTime")
        public long energyTime;

        @SerializedName("experienceDate")
        public int experienceDate;

        /**
         * Unlike the int flags this one is a boolean, so Gson expects a JSON boolean rather than 1
         * or 0; a missing key reads as false.
         */
        @SerializedName("hcadets")
        public boolean hcadets;

        @SerializedName("id")
        public int id;

        @SerializedName("isMembers")
        public int isMembers;

        @SerializedName("isTrialFree")
        public int isTrialFree;

        /**
         * userId and transactionID are strings, so ids with leading zeros or letters are kept
         * exactly.
         */
        @SerializedName("userId")
        public String userId;

        public long getCreateTime() {
            return createTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getEnergyTime() {
            return energyTime;
        }

        public int getExperienceDate() {
            return experienceDate;
        }

        public int getId() {
            return id;
        }

        public int getIsMembers() {
            return isMembers;
        }

        public int getIsOldMembers() {
            return isOldMembers;
        }

        public int getIsTrialFree() {
            return isTrialFree;
        }

        public String getTransactionID() {
            return transactionID;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isHcadets() {
            return hcadets;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setEnergyTime(long energyTime) {
            this.energyTime = energyTime;
        }

        public void setExperienceDate(int experienceDate) {
            this.experienceDate = experienceDate;
        }

        public void setHcadets(boolean hcadets) {
            this.hcadets = hcadets;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsMembers(int isMembers) {
            this.isMembers = isMembers;
        }

        public void setIsOldMembers(int isOldMembers) {
            this.isOldMembers = isOldMembers;
        }

        public void setIsTrialFree(int isTrialFree) {
            this.isTrialFree = isTrialFree;
        }

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
