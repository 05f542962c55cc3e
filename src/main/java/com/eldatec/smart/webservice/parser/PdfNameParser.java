/*
 * Collects the text of every PDFUID element in an XML string into a list, in document order; a
 * buffer exists only between a PDFUID start tag and its end tag, so other text is ignored.
 */
package com.eldatec.smart.webservice.parser;

import android.util.Xml;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PdfNameParser extends DefaultHandler {

	private StringBuilder sb = null;
	private ArrayList<String> pdfUID = null;

	public PdfNameParser() {
		pdfUID = new ArrayList<String>();
	}

	public ArrayList<String> parse(String xmlSource) {
		try {
			Xml.parse(xmlSource, this);
		} catch (Exception e) {
			// Any failure yields an empty list with no log, so an empty result can mean either a
			// bad document or no PDFUID elements.
			pdfUID.clear();
		}
		return pdfUID;
	}

	@Override
	public void startDocument() throws SAXException {
	}

	@Override
	public void endDocument() throws SAXException {
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (localName.equalsIgnoreCase("PDFUID")) {
			sb = new StringBuilder("");
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equalsIgnoreCase("PDFUID")) {
			// An empty PDFUID adds an empty string, and duplicates are kept; reusing the instance
			// appends to the same list.
			pdfUID.add(sb.toString());
			sb = null;
		}
	}

	@Override
	public void characters(char ch[], int start, int length) {
		String strTagValue = new String(ch, start, length);
		if (null != sb) {
			sb.append(strTagValue);
		}
	}
}
