/*
 * Tells whether a recorded file exists as a regular file rather than a directory.
 */
package com.veldarex.client.utils;

import java.io.File;

/**
 * Checks on recorded files.
 */
public class RecordFileUtils {

    public static boolean isFileExists(File file) {
        return file != null && file.exists() && file.isFile();
    }
}
