/*
 * Stand-in for org.ksoap2.serialization.PropertyInfo (ksoap2-android, not served by the registry): the name and
 * type of one property of a KvmSerializable.
 */
package org.ksoap2.serialization;

public class PropertyInfo {

    public static final Class STRING_CLASS = String.class;

    public String name;
    public Object type;
}
