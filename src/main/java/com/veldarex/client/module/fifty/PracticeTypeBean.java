/*
 * Parses the review question types as a list under BaseDataT's envelope. Each type is an int code
 * with a name, and both fields have setters, so entries can also be built or changed in code.
 */
package com.veldarex.client.module.fifty;

import com.client.ytkorean.library_base.module.BaseDataT;

import java.util.List;

/**
 * 复习题型列表（api/syllabletwo/getTypeList）
 */
public class PracticeTypeBean extends BaseDataT<List<PracticeTypeBean.DataBean>> {

    public static class DataBean {
        /**
         * 题型，复习时作为 type 传给 getReviewTest
         */
        public int type;

        public String name;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
