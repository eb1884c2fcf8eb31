/*
 * Models a JSON reply whose data holds one UserExt account record and a list of Record entries,
 * filled by Gson via @SerializedName keys. UserExt keeps every value as a string and converts
 * several of them in its getters, so the numbers are recomputed from the raw text on each call,
 * while direct field reads still see strings. All four classes implement Serializable because each
 * one is reachable from a field of the one above it, and Java serialization needs every such
 * field's type to be serializable.
 */
package com.client.ytkorean.netschool.module.my;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BalanceBean implements Serializable {

    @SerializedName("code")
    public int code;
    /**
     * Null when the reply lacks "data", so getData().getRecordList() needs two null checks.
     */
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

    public static class DataBean implements Serializable {

        @SerializedName("eduUserExt")
        public UserExt eduUserExt;
        /**
         * Filled from the JSON key "jilu". The annotation must keep that exact key even if the
         * field is renamed, and the field is null when the key is absent.
         */
        @SerializedName("jilu")
        public List<Record> recordList;

        public UserExt getEduUserExt() {
            return eduUserExt;
        }

        public List<Record> getRecordList() {
            return recordList;
        }

        public void setEduUserExt(UserExt eduUserExt) {
            this.eduUserExt = eduUserExt;
        }

        public void setRecordList(List<Record> recordList) {
            this.recordList = recordList;
        }

        /**
         * One account record whose ten values all arrive as strings. Four of them (balance,
         * record, presentedbalance, uid) are returned unchanged, and the other six are parsed in
         * their getters, with null or empty text giving 0.
         */
        public static class UserExt implements Serializable {

            @SerializedName("balance")
            public String balance;
            @SerializedName("totalpay")
            public String totalpay;
            @SerializedName("counselorid")
            public String counselorid;
            @SerializedName("assistantid")
            public String assistantid;
            @SerializedName("id")
            public String id;
            @SerializedName("record")
            public String record;
            @SerializedName("interioruser")
            public String interioruser;
            @SerializedName("presentedbalance")
            public String presentedbalance;
            @SerializedName("uid")
            public String uid;
            @SerializedName("courseAuthLevel")
            public String courseAuthLevel;

            public String getBalance() {
                return balance;
            }

            /**
             * Parsed as a long: "1500" gives 1500 and "" gives 0. Text such as "15.00", or
             * anything else that is not an integer, makes Long.parseLong throw
             * NumberFormatException, so a decimal amount is only available through the raw
             * totalpay field.
             */
            public long getTotalpay() {
                return TextUtils.isEmpty(totalpay) ? 0 : Long.parseLong(totalpay);
            }

            public long getCounselorid() {
                return TextUtils.isEmpty(counselorid) ? 0 : Long.parseLong(counselorid);
            }

            public long getAssistantid() {
                return TextUtils.isEmpty(assistantid) ? 0 : Long.parseLong(assistantid);
            }

            /**
             * Parsed as an int rather than a long, unlike the three getters above. An id beyond
             * 2147483647 therefore throws NumberFormatException instead of wrapping.
             */
            public int getId() {
                return TextUtils.isEmpty(id) ? 0 : Integer.parseInt(id);
            }

            public String getRecord() {
                return record;
            }

            public int getInterioruser() {
                return TextUtils.isEmpty(interioruser) ? 0 : Integer.parseInt(interioruser);
            }

            public String getPresentedbalance() {
                return presentedbalance;
            }

            public String getUid() {
                return uid;
            }

            /**
             * Follows the same parse-on-read rule: "3" gives 3, and null or empty gives 0.
             */
            public int getCourseAuthLevel() {
                return TextUtils.isEmpty(courseAuthLevel) ? 0 : Integer.parseInt(courseAuthLevel);
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setTotalpay(String totalpay) {
                this.totalpay = totalpay;
            }

            public void setCounselorid(String counselorid) {
                this.counselorid = counselorid;
            }

            public void setAssistantid(String assistantid) {
                this.assistantid = assistantid;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRecord(String record) {
                this.record = record;
            }

            public void setInterioruser(String interioruser) {
                this.interioruser = interioruser;
            }

            public void setPresentedbalance(String presentedbalance) {
                this.presentedbalance = presentedbalance;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setCourseAuthLevel(String courseAuthLevel) {
                this.courseAuthLevel = courseAuthLevel;
            }
        }

        /**
         * One entry of the record list. consumptionTime is a JSON number read straight into a
         * long, so it is 0 when the key is absent, while the other four values are kept as raw
         * strings.
         */
        public static class Record implements Serializable {

            @SerializedName("consumptionTime")
            public long consumptionTime;
            @SerializedName("consumptionWay")
            public String consumptionWay;
            @SerializedName("userIcon")
            public String userIcon;
            @SerializedName("consumptionCount")
            public String consumptionCount;
            /**
             * Filled from the JSON key "consumptionDesc", not from "consumptionWay"; the two
             * fields hold separate values.
             */
            @SerializedName("consumptionDesc")
            public String consumptionWayStr;

            public long getConsumptionTime() {
                return consumptionTime;
            }

            public String getConsumptionWay() {
                return consumptionWay;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public String getConsumptionCount() {
                return consumptionCount;
            }

            public String getConsumptionWayStr() {
                return consumptionWayStr;
            }

            public void setConsumptionTime(long consumptionTime) {
                this.consumptionTime = consumptionTime;
            }

            public void setConsumptionWay(String consumptionWay) {
                this.consumptionWay = consumptionWay;
            }

            public void setUserIcon(String userIcon) {
                this.userIcon = userIcon;
            }

            public void setConsumptionCount(String consumptionCount) {
                this.consumptionCount = consumptionCount;
            }

            public void setConsumptionWayStr(String consumptionWayStr) {
                this.consumptionWayStr = consumptionWayStr;
            }
        }
    }
}
