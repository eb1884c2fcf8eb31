/*
 * Binds BaseDataT to a list of CommunityTopicBean, for responses carrying several topics.
 */
package com.veldarex.client.module.community;

import com.client.ytkorean.library_base.module.BaseDataT;

import java.util.List;

public class CommunityTopicListBean extends BaseDataT<List<CommunityTopicBean>> {
}
