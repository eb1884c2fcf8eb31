package com.veldarex.client.module.netBody;

/**
 * A comment posted on a knowledge group.
 */
public class KnowCommentBody {
    public String content;
    public int groupId;

    public KnowCommentBody(String content, int groupId) {
        this.content = content;
        this.groupId = groupId;
    }
}
