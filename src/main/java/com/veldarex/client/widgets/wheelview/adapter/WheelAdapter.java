package com.veldarex.client.widgets.wheelview.adapter;

/**
 * Supplies the wheel's items by index; valid indices run from 0 to getCount() - 1.
 */
public interface WheelAdapter<T> {

    /**
     * Gets items count
     * @return the count of wheel items
     */
    int getCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item
     */
    T getItem(int index);
}
