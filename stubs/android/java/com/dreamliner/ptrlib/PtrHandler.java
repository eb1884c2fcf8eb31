/*
 * Stand-in for com.dreamliner.ptrlib.PtrHandler (dreamliner ptrlib, a fork of ultra-ptr), written
 * for this project from its callers: decides whether the content may be pulled down and is told
 * when a refresh begins.
 */
package com.dreamliner.ptrlib;

import android.view.View;

public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
