package com.veldarex.client.module.user;

import com.client.ytkorean.library_base.module.BaseDataT;
import com.client.ytkorean.library_base.module.UserDetailBean;

/**
 * The answer of the profile updates (icon, sex, age, signature, settings): the user as saved.
 */
public class UserInfo extends BaseDataT<UserDetailBean.DataBean> {
}
