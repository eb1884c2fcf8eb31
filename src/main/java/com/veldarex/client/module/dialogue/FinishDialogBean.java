/*
 * Parses the reply to finishing a section without a shared base class. The code, msg and data keys
 * are named explicitly, and data carries two counts.
 */
package com.veldarex.client.module.dialogue;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to finishing a section: the chapter's progress after this section counts as done.
 */
public class FinishDialogBean {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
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

    public static class DataBean {
        /**
         * done over total gives the progress, for example 3 and 10 read as three of ten. A missing
         * total stays 0, so a ratio needs a guard.
         */
        @SerializedName("done")
        public int done;
        @SerializedName("total")
        public int total;

        public int getDone() {
            return done;
        }

        public int getTotal() {
            return total;
        }
    }
}
