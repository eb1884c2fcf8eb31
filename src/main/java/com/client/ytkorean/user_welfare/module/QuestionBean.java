/*
 * Gson maps the server's question reply onto these classes: "data" holds one question and "msg"
 * the server's message. DataBean gives the question's id, title, type and option list.
 */
package com.client.ytkorean.user_welfare.module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One question of the welfare questionnaire.
 */
public class QuestionBean {

    @SerializedName("data")
    public DataBean data;
    @SerializedName("msg")
    public String message;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        /** 1: several options may be chosen; otherwise one. */
        @SerializedName("type")
        public int type;
        /**
         * Gson leaves this null when the reply has no "options" key, so check it before use.
         */
        @SerializedName("options")
        public List<String> options;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public List<String> getOptions() {
            return options;
        }
    }
}
