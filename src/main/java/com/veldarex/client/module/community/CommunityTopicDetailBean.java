/*
 * Binds BaseDataT to a single CommunityTopicBean, as the response type for one topic.
 */
package com.veldarex.client.module.community;

import com.client.ytkorean.library_base.module.BaseDataT;

public class CommunityTopicDetailBean extends BaseDataT<CommunityTopicBean> {
}
