/*
 * Stand-in for org.ksoap2.serialization.SoapObject (ksoap2-android, not served by the registry): a named SOAP
 * element with ordered properties; used for the request body and for response elements that have children.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class SoapObject implements KvmSerializable {

    final String namespace;
    final String name;
    private final List<String> names = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    @Override
    public Object getProperty(int index) {
        return values.get(index);
    }

    @Override
    public int getPropertyCount() {
        return values.size();
    }

    @Override
    public void setProperty(int index, Object value) {
        values.set(index, value);
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Only name and type are filled in; ksoap2 also copies the stored property's namespace,
        // flags and value into info.
        info.name = names.get(index);
        Object value = values.get(index);
        info.type = value == null ? Object.class : value.getClass();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        for (int i = 0; i < values.size(); i++) {
            text.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        }
        return text.append('}').toString();
    }
}
