package com.client.ytkorean.library_base.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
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
 * File helpers: delete, read and write text or bytes, sizes, the path of a picked file, and hand a
 * saved video to the gallery.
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

    /** The file's length in bytes, 0 when there is no such file. */
    public static long getFileSizes(File file) {
        return file.exists() ? file.length() : 0;
    }

    /** A size in bytes as text in the largest unit it reaches: B, KB, MB or GB. */
    public static String FormetFileSize(long size) {
        java.text.DecimalFormat format = new java.text.DecimalFormat("#.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return format.format(size / 1024d) + "KB";
        } else if (size < 1073741824) {
            return format.format(size / 1048576d) + "MB";
        }
        return format.format(size / 1073741824d) + "GB";
    }

    /** The file path behind a picked file's address: a file address's own path, a content address's data column. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        return null;
    }
}
