/*
 * Holds one login flag; the no-argument constructor leaves it false.
 */
package com.veldarex.client.event;

public class ExitLoginEvent {

    public boolean isLogin;

    public ExitLoginEvent() {
    }

    public ExitLoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
