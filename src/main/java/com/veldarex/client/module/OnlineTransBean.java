package com.veldarex.client.module;

import com.client.ytkorean.library_base.module.BaseDataT;

/**
 * A translation: the text and the address of its reading.
 */
public class OnlineTransBean extends BaseDataT<OnlineTransBean.DataBean> {

    public static class DataBean {
        public String text;
        public String audio;

        public String getText() {
            return text;
        }

        public String getAudio() {
            return audio;
        }
    }
}
