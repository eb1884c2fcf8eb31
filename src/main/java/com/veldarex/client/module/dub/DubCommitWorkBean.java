/*
 * Parses the reply to an uploaded work: code, msg and a data object whose id names the new work.
 * The keys match the field names.
 */
package com.veldarex.client.module.dub;

/**
 * Answer to an uploaded work: the new work's id.
 */
public class DubCommitWorkBean {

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
        public int id;

        public int getId() {
            return id;
        }
    }
}
