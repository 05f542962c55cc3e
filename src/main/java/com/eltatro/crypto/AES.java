/*
 * Encrypts and decrypts with AES using a key derived from a password. The password's UTF-8 bytes
 * are hashed with SHA-256, and the hash is cut to BLOCKS / 8 bytes. Both directions derive the key
 * the same way, so the same password and BLOCKS value are needed to reverse a result.
 */
package com.eltatro.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AES {
    //Lựa chọn từ [128, 192, 256]
    private static int BLOCKS = 128;

    public static byte[] encrypt(String password, String msg) throws Exception {
        byte[] rawKey = getRawKey(password.getBytes(StandardCharsets.UTF_8));
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");

        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(msg.getBytes(StandardCharsets.UTF_8));

        return encrypted;
    }

    public static byte[] decrypt(String password, byte[] encrypted) throws Exception {
        byte[] rawKey = getRawKey(password.getBytes(StandardCharsets.UTF_8));
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");

        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);

        return decrypted;
    }

    private static byte[] getRawKey(byte[] seed) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // With BLOCKS = 128 this keeps the first 16 of the 32 digest bytes, while 256 would keep
        // all 32.
        byte[] raw = Arrays.copyOf(md.digest(seed), AES.BLOCKS / 8);

        return raw;
    }
}
