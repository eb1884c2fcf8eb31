package com.client.ytkorean.library_base.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.client.ytkorean.library_base.base.BaseApplication;

import java.io.File;

/**
 * App-wide helpers: the installed version, the store page, links a web page opens, the download
 * folders and installing a downloaded APK.
 */
public class AppUtils {

    /**
     * Web pages load http(s) links themselves; other schemes (weixin://, alipays://, tel:, ...)
     * go to the app that handles them.
     */
    public static boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToastShort(view.getContext(), "未安装相应的应用");
        }
        return true;
    }

    /**
     * Whether the page shown is on the host of the address the app opened: the web screens' JS
     * bridge answers only such a page.
     */
    public static boolean isOpenedHost(String openedUrl, String pageUrl) {
        return openedUrl != null && pageUrl != null && TextUtils.equals(Uri.parse(openedUrl).getHost(), Uri.parse(pageUrl).getHost());
    }

    /**
     * Opens the link in the device's browser.
     */
    public static void openWeb(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToastShort(context, "未找到浏览器");
        }
    }

    /**
     * Opens the app's page in the store so that the user can rate it.
     */
    public static void goRate(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToastShort(context, "未安装应用市场");
        }
    }

    /**
     * The installed version name, e.g. "2.4.3"; empty if it can't be read.
     */
    public static String getVersion() {
        Context context = BaseApplication.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Compares dotted versions part by part: negative when version1 is older, 0 when equal,
     * positive when newer ("2.4.10" is newer than "2.4.9").
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = TextUtils.isEmpty(version1) ? new String[0] : version1.split("\\.");
        String[] parts2 = TextUtils.isEmpty(version2) ? new String[0] : version2.split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            int v1 = i < parts1.length ? parseInt(parts1[i]) : 0;
            int v2 = i < parts2.length ? parseInt(parts2[i]) : 0;
            if (v1 != v2) {
                return v1 < v2 ? -1 : 1;
            }
        }
        return 0;
    }

    public static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The folder downloaded APKs go to, ending with a separator.
     */
    public static String getApkDir() {
        return dir("apk");
    }

    /**
     * The folder saved pictures go to, ending with a separator.
     */
    public static String getPictureDri() {
        File pictures = BaseApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (pictures == null) {
            return dir("pictures");
        }
        pictures.mkdirs();
        return pictures.getAbsolutePath() + File.separator;
    }

    public static String dir(String name) {
        File dir = new File(BaseApplication.getContext().getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Hands the APK to the system installer.
     */
    public static void installationApk(Context context, File apk) {
        if (apk == null || !apk.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(apk);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // Needs a FileProvider with this authority in the manifest.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (IllegalArgumentException e) {
                uri = Uri.fromFile(apk);
            }
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            ToastUtil.showToastShort(context, "无法安装");
        }
    }
}
