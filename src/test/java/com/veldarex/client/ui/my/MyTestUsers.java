package com.veldarex.client.ui.my;

import com.client.ytkorean.library_base.constants.Constants;

/**
 * The My tab's session fields, reset between tests (the test classes share one process).
 */
final class MyTestUsers {

    static void reset() {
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
