/*
 * Stand-in for the Umeng push SDK (com.umeng.message.PushAgent), whose classes don't load under
 * Robolectric and whose push service can't be had here. Written for this project from its callers:
 * it keeps the alias the app sets and answers that no push channel is connected.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;
    private String alias;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callBack) {
        this.alias = type + ":" + alias;
        if (callBack != null) {
            callBack.onMessage(false, "push service not connected");
        }
    }
}
