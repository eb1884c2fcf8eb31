/*
 * Binds BaseDataT to a list of PersonalHomePageBean, for responses carrying several profiles.
 */
package com.veldarex.client.module.community;

import com.client.ytkorean.library_base.module.BaseDataT;

import java.util.List;

public class PersonalHomePageListBean extends BaseDataT<List<PersonalHomePageBean>> {

}
