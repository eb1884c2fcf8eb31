package com.veldarex.client.module.community;

import com.client.ytkorean.library_base.module.BaseDataT;

import java.util.List;

/**
 * A page of the notices about the user's own topics and questions: what it is (type 0 topic,
 * 1 question), its title and whether it passed review (status 1).
 */
public class CommunityDynamicNotifyBean extends BaseDataT<List<CommunityDynamicNotifyBean.DataBean>> {

    public static class DataBean {
        public int id;
        public int type;
        public int status;
        public String title;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }
}
