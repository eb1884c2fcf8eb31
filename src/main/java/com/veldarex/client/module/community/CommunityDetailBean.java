package com.veldarex.client.module.community;

import com.client.ytkorean.library_base.module.BaseDataT;

/**
 * description ：广场动态详情实体类
 */
public class CommunityDetailBean extends BaseDataT<CommunityBean> {
}
