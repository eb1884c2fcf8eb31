/*
 * Types a Gson-decoded reply as a BaseDataT whose payload is a list of notice entries, each with
 * an id, a createTime and text.
 */
package com.veldarex.client.module.my;

import com.client.ytkorean.library_base.module.BaseDataT;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SysNotifyBean extends BaseDataT<List<SysNotifyBean.DataBean>> {


    public static class DataBean implements Serializable {
        @SerializedName("id")
        public String id;

        @SerializedName("createTime")
        public long createTime;

        /**
         * The JSON key content fills this field, so getTitle returns the content text.
         */
        @SerializedName("content")
        public String title;

        /**
         * Without an annotation Gson reads a key named isShowTip if present; otherwise it stays
         * false until setShowTip changes it.
         */
        public boolean isShowTip;

        public long getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isShowTip() {
            return isShowTip;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShowTip(boolean showTip) {
            isShowTip = showTip;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
