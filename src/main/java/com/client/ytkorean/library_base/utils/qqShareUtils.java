package com.client.ytkorean.library_base.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * QQ sharing. The QQ SDK isn't part of this build, so the share goes to the QQ app as a plain
 * send: a link share (title, summary, targetUrl) as text, a picture share (imageLocalUrl) as an
 * image. Callers check that QQ is installed first.
 */
public class qqShareUtils {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public static void ShareToQQ(Activity activity, Bundle params) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE);
        String image = params.getString("imageLocalUrl");
        if (!TextUtils.isEmpty(image)) {
            intent.setType("image/*");
            // The picture goes through the app's FileProvider (res/xml/file_paths), as a file:// link
            // may not leave the app.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(image)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
            StringBuilder text = new StringBuilder();
            for (String key : new String[]{"title", "summary", "targetUrl"}) {
                if (!TextUtils.isEmpty(params.getString(key))) {
                    text.append(text.length() == 0 ? "" : "\n").append(params.getString(key));
                }
            }
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        }
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    public static void ShareToQQ(Fragment fragment, Bundle params) {
        if (fragment.getActivity() != null) {
            ShareToQQ(fragment.getActivity(), params);
        }
    }
}
