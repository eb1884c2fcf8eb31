package com.veldarex.client.module.community;

import com.client.ytkorean.library_base.module.BaseDataT;

/**
 * 评论回复详情数据类
 */
public class CommentReplyItemBean extends BaseDataT<CommentReplyBean> {
}
