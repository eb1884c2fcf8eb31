/*
 * Reads the device's active network for three yes/no checks and pings the app server on a
 * background thread. The ping result is posted to the main thread. Each check treats a missing
 * manager or no active network as not connected.
 */
package com.client.ytkorean.library_base.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The device's network state, and a reachability check of the app's server.
 */
public class NetWorkUtil {

    public static NetworkInfo getActiveInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * Available only means a link could be set up, so this can be true while isNetworkConnected is
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isAvailable();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Tries the server in the background and tells the listener on the main thread whether it
     * answered.
     */
    public static void ping(PingListener listener) {
        // Bound to the main looper before the thread starts, so onResult runs on the main thread
        // whichever thread called ping.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean reachable;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(BaseHttpUrl.BaseURL.baseUrl).openConnection();
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(3000);
                // Any HTTP status, even an error code, counts as reachable; only an exception,
                // such as a 3 s timeout, gives false.
                connection.getResponseCode();
                connection.disconnect();
                reachable = true;
            } catch (Exception e) {
                reachable = false;
            }
            // Copied because reachable, assigned in both try and catch, is not effectively final
            // and so cannot be captured by the lambda.
            boolean result = reachable;
            handler.post(() -> listener.onResult(result));
        }).start();
    }

    public interface PingListener {
        void onResult(boolean isConnect);
    }
}
