/*
 * Gson model of a study-plan response: an int code, a message and a data object with today's study
 * count, a vocabulary count and two vocabulary info strings.
 */
package com.veldarex.client.module.fifty;

import com.google.gson.annotations.SerializedName;

public class UserStudyPlanBean {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns null when the response had no data key, so check it before reading the counts.
     */
    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The two counts are ints that read 0 when absent, while the two info fields are kept as raw
     * strings that are null when absent; nothing here parses them further.
     */
    public static class DataBean {

        @SerializedName("toDayStudyCount")
        public int toDayStudyCount;
        @SerializedName("vocabularyCount")
        public int vocabularyCount;
        @SerializedName("vocabularyHierarchyInfo")
        public String vocabularyHierarchyInfo;
        @SerializedName("vocabularyTypeInfo")
        public String vocabularyTypeInfo;

        public int getToDayStudyCount() {
            return toDayStudyCount;
        }

        public int getVocabularyCount() {
            return vocabularyCount;
        }

        public String getVocabularyHierarchyInfo() {
            return vocabularyHierarchyInfo;
        }

        public String getVocabularyTypeInfo() {
            return vocabularyTypeInfo;
        }

        public void setToDayStudyCount(int toDayStudyCount) {
            this.toDayStudyCount = toDayStudyCount;
        }

        public void setVocabularyCount(int vocabularyCount) {
            this.vocabularyCount = vocabularyCount;
        }

        public void setVocabularyHierarchyInfo(String vocabularyHierarchyInfo) {
            this.vocabularyHierarchyInfo = vocabularyHierarchyInfo;
        }

        public void setVocabularyTypeInfo(String vocabularyTypeInfo) {
            this.vocabularyTypeInfo = vocabularyTypeInfo;
        }
    }
}
