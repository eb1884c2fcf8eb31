package com.client.ytkorean.library_base.net;

/**
 * Progress of a file download.
 */
public interface DownloadListener {
    default void onStart() {
    }

    void onProgress(int progress);

    void onFinish(String path);

    void onFail(String errorInfo);
}
