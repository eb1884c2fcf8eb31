/*
 * Runs ARouter setup once: initialize creates the shared instance and calls ARouter.init only when
 * none exists, synchronized so concurrent first calls cannot both do it.
 */
package com.client.ytkorean.library_base.router;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouterHelper {

    public static RouterHelper instance;

    public static synchronized void initialize (Application context) {
        if (instance == null) {
            instance = new RouterHelper(context);
            ARouter.init(context);

        }
    }

    public RouterHelper (Application context) {
    }

}
