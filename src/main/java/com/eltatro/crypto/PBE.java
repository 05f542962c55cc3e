/*
 * Password-based AES in CBC mode. encrypt derives a key with PBKDF2-HMAC-SHA1 over the fixed salt
 * and 1024 iterations, lets the cipher generate the IV, and returns the IV followed by the
 * ciphertext. decrypt instead takes an already built key and the IV as separate arguments.
 */
package com.eltatro.crypto;

import java.nio.charset.StandardCharsets;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class PBE {
    private static final byte[] salt = { (byte) 0x00, (byte) 0x00, (byte) 0x00,
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00 };

    public static byte[] encrypt(String password, String plainText) throws Exception {
        // Derive the key
        SecretKeyFactory factory = SecretKeyFactory
                .getInstance("PBKDF2WithHmacSHA1");

        // 256 is the key length in bits, giving a 32-byte key; the same password, salt, iteration
        // count and length are needed to derive an identical key.
        KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1024, 256);
        SecretKey tmp = factory.generateSecret(spec);

        // secret key
        SecretKeySpec secret = new SecretKeySpec(tmp.getEncoded(), "AES");

        // Encrypt the message
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secret);

        byte[] cipherBytes = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));

        // Prepend the IV so the output can be decrypted
        byte[] iv = cipher.getIV();
        // The AES block size fixes the IV at 16 bytes, so a 5-byte plaintext pads to 16 ciphertext
        // bytes and the output is 32 bytes.
        byte[] encBytes = new byte[iv.length + cipherBytes.length];
        System.arraycopy(iv, 0, encBytes, 0, iv.length);
        System.arraycopy(cipherBytes, 0, encBytes, iv.length, cipherBytes.length);

        return encBytes;
    }

    public static String decrypt(SecretKey secret, String ciphertext, byte[] iv)
            throws Exception {
        // Decrypt the message
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(iv));

        byte[] plainTextBytes = cipher.doFinal(ciphertext.getBytes());
        String plainText = "";
        plainText = new String(plainTextBytes, StandardCharsets.UTF_8);

        return plainText;
    }
}
