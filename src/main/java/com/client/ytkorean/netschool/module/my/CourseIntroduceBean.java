package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseDataT;

/**
 * A course's introduction picture.
 */
public class CourseIntroduceBean extends BaseDataT<String> {
}
