/*
 * Stand-in for the carrier's one-key sign-in service, which can't be had here (a host service that
 * reads the SIM's number through the mobile network). Written for this project from its caller,
 * OneLoginActivity: it keeps its state and answers through the listener as the service does,
 * on the main thread and after the call returns. Where the service is available it hands over
 * this device's token; where it isn't, the pre-fetch fails.
 */
package com.veldarex.client.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class OneLoginUtils {

    /** Whether the carrier's service answers on this device (a SIM with mobile data). */
    public static boolean serviceAvailable = true;
    /** The token the carrier hands over for this device's number. */
    public static String deviceToken = UUID.randomUUID().toString();
    public static final String PROTOCOL_NAME = "认证服务条款";
    public static final String PROTOCOL_URL = "agreement/carrier.html";

    public final Activity activity;
    public final OneLoginListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The number was pre-fetched, so a token can be requested. */
    public boolean prefetched;
    /** The carrier's authorisation page is open. */
    public boolean authShowing;

    public OneLoginUtils(Activity activity, OneLoginListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Pre-fetches the number: onPreGetTokenFinish, or onPreGetTokenFaild without the service.
     */
    public void oneLoginInit() {
        handler.post(() -> {
            prefetched = serviceAvailable;
            if (prefetched) {
                listener.onPreGetTokenFinish();
            } else {
                listener.onPreGetTokenFaild();
            }
        });
    }

    /**
     * Opens the authorisation page; the user's consent hands over the token. Nothing happens
     * when the pre-fetch failed (that was reported already).
     */
    public void requestToken() {
        handler.post(() -> {
            if (!prefetched) {
                return;
            }
            authShowing = true;
            listener.onRequestTokenSuccess(deviceToken, PROTOCOL_NAME, PROTOCOL_URL);
        });
    }

    public void closeAuthActivity() {
        authShowing = false;
    }

    /**
     * What the service reports to its caller.
     */
    public static class OneLoginListener {
        public void onCustomButtonClick() {
        }

        public void onPreGetTokenFinish() {
        }

        public void onPreGetTokenFaild() {
        }

        public void onAuthBackPressed() {
        }

        public void onRequestTokenSuccess(String token, String protocolName, String protocolUrl) {
        }

        public void onRequestTokenFilad() {
        }
    }
}
