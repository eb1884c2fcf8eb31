package com.veldarex.client.ui.my;

import com.client.ytkorean.library_base.constants.Constants;

/**
 * The My tab's session fields and ButterKnife's click switch, reset between tests (the test
 * classes share one process).
 */
final class MyTestUsers {

    static void reset() {
        // ButterKnife's click debouncing is one static flag, set again by a message on the main
        // looper; a test that ends before that message runs would leave every later click ignored.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Constants.User.nickName = null;
        Constants.User.icon = null;
        Constants.User.sex = 0;
        Constants.User.desc = null;
        Constants.User.isMember = 0;
        Constants.User.isOldMember = 0;
        Constants.User.vipEndTime = null;
        Constants.User.hobbyStatus = 0;
    }
}
