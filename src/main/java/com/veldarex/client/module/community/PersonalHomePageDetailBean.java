/*
 * Binds BaseDataT to a single PersonalHomePageBean, as the response type for one profile.
 */
package com.veldarex.client.module.community;

import com.client.ytkorean.library_base.module.BaseDataT;

public class PersonalHomePageDetailBean extends BaseDataT<PersonalHomePageBean> {
}
