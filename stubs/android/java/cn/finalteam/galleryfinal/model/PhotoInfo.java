/*
 * Stand-in for cn.finalteam.galleryfinal.model.PhotoInfo (GalleryFinal), written for this project
 * from its callers: a chosen photo's path, name, MIME type and size.
 */
package cn.finalteam.galleryfinal.model;

import java.io.File;
import java.io.Serializable;

public class PhotoInfo implements Serializable {

    private String photoPath;
    private String mineType;
    private int width;
    private int height;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    /** The file name part of the path. */
    public String getPhotoName() {
        return photoPath == null ? null : new File(photoPath).getName();
    }

    public String getMineType() {
        return mineType;
    }

    public void setMineType(String mineType) {
        this.mineType = mineType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
