/*
 * Stand-in for Tiny (com.zxy.android:tiny, image compression; not served here), written for this
 * project from its caller (CommunityDynamicPublishActivity): the calls it makes, under the
 * library's names. It does the file work only: each source file is copied to a new file in the
 * cache directory, which stands for the compressed picture, and the callback gets those paths.
 */
package com.zxy.tiny;

import com.zxy.tiny.core.FileBatchCompressEngine;

import java.io.File;

public class Tiny {

    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    /** The files to compress. */
    public BatchSource source(File[] files) {
        return new BatchSource(files);
    }

    public static class BatchSource {
        private final File[] files;

        BatchSource(File[] files) {
            this.files = files;
        }

        /** Compresses to files. */
        public FileBatchCompressEngine batchAsFile() {
            return new FileBatchCompressEngine(files);
        }
    }

    /** How pictures are compressed to files. */
    public static class FileCompressOptions {
        /** JPEG quality, 0 to 100. */
        public int quality = 76;
        /** Keeps the picture's sampling (its pixel size) instead of scaling it down. */
        public boolean isKeepSampling;
    }
}
