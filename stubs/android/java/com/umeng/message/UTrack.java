/*
 * Stand-in for the Umeng push SDK's UTrack callback type, written for this project from its
 * callers (PushAgent.setAlias).
 */
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
