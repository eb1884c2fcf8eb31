/*
 * Supplies the text a picker wheel shows for one data item.
 */
package com.veldarex.client.widgets.wheelview.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
