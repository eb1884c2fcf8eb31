package com.veldarex.client.module.community;

import java.util.List;

/**
 * The community's question tags: each with its sub tags. The sub tag shape (SecondDataBean) is
 * also what the tag flow layouts show.
 */
public class QAndATagBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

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
