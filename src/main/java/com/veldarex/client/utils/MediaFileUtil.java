/*
 * Maps lowercase file extensions to MIME types through a static table that is filled once when the
 * class loads. getFileType takes the text after the last dot of a path, lowercases it and looks it
 * up in that table.
 */
package com.veldarex.client.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The media type of a file, told by its extension.
 */
public class MediaFileUtil {

    public static class MediaFileType {
        public final String mimeType;

        public MediaFileType(String mimeType) {
            this.mimeType = mimeType;
        }
    }

    /**
     * The map is public and can be changed. jpg and jpeg hold separate objects that carry the same
     * MIME type.
     */
    public static final Map<String, MediaFileType> TYPES = new HashMap<>();

    static {
        TYPES.put("jpg", new MediaFileType("image/jpeg"));
        TYPES.put("jpeg", new MediaFileType("image/jpeg"));
        TYPES.put("png", new MediaFileType("image/png"));
        TYPES.put("gif", new MediaFileType("image/gif"));
        TYPES.put("webp", new MediaFileType("image/webp"));
        TYPES.put("bmp", new MediaFileType("image/x-ms-bmp"));
        TYPES.put("mp4", new MediaFileType("video/mp4"));
        TYPES.put("3gp", new MediaFileType("video/3gpp"));
        TYPES.put("mp3", new MediaFileType("audio/mpeg"));
        TYPES.put("aac", new MediaFileType("audio/aac"));
        TYPES.put("wav", new MediaFileType("audio/x-wav"));
    }

    /**
     * The type of the file's extension, or null when the extension is unknown or missing.
     */
    public static MediaFileType getFileType(String path) {
        // A null path is treated like a path with no dot.
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        // For example, "Song.MP3" gives "mp3", which gives audio/mpeg. "a.b/c" gives "b/c" and
        // "file." gives "", and neither matches an entry. Locale.ROOT keeps the lowercasing the
        // same whatever the device's language.
        return TYPES.get(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
