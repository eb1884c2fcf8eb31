/*
 * Stand-in for lzy ImagePicker's ImageItem (com.lzy.widget:imagepicker is not served): a picked
 * picture as its callers read it, with the fields they use. Serializable, as the picker's screens
 * hand lists of it through intent extras.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
    public int width;
    public int height;
    public String mimeType;
}
