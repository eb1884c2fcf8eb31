/*
 * Wraps a list of entries in the generic BaseDataT envelope. Each entry holds a string id, a title
 * and an int up flag that isUp() reads as true only when it is 1. The inner class is Serializable
 * so entries can be passed on as they are.
 */
package com.veldarex.client.module.community;

import com.client.ytkorean.library_base.module.BaseDataT;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommunityHotBean extends BaseDataT<List<CommunityHotBean.DataBean>> {
    public static class DataBean implements Serializable {

        @SerializedName("id")
        public String id;
        @SerializedName("upState")
        public int isUp;
        @SerializedName("title")
        public String title;

        public String getId() {
            return id;
        }

        public int getIsUp() {
            return isUp;
        }

        public String getTitle() {
            return title;
        }

        public boolean isUp() {
            return isUp == 1;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsUp(int isUp) {
            this.isUp = isUp;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
