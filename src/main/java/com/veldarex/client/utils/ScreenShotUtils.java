package com.veldarex.client.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ScrollView;

import com.client.ytkorean.library_base.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws views into bitmaps for sharing, and saves bitmaps as JPEG pictures.
 */
public class ScreenShotUtils {
    public static final String TAG = "ScreenShotUtils";

    /**
     * The view as it is laid out now. A ScrollView is drawn whole, with its scrolled-out content.
     * Returns null for a view that has no size yet.
     */
    public static Bitmap getViewBp(View view) {
        if (view == null) {
            return null;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        if (view instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) view;
            height = 0;
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                height += scrollView.getChildAt(i).getHeight();
            }
        }
        return drawView(view, width, height);
    }

    /**
     * The view laid out at width x height pixels (for example the whole screen) and drawn.
     */
    public static Bitmap createBitmap3(View view, int width, int height) {
        if (view == null) {
            return null;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return drawView(view, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static Bitmap drawView(View view, int width, int height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the picture to the gallery; true when it was written.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        return saveImageToGallerygetPath(context, bitmap) != null;
    }

    /**
     * Saves the picture as a JPEG in the app's pictures folder, tells the media scanner about it
     * and returns its path, or null when it could not be written.
     */
    public static String saveImageToGallerygetPath(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            LogUtil.d(TAG, "saveImageToGallery failed: " + e.getMessage());
            return null;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }
}
