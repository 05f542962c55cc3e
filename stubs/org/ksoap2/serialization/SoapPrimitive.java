/*
 * Stand-in for org.ksoap2.serialization.SoapPrimitive (ksoap2-android, not served by the registry): a response
 * element that holds text only; toString() is that text.
 */
package org.ksoap2.serialization;

public class SoapPrimitive {

    private final String value;

    /** The namespace and name of the element are not kept: no caller reads them. */
    public SoapPrimitive(String namespace, String name, String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
