/*
 * Calls playNextPic on a list fragment when run, holding the fragment only weakly so a pending run
 * does not keep it reachable, and release clears that reference.
 */
package com.veldarex.client.ui.community.runnable;

import com.veldarex.client.ui.community.fragment.CommunityListFragment;

import java.lang.ref.WeakReference;

public class CommunityPlayNextPicRunnable implements Runnable {

    public CommunityListFragment fragment;

    public WeakReference<CommunityListFragment> fragmentRef;

    public CommunityPlayNextPicRunnable(CommunityListFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    public void release() {
        if (fragmentRef != null) {
            fragment = null;
            fragmentRef.clear();
        }
        System.gc();
    }

    @Override
    public void run() {
        CommunityListFragment fragment = fragmentRef.get();
        // After release, or once the fragment has been collected, the reference is empty and the
        // run does nothing.
        if (fragment == null) return;
        fragment.playNextPic();
    }
}
