package com.client.ytkorean.library_base.constants;

/**
 * ARouter paths of the screens other modules open by path.
 */
public class RouterHub {
    public static final String App_LOGINACTIVITY = "/app/Login";
}
