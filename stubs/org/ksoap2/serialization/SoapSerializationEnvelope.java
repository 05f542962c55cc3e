/*
 * Stand-in for org.ksoap2.serialization.SoapSerializationEnvelope (ksoap2-android, not served by the
 * registry): writes the request body from a SoapObject's properties (with dotNet, the method element carries
 * its namespace as the default xmlns, the form .NET services read) and reads the response body into
 * SoapObject / SoapPrimitive values, or a SoapFault.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xmlpull.v1.XmlPullParserException;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Reads only the first element of the Body into SoapObject and SoapPrimitive values and follows no
 * href references between elements, unlike ksoap2, which resolves them.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    public boolean dotNet;
    private Object bodyOut;
    private Object bodyIn;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /**
     * The result of the call: null when the response element has no properties, the property itself when it
     * has one (a SoapPrimitive for a text-only element), and a Vector of them otherwise.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        if (!(bodyIn instanceof KvmSerializable)) {
            return null;
        }
        KvmSerializable response = (KvmSerializable) bodyIn;
        int count = response.getPropertyCount();
        if (count == 0) {
            return null;
        }
        if (count == 1) {
            return response.getProperty(0);
        }
        Vector<Object> all = new Vector<>();
        for (int i = 0; i < count; i++) {
            all.add(response.getProperty(i));
        }
        return all;
    }

    // ---- writing -----------------------------------------------------------------------------

    @Override
    protected void writeBody(StringBuilder xml) {
        if (!(bodyOut instanceof SoapObject)) {
            if (bodyOut != null) {
                throw new IllegalArgumentException("Cannot serialize: " + bodyOut);
            }
            return;
        }
        SoapObject body = (SoapObject) bodyOut;
        String tag = dotNet ? body.name : "n0:" + body.name;
        xml.append('<').append(tag);
        xml.append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(body.namespace)).append('"');
        xml.append(" id=\"o0\" c:root=\"1\">");
        writeProperties(xml, body);
        xml.append("</").append(tag).append('>');
    }

    private void writeProperties(StringBuilder xml, KvmSerializable object) {
        Hashtable<Object, Object> properties = new Hashtable<>();
        for (int i = 0; i < object.getPropertyCount(); i++) {
            PropertyInfo info = new PropertyInfo();
            object.getPropertyInfo(i, properties, info);
            writeProperty(xml, info.name, object.getProperty(i));
        }
    }

    private void writeProperty(StringBuilder xml, String name, Object value) {
        if (value == null) {
            // Null is always marked with i:null, even for VER12; ksoap2 writes i:nil under SOAP
            // 1.2.
            xml.append('<').append(name).append(" i:null=\"true\" />");
            return;
        }
        if (value instanceof KvmSerializable) {
            xml.append('<').append(name).append('>');
            writeProperties(xml, (KvmSerializable) value);
            xml.append("</").append(name).append('>');
            return;
        }
        String type;
        if (value instanceof String) {
            type = "string";
        } else if (value instanceof Integer) {
            type = "int";
        } else if (value instanceof Long) {
            type = "long";
        } else if (value instanceof Boolean) {
            type = "boolean";
        } else if (value instanceof Double) {
            type = "double";
        } else if (value instanceof Float) {
            type = "float";
        } else {
            // Byte values throw here, while ksoap2's default marshalling writes them as d:byte;
            // Double and Float are written without the MarshalFloat registration that ksoap2 needs
            // for them.
            throw new IllegalArgumentException("Cannot serialize: " + value);
        }
        xml.append('<').append(name).append(" i:type=\"d:").append(type).append("\">")
                .append(escape(value.toString())).append("</").append(name).append('>');
    }

    private static String escape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\r': out.append("&#13;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    // ---- reading -----------------------------------------------------------------------------

    @Override
    protected void parseBody(Element body) throws XmlPullParserException {
        Element element = child(body, null);
        if (element == null) {
            bodyIn = null;
        } else if ("Fault".equals(element.getLocalName()) && env.equals(element.getNamespaceURI())) {
            bodyIn = fault(element);
        } else {
            bodyIn = object(element);
        }
    }

    private SoapFault fault(Element element) {
        // For VER12 the whole text of the Code element is taken, so a nested Value and Subcode run
        // together; ksoap2 reads SOAP 1.2 faults into a SoapFault12 with separate fields.
        Element code = child(element, version == VER12 ? "Code" : "faultcode");
        Element reason = child(element, version == VER12 ? "Reason" : "faultstring");
        return new SoapFault(code == null ? "" : code.getTextContent().trim(), reason == null ? "" : reason.getTextContent().trim());
    }

    private SoapObject object(Element element) {
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                object.addProperty(node.getLocalName(), read((Element) node));
            }
        }
        return object;
    }

    /** A SoapObject for an element with child elements; for a text-only one, a SoapPrimitive; null for i:nil. */
    private Object read(Element element) {
        if (child(element, null) != null) {
            return object(element);
        }
        if ("true".equals(element.getAttributeNS(XSI, "nil")) || "true".equals(element.getAttributeNS(XSI, "null"))) {
            return null;
        }
        return new SoapPrimitive(element.getNamespaceURI(), element.getLocalName(), element.getTextContent());
    }
}
