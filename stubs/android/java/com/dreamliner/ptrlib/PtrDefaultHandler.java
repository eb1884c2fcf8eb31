/*
 * Stand-in for com.dreamliner.ptrlib.PtrDefaultHandler (dreamliner ptrlib, a fork of ultra-ptr),
 * written for this project from its callers: whether the content is at its top and may be pulled
 * down, answered by ultra-ptr's in.srain.cube.views.ptr.PtrDefaultHandler.
 */
package com.dreamliner.ptrlib;

import android.view.View;

public abstract class PtrDefaultHandler implements PtrHandler {

    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
