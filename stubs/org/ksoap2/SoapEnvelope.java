/*
 * Stand-in for org.ksoap2.SoapEnvelope (ksoap2-android, not served by the registry): the SOAP 1.1 / 1.2
 * envelope around a request body and the parsing of a response envelope. The body itself is written and read
 * by SoapSerializationEnvelope.
 */
package org.ksoap2;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public abstract class SoapEnvelope {

    public static final int VER11 = 110;
    public static final int VER12 = 120;

    protected static final String XSD = "http://www.w3.org/2001/XMLSchema";
    protected static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public int version;
    /** The namespaces of the envelope and of SOAP encoding for this version. */
    protected final String env;
    protected final String enc;

    public SoapEnvelope(int version) {
        this.version = version;
        env = version == VER12 ? "http://www.w3.org/2003/05/soap-envelope" : "http://schemas.xmlsoap.org/soap/envelope/";
        enc = version == VER12 ? "http://www.w3.org/2003/05/soap-encoding" : "http://schemas.xmlsoap.org/soap/encoding/";
    }

    /** Writes the whole request envelope. */
    public void write(StringBuilder xml) {
        xml.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:d=\"").append(XSD)
                .append("\" xmlns:c=\"").append(enc).append("\" xmlns:v=\"").append(env).append("\">");
        xml.append("<v:Header />");
        xml.append("<v:Body>");
        writeBody(xml);
        xml.append("</v:Body>");
        xml.append("</v:Envelope>");
    }

    protected abstract void writeBody(StringBuilder xml);

    /** Reads a response envelope and hands its Body element to parseBody. */
    public void parse(InputStream in) throws IOException, XmlPullParserException {
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            root = factory.newDocumentBuilder().parse(new InputSource(in)).getDocumentElement();
        } catch (SAXException | ParserConfigurationException e) {
            throw new XmlPullParserException("Unreadable SOAP response: " + e.getMessage());
        }
        if (!"Envelope".equals(root.getLocalName())) {
            throw new XmlPullParserException("Expected a SOAP Envelope, got <" + root.getNodeName() + ">");
        }
        Element body = child(root, "Body");
        if (body == null) {
            throw new XmlPullParserException("The SOAP response has no Body");
        }
        parseBody(body);
    }

    protected abstract void parseBody(Element body) throws XmlPullParserException;

    /** The first child element with the given local name, or the first child element when name is null. */
    protected static Element child(Element parent, String localName) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (localName == null || localName.equals(node.getLocalName()))) {
                return (Element) node;
            }
        }
        return null;
    }
}
