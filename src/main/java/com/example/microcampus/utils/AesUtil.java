/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding, carrying the ciphertext
 * as Base64 text. The key and IV are the UTF-8 bytes of the given strings. Both methods log their
 * input, and on any exception they print the stack trace and return an empty string instead of
 * throwing.
 */
package com.example.microcampus.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    public static String encrypt(String data, String key, String iv) {
        try {
            LogUtil.e("encrypt", "data: " + data);
            // AES accepts only 16, 24 or 32 key bytes and CBC needs a 16-byte IV, so strings of
            // other UTF-8 lengths make init throw and the result is "".
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] encryptData = cipher.doFinal(data.getBytes("UTF-8"));
            return new String(Base64.encode(encryptData, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decrypt(String data, String key, String iv) {
        try {
            LogUtil.e("decrypt", "data: " + data);

            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            // Undoes encrypt in reverse order: Base64 decode first, then decrypt.
            byte[] encryptData = cipher.doFinal(Base64.decode(data.getBytes("UTF-8"), Base64.DEFAULT));
            return new String(encryptData);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
