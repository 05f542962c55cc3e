package com.eltatro.crypto;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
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
        KeyGenerator kGen = KeyGenerator.getInstance("AES");

        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
        sr.setSeed(seed);
        kGen.init(AES.BLOCKS, sr);

        SecretKey skey = kGen.generateKey();
        byte[] raw = skey.getEncoded();

        return raw;
    }
}
