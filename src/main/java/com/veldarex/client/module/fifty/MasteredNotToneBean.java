package com.veldarex.client.module.fifty;

import com.client.ytkorean.library_base.module.BaseDataT;

import java.util.List;

/**
 * 未掌握音调集合
 */
public class MasteredNotToneBean extends BaseDataT<List<FiftyTonesNewBean.DataBean.DoubleBean.ItemBean>> {

}
