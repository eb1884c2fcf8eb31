/*
 * Stand-in for Tiny's FileBatchCompressEngine (com.zxy.android:tiny is not served here): copies
 * each source file to a new file in the app's cache directory (the current application's; the file
 * work of a compression) on a worker thread and reports the new paths on the main thread; a missing
 * or unreadable source fails the batch.
 */
package com.zxy.tiny.core;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileBatchCompressEngine {

    private final File[] sources;
    private Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

    public FileBatchCompressEngine(File[] sources) {
        this.sources = sources;
    }

    public FileBatchCompressEngine withOptions(Tiny.FileCompressOptions options) {
        this.options = options;
        return this;
    }

    public void batchCompress(FileBatchCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String[] out = new String[sources.length];
            boolean ok = true;
            try {
                for (int i = 0; i < sources.length; i++) {
                    File target = File.createTempFile("tiny-" + options.quality + "-", "-" + sources[i].getName(), ActivityThread.currentApplication().getCacheDir());
                    Files.copy(sources[i].toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    out[i] = target.getAbsolutePath();
                }
            } catch (IOException | RuntimeException e) {
                ok = false;
            }
            boolean success = ok;
            main.post(() -> callback.callback(success, success ? out : new String[0]));
        }).start();
    }
}
