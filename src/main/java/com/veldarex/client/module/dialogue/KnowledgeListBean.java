/*
 * Parses a knowledge response: code and msg around a data object that holds one knowledge record
 * and a list of word entries. Gson fills every public field from its @SerializedName key, and the
 * getters and setters only read or write those fields, so no value is checked or derived here.
 * Missing keys leave strings and objects null and ints 0, so callers need null checks on data,
 * knowledge and list before use.
 */
package com.veldarex.client.module.dialogue;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KnowledgeListBean {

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

        /**
         * A single object, not a list, so the response carries one grammar and sentence pattern
         * record beside the word list.
         */
        @SerializedName("knowledge")
        public KnowledgeBean knowledge;
        /**
         * Word entries in JSON array order; each has its own id plus kdkId, both ints that read as
         * 0 when absent.
         */
        @SerializedName("list")
        public List<ListBean> list;

        public KnowledgeBean getKnowledge() {
            return knowledge;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setKnowledge(KnowledgeBean knowledge) {
            this.knowledge = knowledge;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static nested classes, so Gson can create them without an enclosing DataBean.
         */
        public static class KnowledgeBean {

            @SerializedName("grammar")
            public String grammar;
            @SerializedName("id")
            public int id;
            /**
             * sectionId is numeric, while grammar and sentencePattern are plain strings passed
             * through as received.
             */
            @SerializedName("sectionId")
            public int sectionId;
            @SerializedName("sentencePattern")
            public String sentencePattern;

            public String getGrammar() {
                return grammar;
            }

            public int getId() {
                return id;
            }

            public int getSectionId() {
                return sectionId;
            }

            public String getSentencePattern() {
                return sentencePattern;
            }

            public void setGrammar(String grammar) {
                this.grammar = grammar;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSectionId(int sectionId) {
                this.sectionId = sectionId;
            }

            public void setSentencePattern(String sentencePattern) {
                this.sentencePattern = sentencePattern;
            }
        }

        public static class ListBean {

            @SerializedName("audio")
            public String audio;
            @SerializedName("id")
            public int id;
            @SerializedName("kdkId")
            public int kdkId;
            @SerializedName("word")
            public String word;
            /**
             * A separate string next to word; Gson fills each from its own key, so either can be
             * null on its own.
             */
            @SerializedName("wordZh")
            public String wordZh;

            public String getAudio() {
                return audio;
            }

            public int getId() {
                return id;
            }

            public int getKdkId() {
                return kdkId;
            }

            public String getWord() {
                return word;
            }

            public String getWordZh() {
                return wordZh;
            }

            public void setAudio(String audio) {
                this.audio = audio;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setKdkId(int kdkId) {
                this.kdkId = kdkId;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public void setWordZh(String wordZh) {
                this.wordZh = wordZh;
            }
        }
    }
}
