package com.veldarex.client.module.fifty;

import com.client.ytkorean.library_base.module.BaseDataT;

import java.util.List;

/**
 * The voice practice units: each has an id (the knowledge point it reads) and a title.
 */
public class VoicePracticeIndexBean extends BaseDataT<List<VoicePracticeIndexBean.DataBean>> {

    public static class DataBean {
        public int id;
        public String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
