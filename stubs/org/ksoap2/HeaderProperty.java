/*
 * Stand-in for org.ksoap2.HeaderProperty (ksoap2-android, not served by the registry): one HTTP header, as sent
 * with a SOAP call or read from its response.
 */
package org.ksoap2;

public class HeaderProperty {

    private final String key;
    private final String value;

    public HeaderProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
