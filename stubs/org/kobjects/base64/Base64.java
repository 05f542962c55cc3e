/*
 * Stand-in for org.kobjects.base64.Base64 (kobjects, shipped with ksoap2-android, not served by the registry):
 * Base64 with the standard alphabet and padding; decoding skips characters outside the alphabet, such as line
 * breaks.
 */
package org.kobjects.base64;

public class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String string) {
        return java.util.Base64.getMimeDecoder().decode(string);
    }
}
