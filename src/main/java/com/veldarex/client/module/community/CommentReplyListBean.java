package com.veldarex.client.module.community;

import com.client.ytkorean.library_base.module.BaseDataT;

import java.util.List;

/**
 * 评论回复列表数据类
 */
public class CommentReplyListBean extends BaseDataT<List<CommentReplyBean>> {
}
