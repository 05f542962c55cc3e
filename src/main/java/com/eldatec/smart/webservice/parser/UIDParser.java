/*
 * Collects the text of every UID element, in document order, into a list of strings. A UID start
 * tag opens a buffer, characters fills it, and the end tag appends the text and clears the buffer,
 * so text anywhere else is ignored.
 */
package com.eldatec.smart.webservice.parser;

import android.util.Log;
import android.util.Xml;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class UIDParser extends DefaultHandler {

    private StringBuilder sb = null;

    /**
     * Created once in the constructor; parse returns this same list.
     */
    private ArrayList<String> uidList;

    /**
     * Exceptions are logged, and a malformed document yields only the UIDs read before the
     * error. A reused parser keeps appending to the same list.
     */
    public ArrayList<String> parse(String xmlString) {

        try {
            Xml.parse(xmlString, this);

        } catch (Exception e) {
            Log.e("UIDParser", "Failed to parse UIDs", e);
        }
        return uidList;
    }

    public UIDParser() {
        uidList = new ArrayList<String>();
    }

    @Override
    public void startDocument() throws SAXException {
        // when Document starts
    }

    @Override
    public void endDocument() throws SAXException {
        // when Document ends
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
        if (localName.equalsIgnoreCase("UID")) {
            sb = new StringBuilder("");
        }

    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
        if (localName.equalsIgnoreCase("UID")) {
            // An empty <UID/> adds an empty string, and duplicate values are kept.
            uidList.add(sb.toString());
            sb = null;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // One UID's text may arrive in several chunks, which are joined here.
        String chars = new String(ch, start, length);
        if (sb != null) {
            sb.append(chars);
        }
    }

}
