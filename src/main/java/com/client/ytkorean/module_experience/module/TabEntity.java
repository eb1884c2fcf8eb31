/*
 * Adapts a plain title string to the tab layout's CustomTabEntity; both icon getters return 0, so
 * tabs differ only by title.
 */
package com.client.ytkorean.module_experience.module;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    public String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
