/*
 * Carries a list of bitmaps, null until a caller assigns the field.
 */
package com.client.ytkorean.library_base.event;

import android.graphics.Bitmap;

import java.util.List;

public class LoadLongPicEvent {

    public List<Bitmap> bitmapList;

    public List<Bitmap> getBitmapList() {
        return bitmapList;
    }
}
