package com.veldarex.client.module.community;

import com.client.ytkorean.library_base.module.BaseDataT;

import java.util.List;

/**
 * description ：广场动态列表实体类
 */
public class CommunityListBean extends BaseDataT<List<CommunityBean>> {
}
