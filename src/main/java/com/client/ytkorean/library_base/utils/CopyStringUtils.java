package com.client.ytkorean.library_base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the clipboard and reads it back.
 */
public class CopyStringUtils {

    /**
     * Copies the text and shows "已复制".
     */
    public static void CopyString(Context context, String text) {
        CopyString(context, text, "已复制");
    }

    /**
     * Copies the text and shows the given tip (none when it is empty).
     */
    public static void CopyString(Context context, String text, String tip) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        if (tip != null && !tip.isEmpty()) {
            ToastUtil.showToastShort(context, tip);
        }
    }

    /**
     * The clipboard's first text, or an empty string.
     */
    public static String getClipboardContent(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }
}
