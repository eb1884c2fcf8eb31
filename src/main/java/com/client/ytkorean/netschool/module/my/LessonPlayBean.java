package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseDataT;

/**
 * The answer to an uploaded study record: the lesson's progress as the server now counts it.
 */
public class LessonPlayBean extends BaseDataT<LessonPlayBean.DataBean> {

    public static class DataBean {
        /** The lesson's progress in percent. */
        public String data;

        public String getData() {
            return data;
        }
    }
}
