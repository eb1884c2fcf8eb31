/*
 * Posts a file's raw bytes to the server's upload path with the token in a request header, and
 * reports through UploadListener. onStart runs on the caller's thread before anything else, while
 * the missing-file error and every later outcome are posted to the main looper. The call goes
 * through the client behind the shared Retrofit instance.
 */
package com.client.ytkorean.library_base.utils;

import android.os.Handler;
import android.os.Looper;

import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads the pictures and videos that posts and reports carry to the file store (the app's
 * server under "upload/"), which answers the file's address. The listener hears on the main
 * thread.
 */
public class QiNiuUploadManage {

    public interface UploadListener {
        void onStart();

        void onError(String errorInfo);

        void onFinish(String fileUrl);
    }

    /**
     * The upload token: the signed-in user's token, by which the store takes the file.
     */
    public static String getUpToken() {
        // Reads the stored "token" preference, which is the empty string when none is stored.
        return (String) SharedPreferenceUtil.getInstance().get("token", "");
    }

    public static void upload(String filePath, String upToken, String fileName, UploadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        File file = filePath == null ? null : new File(filePath);
        listener.onStart();
        // A null path, a missing path or a folder fails here before any request is made.
        if (file == null || !file.isFile()) {
            main.post(() -> listener.onError("文件不存在"));
            return;
        }
        Request request = new Request.Builder()
                .url(BaseHttpUrl.BaseURL.baseUrl + "upload/" + fileName)
                .header("uploadToken", upToken == null ? "" : upToken)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        // The cast relies on the Retrofit call factory being an OkHttpClient, so the upload goes
        // through the same client as the other requests.
        OkHttpClient client = (OkHttpClient) ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl).callFactory();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError("上传失败：" + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String url;
                try {
                    // An unsuccessful status, a missing body or a blank body all end as an empty
                    // url, which is reported as an error below; the response is closed on both
                    // paths.
                    url = response.isSuccessful() && response.body() != null ? response.body().string().trim() : "";
                } catch (IOException e) {
                    response.close();
                    main.post(() -> listener.onError("上传失败：" + e.getMessage()));
                    return;
                }
                response.close();
                if (url.isEmpty()) {
                    main.post(() -> listener.onError("上传失败"));
                } else {
                    main.post(() -> listener.onFinish(url));
                }
            }
        });
    }
}
