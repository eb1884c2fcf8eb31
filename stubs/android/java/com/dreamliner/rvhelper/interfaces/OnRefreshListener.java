/*
 * Stand-in for com.dreamliner.rvhelper.interfaces.OnRefreshListener (dreamliner rvhelper), written
 * for this project from its callers: told when the user pulls an OptimumRecyclerView down to
 * refresh. (The library's name for the method is not known here; onRefresh is this stand-in's.)
 */
package com.dreamliner.rvhelper.interfaces;

import com.dreamliner.ptrlib.PtrFrameLayout;

public interface OnRefreshListener {
    void onRefresh(PtrFrameLayout frame);
}
