/*
 * Parses the question-type tree as a list of top-level types under BaseDataT's envelope. Each type
 * has an id, a name and its sub-types in subName.
 */
package com.veldarex.client.module.community;

import com.client.ytkorean.library_base.module.BaseDataT;

import java.util.List;

/**
 * The question types: each type with its sub-types.
 */
public class QAndATagBean extends BaseDataT<List<QAndATagBean.DataBean>> {

    public static class DataBean {
        public int id;
        public String name;
        public List<SecondDataBean> subName;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SecondDataBean> getSubName() {
            return subName;
        }

        /**
         * Only this nested level has setters, so a sub-type's id and name can be changed after
         * parsing.
         */
        public static class SecondDataBean {
            public int id;
            public String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
