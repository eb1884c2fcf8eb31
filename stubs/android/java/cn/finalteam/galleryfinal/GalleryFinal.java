/*
 * Stand-in for cn.finalteam.galleryfinal.GalleryFinal (GalleryFinal), written for this project from
 * its callers: that library is not served here. Picking photos from the gallery or taking one with
 * the camera needs the device's gallery and camera, which are not here: every open call reports a
 * failure to its callback ("gallery and camera are not available"), so the calling screen goes on
 * as when the user gets no photo.
 */
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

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
        fail(requestCode, callback);
    }

    /**
     * The project's fork had a four-argument gallery call (the last argument a flag the callers set
     * when photos are already chosen); it fails like the others.
     */
    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback, boolean append) {
        fail(requestCode, callback);
    }

    private static void fail(int requestCode, OnHanlderResultCallback callback) {
        if (callback != null) {
            callback.onHanlderFailure(requestCode, NOT_AVAILABLE);
        }
    }
}
