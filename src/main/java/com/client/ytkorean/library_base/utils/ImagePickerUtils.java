package com.client.ytkorean.library_base.utils;

import android.content.Context;

import cn.finalteam.galleryfinal.CoreConfig;

/**
 * The picture picker's (GalleryFinal) configuration.
 */
public class ImagePickerUtils {

    /**
     * The configuration for picking one picture (an avatar).
     */
    public CoreConfig initImagePicker(Context context) {
        return new CoreConfig.Builder(context).build();
    }
}
