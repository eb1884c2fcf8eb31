package com.client.ytkorean.netschool.module.center;

import com.client.ytkorean.library_base.module.BaseData;

/** The course centre's first-page information for the user. */
public class HomeInfoBean extends BaseData {
}
