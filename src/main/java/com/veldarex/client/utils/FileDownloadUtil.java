package com.veldarex.client.utils;

import android.os.Handler;
import android.os.Looper;

import com.client.ytkorean.library_base.net.ApiClient;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one file to a path and reports prepare, progress, completion or error on the main
 * thread. Each download has an id, which the callers keep to cancel it.
 */
public class FileDownloadUtil {

    public static FileDownloadUtil instance;
    public final AtomicInteger nextId = new AtomicInteger(1);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FileDownloadUtil getInstance() {
        if (instance == null) {
            instance = new FileDownloadUtil();
        }
        return instance;
    }

    /**
     * Callbacks of one download; the task is that of FileDownloader where it runs the download,
     * null here.
     */
    public abstract static class FileDownLoaderCallBack {
        public abstract void downLoadPrepare(BaseDownloadTask task, int soFarBytes, int totalBytes);

        public abstract void downLoadProgress(BaseDownloadTask task, int soFarBytes, int totalBytes);

        public abstract void downLoadCompleted(BaseDownloadTask task);

        public abstract void downLoadError(BaseDownloadTask task, Throwable e);
    }

    public int startDownLoadFileSingle(String url, String path, FileDownLoaderCallBack callBack) {
        int id = nextId.getAndIncrement();
        new Thread(() -> {
            OkHttpClient client = new OkHttpClient();
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("download failed: " + response.code());
                }
                int total = (int) response.body().contentLength();
                mainHandler.post(() -> callBack.downLoadPrepare(null, 0, total));
                File file = new File(path);
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                int soFar = 0;
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        soFar += read;
                        final int done = soFar;
                        mainHandler.post(() -> callBack.downLoadProgress(null, done, total));
                    }
                }
                mainHandler.post(() -> callBack.downLoadCompleted(null));
            } catch (Exception e) {
                mainHandler.post(() -> callBack.downLoadError(null, e));
            }
        }).start();
        return id;
    }
}
