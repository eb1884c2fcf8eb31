/*
 * A server answer whose data is a list of idols, each with an id, name, intr text and image, read
 * through getters only.
 */
package com.client.ytkorean.library_base.module;

import java.util.List;

/**
 * The idols a user can pick as dialogue partner.
 */
public class IdolBean extends BaseDataT<List<IdolBean.DataBean>> {

    /**
     * Serializable because the Serializable user profile holds one as its idol; without it,
     * serializing that profile would fail.
     */
    public static class DataBean implements java.io.Serializable {
        public int id;
        public String name;
        public String intr;
        public String image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIntr() {
            return intr;
        }

        public String getImage() {
            return image;
        }
    }
}
