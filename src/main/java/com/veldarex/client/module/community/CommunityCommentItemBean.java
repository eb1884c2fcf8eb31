package com.veldarex.client.module.community;

import com.client.ytkorean.library_base.module.BaseDataT;

/**
 * 评论详情数据类
 */
public class CommunityCommentItemBean extends BaseDataT<CommunityCommentBean> {
}
