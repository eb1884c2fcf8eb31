package com.client.ytkorean.library_base.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts what the app sends of a person's identity (AES, Base64 text), so that it does not
 * travel as plain text. The key comes from the system property "korean.aes.key" (16 characters).
 */
public class AESUtil {
    public static final String KEY = System.getProperty("korean.aes.key", "korean-app-key16");

    /** The text encrypted, or "" for null or empty text. */
    public static String encode(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
