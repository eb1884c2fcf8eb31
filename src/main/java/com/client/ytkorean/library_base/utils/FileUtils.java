package com.client.ytkorean.library_base.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers: delete, read and write text or bytes, and hand a saved video to the gallery.
 */
public class FileUtils {

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }

    public static byte[] InputStreamToByte(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void writetoSDCard(byte[] bytes, String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /** The file's text, or null where it is missing or can't be read. */
    public static String readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return new String(InputStreamToByte(in), "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the text to the path, making its folders; a failed write leaves nothing there. */
    public static void write(String path, String content) {
        try {
            writetoSDCard(content.getBytes("UTF-8"), path);
        } catch (IOException e) {
            deleteFile(path);
        }
    }

    /** Copies the video into the device's video collection so the gallery shows it. */
    public static void saveVideo(Context context, File video) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, video.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        try (InputStream in = new FileInputStream(video); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out != null) {
                out.write(InputStreamToByte(in));
            }
        }
    }
}
