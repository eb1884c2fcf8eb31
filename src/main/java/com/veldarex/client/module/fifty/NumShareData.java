/*
 * Gson model of a result response: an int code, a message and a data object. The data object holds
 * a star count, a key-point text, answer counts, a percent string, two time values, a test name
 * and a description. Unlike the sibling beans, getData() never returns null, because it creates
 * and stores an empty DataBean on first call when the response had none.
 */
package com.veldarex.client.module.fifty;

import com.google.gson.annotations.SerializedName;

public class NumShareData {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * Lazily fills a null data with a fresh DataBean and keeps it, so later calls return the same
     * object. Reading the data field directly bypasses this and can still yield null. Example: a
     * body with no data key gives star 0, allCount 0 and testName null from the returned object.
     */
    public DataBean getData() {
        if(data==null){
            data=new DataBean();
        }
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

        @SerializedName("star")
        public int star;
        @SerializedName("konwledgeKeyPoint")
        public String konwledgeKeyPoint;
        public int allCount;
        public int rightNum;
        /**
         * Held as a string, not a number, so any arithmetic on it needs parsing first.
         */
        @SerializedName("percent")
        public String percent;
        @SerializedName("allRecordTime")
        public int allRecordTime;
        public int time;
        public String testName;
        @SerializedName("description")
        public String description;

        public int getStar() {
            return star;
        }

        public String getKonwledgeKeyPoint() {
            return konwledgeKeyPoint;
        }

        public int getAllCount() {
            return allCount;
        }

        public int getRightNum() {
            return rightNum;
        }

        public String getPercent() {
            return percent;
        }

        public int getAllRecordTime() {
            return allRecordTime;
        }

        public int getTime() {
            return time;
        }

        public String getTestName() {
            return testName;
        }

        public String getDescription() {
            return description;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public void setKonwledgeKeyPoint(String konwledgeKeyPoint) {
            this.konwledgeKeyPoint = konwledgeKeyPoint;
        }

        public void setAllCount(int allCount) {
            this.allCount = allCount;
        }

        public void setRightNum(int rightNum) {
            this.rightNum = rightNum;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public void setAllRecordTime(int allRecordTime) {
            this.allRecordTime = allRecordTime;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setTestName(String testName) {
            this.testName = testName;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
