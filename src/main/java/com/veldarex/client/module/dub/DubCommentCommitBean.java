package com.veldarex.client.module.dub;

/**
 * Answer to a posted comment: the comment as the server kept it.
 */
public class DubCommentCommitBean {

    public int code;
    public String msg;
    public DubCommentBean.DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DubCommentBean.DataBean getData() {
        return data;
    }

    public void setData(DubCommentBean.DataBean data) {
        this.data = data;
    }
}
