package com.veldarex.client.module.dub;

/**
 * Answer to a like: whether the work is now liked and its like count.
 */
public class DubLikeWorkBean {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public boolean status;
        public int likeNum;

        public boolean isStatus() {
            return status;
        }

        public int getLikeNum() {
            return likeNum;
        }
    }
}
