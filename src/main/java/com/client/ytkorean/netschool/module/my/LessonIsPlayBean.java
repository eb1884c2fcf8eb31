/*
 * Fixes BaseDataT's type parameter to Boolean under a named class.
 */
package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseDataT;

public class LessonIsPlayBean extends BaseDataT<Boolean> {
}
