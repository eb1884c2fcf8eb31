package com.client.ytkorean.user_welfare.ui.welfare;

/**
 * ARouter paths of the welfare screens.
 */
public class PagePath {
    public static final String questionPath = "/Welfare/Welfare";
}
