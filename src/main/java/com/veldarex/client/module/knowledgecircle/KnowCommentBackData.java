package com.veldarex.client.module.knowledgecircle;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a posted comment: the comment as the server keeps it.
 */
public class KnowCommentBackData {

    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public KnowCommentListData.DataBean data;

    public String getMsg() {
        return msg;
    }

    public KnowCommentListData.DataBean getData() {
        return data;
    }
}
