package com.veldarex.client.module.exam;

import com.client.ytkorean.library_base.module.BaseData;

/**
 * The answer to submitting a paper or collecting a question: data is the paper's result id after
 * a submit, and the question's collected state (1 collected, 0 not) after a collect.
 */
public class UploadExamBackBean extends BaseData {
    public int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
