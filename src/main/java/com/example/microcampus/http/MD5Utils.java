/*
 * Computes MD5 digests of text. The three public methods all return the same result from md5 and
 * differ only in name.
 */
package com.example.microcampus.http;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，结果为 32 位十六进制字符串
 */
public class MD5Utils {

    /**
     * 密码摘要（小写）
     */
    public static String string2MD5(String inStr) {
        return md5(inStr);
    }

    /**
     * 请求签名摘要（小写）
     */
    public static String encode(String inStr) {
        return md5(inStr);
    }

    /**
     * 小写摘要
     */
    public static String MD5Lowercase(String inStr) {
        return md5(inStr);
    }

    private static String md5(String inStr) {
        try {
            // The text is encoded as UTF-8 before hashing, so non-ASCII input gives the same
            // digest as any other UTF-8 MD5. A null inStr throws here.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(inStr.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask turns a signed byte into 0 to 255, and values below 16 get a leading
                // zero, so the byte 0x0a becomes "0a". The result is always 32 lowercase hex
                // characters.
                int v = b & 0xff;
                if (v < 16) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform must support MD5 and UTF-8, so these checked exceptions are
            // wrapped in an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
