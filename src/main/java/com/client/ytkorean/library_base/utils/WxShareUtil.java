package com.client.ytkorean.library_base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Sends a user to WeChat: the mini program, and links and pictures shared to a chat or to the
 * moments. Without WeChat (or its registration) nothing is sent.
 */
public class WxShareUtil {
    /** The WeChat mini program of the school. */
    public static final String MINI_PROGRAM_USER_NAME = "gh_korean_school";
    /** Thumbnails WeChat accepts are at most 32 KB; this side length keeps them well under. */
    public static final int THUMB_SIZE = 120;

    /**
     * Opens the school's mini program at the given page. Does nothing without WeChat.
     */
    public static boolean openMiniProgram(String path) {
        if (BaseApplication.wxApi == null || !BaseApplication.wxApi.isWXAppInstalled()) {
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_USER_NAME;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return BaseApplication.wxApi.sendReq(req);
    }

    /**
     * Shares a link to a chat with a bundled picture as its thumbnail.
     *
     * @param iconRes     drawable or mipmap of the thumbnail
     * @param transaction tag of the request (a generated one when empty)
     */
    public static void shareUrl(Context context, String title, String desc, String url, int iconRes, String transaction) {
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), iconRes);
        sendWebpage(title, desc, url, icon, SendMessageToWX.Req.WXSceneSession, transaction);
    }

    /**
     * Shares a link with the app icon as its thumbnail.
     *
     * @param type 1 to a chat, any other value to the moments
     */
    public static void shareUrl(Context context, String title, String desc, String url, int type) {
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
        sendWebpage(title, desc, url, icon, sceneOf(type), "");
    }

    /**
     * Shares a link to a chat with a picture from the web as its thumbnail.
     */
    public static void shareUrl(String title, String desc, String url, String logoUrl, String transaction) {
        shareWithRemoteThumb(title, desc, url, logoUrl, SendMessageToWX.Req.WXSceneSession, transaction);
    }

    /**
     * Shares a link with a picture from the web as its thumbnail.
     *
     * @param type 1 to a chat, any other value to the moments
     */
    public static void shareUrl(String title, String desc, String url, int type, String logoUrl) {
        shareWithRemoteThumb(title, desc, url, logoUrl, sceneOf(type), "");
    }

    /**
     * Shares a picture.
     *
     * @param type 1 to the moments, any other value to a chat
     */
    public static void sharePicToWx(int type, Bitmap bitmap) {
        if (bitmap == null || BaseApplication.wxApi == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.thumbData = thumbOf(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        BaseApplication.wxApi.sendReq(req);
    }

    public static int sceneOf(int type) {
        return type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
    }

    /**
     * Fetches the thumbnail off the main thread, then shares (with no thumbnail if it can't be
     * fetched).
     */
    public static void shareWithRemoteThumb(String title, String desc, String url, String logoUrl, int scene, String transaction) {
        new Thread(() -> {
            Bitmap icon = null;
            if (!TextUtils.isEmpty(logoUrl)) {
                try (InputStream in = new URL(logoUrl).openStream()) {
                    icon = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    icon = null;
                }
            }
            sendWebpage(title, desc, url, icon, scene, transaction);
        }).start();
    }

    public static void sendWebpage(String title, String desc, String url, Bitmap icon, int scene, String transaction) {
        if (BaseApplication.wxApi == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        if (icon != null) {
            msg.thumbData = thumbOf(icon);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = TextUtils.isEmpty(transaction) ? "webpage" + System.currentTimeMillis() : transaction;
        req.message = msg;
        req.scene = scene;
        BaseApplication.wxApi.sendReq(req);
    }

    public static byte[] thumbOf(Bitmap bitmap) {
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
