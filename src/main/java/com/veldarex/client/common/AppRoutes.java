package com.veldarex.client.common;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.library_base.router.RouterHub;
import com.client.ytkorean.module_experience.ui.web.MvpWebViewActivity;
import com.veldarex.client.ui.main.MainActivity;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The ARouter routes. ARouter finds route tables by scanning the installed APK (or through its
 * build plugin), which the app can't rely on: before init, the app names ARouter's own tables in
 * ARouter's route-map cache (so its interceptor service starts), and after init it hands over its
 * own routes group by group.
 */
public class AppRoutes {

    public static void prepare(Application application) {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            application.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(
                            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi")))
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void register() {
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/main/Main",
                RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/Main", "main", null, -1, Integer.MIN_VALUE)));
        // sign-in and welfare
        ARouter.getInstance().addRouteGroup(atlas -> {
            atlas.put("/app/Login",
                    RouteMeta.build(RouteType.ACTIVITY, com.veldarex.client.ui.login.LoginActivity.class, "/app/Login", "app", null, -1, Integer.MIN_VALUE));
            atlas.put("/app/OneLogin",
                    RouteMeta.build(RouteType.ACTIVITY, com.veldarex.client.ui.login.onekey.OneLoginActivity.class, "/app/OneLogin", "app", null, -1, Integer.MIN_VALUE));
        });
        ARouter.getInstance().addRouteGroup(atlas -> {
            atlas.put("/Welfare/Welfare",
                    RouteMeta.build(RouteType.ACTIVITY, com.client.ytkorean.user_welfare.ui.welfare.QuestionActivity.class, "/Welfare/Welfare", "Welfare", null, -1, Integer.MIN_VALUE));
            atlas.put("/Welfare/Receive",
                    RouteMeta.build(RouteType.ACTIVITY, com.client.ytkorean.user_welfare.ui.welfare.receive.ReceiveDataActivity.class, "/Welfare/Receive", "Welfare", null, -1, Integer.MIN_VALUE));
        });
        // home tab
        // forty-tones tab
        // dub tab I
        // dub tab II
        // community I
        // community II
        // my tab
        // dialogues and knowledge circle
        // course tab and web screens
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/web/Web",
                RouteMeta.build(RouteType.ACTIVITY, MvpWebViewActivity.class, "/web/Web", "web", null, -1, Integer.MIN_VALUE)));
        // exams
        // experience module
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/classes/public",
                RouteMeta.build(RouteType.ACTIVITY, com.client.ytkorean.module_experience.ui.experience.pubclass.PublicClassActivity.class, "/classes/public", "classes", null, -1, Integer.MIN_VALUE)));
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(RouterHub.EXPERIENCE_EXPERIENCEFRGAMENT,
                RouteMeta.build(RouteType.FRAGMENT, com.client.ytkorean.module_experience.ui.experience.ExperienceFragment.class, RouterHub.EXPERIENCE_EXPERIENCEFRGAMENT, "experience", null, -1, Integer.MIN_VALUE)));
        // net school I
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/NetSchool/ExclusiveCourse",
                RouteMeta.build(RouteType.FRAGMENT, com.client.ytkorean.netschool.ui.ExclusiveCourse.ExclusiveCourseFragment.class, "/NetSchool/ExclusiveCourse", "NetSchool", null, -1, Integer.MIN_VALUE)));
        // net school II
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/NetSchool/NetSchoolMain",
                RouteMeta.build(RouteType.ACTIVITY, com.client.ytkorean.netschool.ui.main.NetSchoolMainActivity.class, "/NetSchool/NetSchoolMain", "NetSchool", null, -1, Integer.MIN_VALUE)));
        // shared widgets and the rest
    }
}
