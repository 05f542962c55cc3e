/*
 * Reads style settings from XML into a StyleInfo as name-value pairs. Every element other than
 * Style opens a new text buffer, characters fills it, and the end tag of one of nine known names
 * stores the text under that fixed key and clears the buffer. Parse exceptions are swallowed, so
 * the result holds only the pairs read before a failure. The StyleInfo created in the constructor
 * is the same one returned by every parse call.
 */
package com.eldatec.smart.webservice.parser;

import android.util.Xml;

import com.eldatec.smart.webservice.data.StyleInfo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class StyleParser extends DefaultHandler {

    /**
     * Buffer for the current element's text; unrecognized elements also get one, and its text is
     * discarded when the next start tag replaces it.
     */
    private StringBuilder sb = null;

    private StyleInfo styleInfo;

    public StyleInfo parse(String xmlString) {

        try {
            Xml.parse(xmlString, this);

        }
        catch (Exception e) {
            // ignore
        }
        // Returned even after a failure; a reused parser passes its new pairs to the same
        // StyleInfo.
        return styleInfo;
    }

    public StyleParser() {

        styleInfo = new StyleInfo();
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
        // every element except the root starts a new text buffer
        if (!localName.equalsIgnoreCase("Style")) {
            sb = new StringBuilder("");
        }

    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
        // The key is written with a fixed spelling, so a tag such as primarycolor is stored under
        // PrimaryColor.
        if (localName.equalsIgnoreCase("PrimaryColor")) {
            String primaryColor = sb.toString();
            styleInfo.addStyleInfo("PrimaryColor", primaryColor);
            sb = null;
        }
        if (localName.equalsIgnoreCase("SecondaryColor")) {
            String secondaryColor = sb.toString();
            styleInfo.addStyleInfo("SecondaryColor", secondaryColor);
            sb = null;
        }
        if (localName.equalsIgnoreCase("TertiaryColor")) {
            String tertiaryColor = sb.toString();
            styleInfo.addStyleInfo("TertiaryColor", tertiaryColor);
            sb = null;
        }
        if (localName.equalsIgnoreCase("ErrorColor")) {
            String errorColor = sb.toString();
            styleInfo.addStyleInfo("ErrorColor", errorColor);
            sb = null;
        }
        if (localName.equalsIgnoreCase("WarningColor")) {
            String warningColor = sb.toString();
            styleInfo.addStyleInfo("WarningColor", warningColor);
            sb = null;
        }
        if (localName.equalsIgnoreCase("InformationColor")) {
            String informationColor = sb.toString();
            styleInfo.addStyleInfo("InformationColor", informationColor);
            sb = null;
        }
        if (localName.equalsIgnoreCase("SuccessColor")) {
            String successColor = sb.toString();
            styleInfo.addStyleInfo("SuccessColor", successColor);
            sb = null;
        }
        if (localName.equalsIgnoreCase("HeaderImage")) {
            String HeaderImage = sb.toString();
            styleInfo.addStyleInfo("HeaderImage", HeaderImage);
            sb = null;
        }
        if (localName.equalsIgnoreCase("FooterImage")) {
            String FooterImage = sb.toString();
            styleInfo.addStyleInfo("FooterImage", FooterImage);
            sb = null;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        String chars = new String(ch, start, length);
        // Text outside any element, or after a recognized end tag has cleared sb, is dropped;
        // split chunks of one element are joined.
        if (sb != null) {
            sb.append(chars);
        }
    }

}
