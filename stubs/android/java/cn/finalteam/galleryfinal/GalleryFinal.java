/*
 * Stand-in for cn.finalteam.galleryfinal.GalleryFinal (GalleryFinal), written for this project from
 * its callers: that library is not served here. It stands for the device's gallery: a gallery call
 * hands back the pictures in the device's pictures folder (external storage's DIRECTORY_PICTURES),
 * newest first, up to the number asked, as if the user had picked them; with none there it reports
 * a failure to its callback ("gallery and camera are not available"). There is no camera here: a
 * camera call always reports that failure, so the calling screen goes on as when the user gets no
 * photo.
 */
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class GalleryFinal {

    static final String NOT_AVAILABLE = "gallery and camera are not available";

    private static CoreConfig sCoreConfig;

    private GalleryFinal() {
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig coreConfig) {
        sCoreConfig = coreConfig;
    }

    public static CoreConfig getCoreConfig() {
        return sCoreConfig;
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        fail(requestCode, callback);
    }

    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        File[] pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles(File::isFile);
        if (pictures == null || pictures.length == 0) {
            fail(requestCode, callback);
            return;
        }
        Arrays.sort(pictures, Comparator.comparingLong(File::lastModified).reversed());
        List<PhotoInfo> picked = new ArrayList<>();
        for (int i = 0; i < Math.min(maxSize, pictures.length); i++) {
            PhotoInfo photo = new PhotoInfo();
            photo.setPhotoPath(pictures[i].getAbsolutePath());
            picked.add(photo);
        }
        if (callback != null) {
            callback.onHanlderSuccess(requestCode, picked);
        }
    }

    /**
     * The project's fork had a four-argument gallery call (the last argument a flag the callers set
     * when photos are already chosen); it picks like the three-argument one.
     */
    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback, boolean append) {
        openGalleryMuti(requestCode, maxSize, callback);
    }

    private static void fail(int requestCode, OnHanlderResultCallback callback) {
        if (callback != null) {
            callback.onHanlderFailure(requestCode, NOT_AVAILABLE);
        }
    }
}
