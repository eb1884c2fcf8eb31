/*
 * Holds a list response of video content types: code and msg beside a list of DataBean entries,
 * each with an id, a columnType and a contentTypeName. The fields carry no @SerializedName, so a
 * name-based JSON mapper needs the response keys to match them exactly.
 */
package com.veldarex.client.module.dub;

import java.util.List;

public class VideoContentType {

    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public int columnType;
        public String contentTypeName;
        public int id;

        public int getColumnType() {
            return columnType;
        }

        public String getContentTypeName() {
            return contentTypeName;
        }

        public int getId() {
            return id;
        }

        public void setColumnType(int columnType) {
            this.columnType = columnType;
        }

        public void setContentTypeName(String contentTypeName) {
            this.contentTypeName = contentTypeName;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
