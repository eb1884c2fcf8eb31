package com.client.ytkorean.library_base.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.net.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to a path on a background thread, reporting start, progress (percent), the
 * saved path or the failure.
 */
public class DownloadUtil {

    public static OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * @param url        what to fetch
     * @param path       the file to write; its folders are made
     * @param listener   told how it goes
     * @param mainThread true to be told on the main thread, false on the download thread
     */
    public static void download(String url, String path, DownloadListener listener, boolean mainThread) {
        Handler handler = mainThread ? new Handler(Looper.getMainLooper()) : null;
        new Thread(() -> {
            report(handler, listener::onStart);
            File file = new File(path);
            try {
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                Request request = new Request.Builder().url(url).build();
                try (Response response = getClient().newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        report(handler, () -> listener.onFail("HTTP " + response.code()));
                        return;
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                int progress = (int) (done * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    report(handler, () -> listener.onProgress(progress));
                                }
                            }
                        }
                    }
                }
                report(handler, () -> listener.onFinish(file.getAbsolutePath()));
            } catch (Exception e) {
                file.delete();
                String message = e.getMessage() == null ? e.toString() : e.getMessage();
                report(handler, () -> listener.onFail(message));
            }
        }).start();
    }

    /**
     * Saves a picture (a QR code) into the app's picture folder, telling the listener on the main
     * thread. With keepName the file takes the address's last part as its name, else the time.
     */
    public static void downloadPicture(String url, DownloadListener listener, boolean keepName) {
        String name = keepName ? url.substring(url.lastIndexOf('/') + 1) : System.currentTimeMillis() + ".png";
        File dir = BaseApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        download(url, new File(dir, name).getAbsolutePath(), listener, true);
    }

    public static void report(Handler handler, Runnable runnable) {
        if (handler == null) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
