/*
 * Binds BaseDataT to a list of PopularVideoBean.DataBean.HomeSmallBean, reusing the recommend
 * module's nested item type.
 */
package com.veldarex.client.module.community;

import com.client.ytkorean.library_base.module.BaseDataT;
import com.veldarex.client.module.recommend.PopularVideoBean;

import java.util.List;

public class QAndABannerBean extends BaseDataT<List<PopularVideoBean.DataBean.HomeSmallBean>> {
}
