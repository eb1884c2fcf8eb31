package com.veldarex.client.common;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.veldarex.client.ui.main.MainActivity;

/**
 * The app's ARouter routes, handed to ARouter at start by group (ARouter finds generated route
 * tables by scanning the installed APK, which the app can't rely on).
 */
public class AppRoutes {

    public static void register() {
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/main/Main",
                RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/Main", "main", null, -1, Integer.MIN_VALUE)));
    }
}
