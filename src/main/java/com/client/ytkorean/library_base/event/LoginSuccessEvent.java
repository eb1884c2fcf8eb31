/*
 * Wraps one UserDetailBean reference, passed in at construction and replaceable through setBean;
 * the reference is stored as given.
 */
package com.client.ytkorean.library_base.event;

import com.client.ytkorean.library_base.module.UserDetailBean;

public class LoginSuccessEvent {

    public UserDetailBean bean;

    public LoginSuccessEvent(UserDetailBean bean) {
        this.bean = bean;
    }

    public UserDetailBean getBean() {
        return bean;
    }

    public void setBean(UserDetailBean bean) {
        this.bean = bean;
    }
}
