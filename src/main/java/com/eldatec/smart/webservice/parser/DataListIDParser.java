/*
 * Collects data list IDs from an XML string into one list, in document order. IDs come from two
 * sources: a non-empty dataListId attribute on any element, and the text of DataListID elements;
 * both can appear together, and duplicates are kept.
 */
package com.eldatec.smart.webservice.parser;

import android.util.Log;
import android.util.Xml;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DataListIDParser extends DefaultHandler {
	
	private StringBuilder sb = null;
	private ArrayList<String> dataList = null;
	
	public DataListIDParser(){
		dataList = new ArrayList<String>();
	}
	
	public ArrayList<String> parse(String xmlSource) {
		try {
			Xml.parse(xmlSource, this);
		} catch (Exception e) {
			// Logged only; IDs gathered before the failure are still returned.
			Log.e("DataListIDParser", "Failed to parse data list ids", e);
		}
		return dataList;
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
		// Looked up by exact attribute name on every element, so <Item dataListId="5"/> adds "5";
		// an empty value adds nothing.
		String value = attributes.getValue("dataListId");
		if (null != value && !value.isEmpty() &&!value.equalsIgnoreCase("")){
			dataList.add(value);
		}
		if (localName.equalsIgnoreCase("DataListID")) {
			// The buffer exists only inside DataListID, so characters ignores text elsewhere; text
			// of nested elements is included.
			sb = new StringBuilder("");
		}
	}
	
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equalsIgnoreCase("DataListID")) {
			// An empty DataListID element still adds an empty string.
			dataList.add(sb.toString());
			sb = null;
		}
	}

	@Override
	public void characters(char ch[], int start, int length) {
		String strTagValue = new String(ch, start, length);
		if (null != sb){
			sb.append(strTagValue);
		}
	}
}
