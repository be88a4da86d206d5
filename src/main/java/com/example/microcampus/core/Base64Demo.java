/*
 * Converts strings to and from Base64 over their UTF-8 bytes with NO_WRAP, so the encoded text has
 * no line breaks and decode expects that same form.
 */
package com.example.microcampus.core;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 保存在本地的密码用 Base64 编码（只是编码，不是加密）
 */
public class Base64Demo {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encode(String str) {
        return Base64.encodeToString(str.getBytes(UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String str) {
        // Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
        return new String(Base64.decode(str, Base64.NO_WRAP), UTF_8);
    }
}
