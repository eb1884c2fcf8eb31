/*
 * Callback that receives the index of a selected wheel item.
 */
package com.veldarex.client.widgets.wheelview.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
