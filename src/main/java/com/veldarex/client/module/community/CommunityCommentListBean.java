package com.veldarex.client.module.community;

import com.client.ytkorean.library_base.module.BaseDataT;

import java.util.List;

/**
 * 评论详情列表数据类
 */
public class CommunityCommentListBean extends BaseDataT<List<CommunityCommentBean>> {
}
