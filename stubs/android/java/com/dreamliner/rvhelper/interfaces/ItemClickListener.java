/*
 * Stand-in for com.dreamliner.rvhelper.interfaces.ItemClickListener (dreamliner rvhelper), written
 * for this project from its callers: told which view of which row was clicked.
 */
package com.dreamliner.rvhelper.interfaces;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
