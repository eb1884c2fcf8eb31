package com.client.ytkorean.library_base.utils;

/**
 * The net school's project the app belongs to (sg), sent with the orders it makes.
 */
public class ProjectTypeUtil {
    /** The Korean project. */
    public static final int KOREAN = 1;

    public static int getProjectType() {
        return KOREAN;
    }
}
