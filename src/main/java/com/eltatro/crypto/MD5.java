package com.eltatro.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    //Thuật toán mã hóa với độ dài chuỗi đầu ra là 128 bit, tạo ra một chuỗi hash có độ dài 32 ký tự hexa
    public static String hash(String text) {
        String digest = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(text.getBytes());
            byte[] digestByte = md5.digest();

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digestByte.length; i++) {
                String hexa = Integer.toHexString(0xFF & digestByte[i]);
                if (hexa.length() == 1) {
                    sb.append('0');
                }
                sb.append(hexa);
            }
            digest = sb.toString();
        } catch (NoSuchAlgorithmException ex) {
            digest = "";
        }

        return digest;
    }
}
