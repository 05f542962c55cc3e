package com.eltatro.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA1 {

    //Thuật toán băm, tạo dữ liệu đầu ra có độ dài tối đa là 160bit
    public static String hash(String text) {
        byte[] digestByte = null;
        String digest = "";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.reset();
            digestByte = md.digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException ex) { }

        digest = convertToHex(digestByte);
        return digest;
    }

    //Thuật toán băm, tạo dữ liệu đầu ra có độ dài tối đa là 160bit
    public static String hash(byte[] text) {
        byte[] digestByte = null;
        String digest = "";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.reset();
            digestByte = md.digest(text);
        } catch (NoSuchAlgorithmException ex) { }
        digest = convertToHex(digestByte);
        return digest;
    }

    //Chuyển những byte sang dạng Hex
    private static String convertToHex(byte[] data) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            int halfOfByte = (data[i] >>> 4) & 0x0F;
            int twoHalves = 0;
            do {
                if ((0 <= halfOfByte) && (halfOfByte <= 9)) {
                    buf.append((char) ('0' + halfOfByte));
                } else {
                    buf.append((char) ('a' + (halfOfByte - 10)));
                }
                halfOfByte = data[i] & 0x0F;
            } while(twoHalves++ < 1);
        }

        String byteConvertToHex = buf.toString();
        return byteConvertToHex;
    }
}
