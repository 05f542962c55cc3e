/*
 * Reads the text of each row element of an XML string into dataList, in order, and records a key
 * taken from row attributes in uniqueKey. parse returns nothing, so callers read both public
 * fields afterwards.
 */
package com.eldatec.smart.webservice.parser;

import android.util.Log;
import android.util.Xml;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DataListStructureParser extends DefaultHandler {
	
	private StringBuilder sb = null;
	public ArrayList<String> dataList = null;
	public String uniqueKey;
	
	public DataListStructureParser(){
		dataList = new ArrayList<String>();
	}
	
	public void parse(String xmlSource) {
		try {
			Xml.parse(xmlSource, this);
		} catch (Exception e) {
			Log.e("DataListStructureParser", "XML parse failed", e);
			// On any failure both results are reset, so callers never see a partial list or key.
			dataList.clear();
			uniqueKey = null;
		}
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
		if (localName.equalsIgnoreCase("row")){
		sb = new StringBuilder("");
		}
		if (localName.equalsIgnoreCase("row")&& attributes != null){
			// Takes the first attribute by position, whatever its name; a row without attributes
			// gets null here and keeps the earlier value, so uniqueKey comes from the last row
			// that has one.
			String value = attributes.getValue(0);
			if (value != null){
				uniqueKey = value;
			}
		}
	}
	
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equalsIgnoreCase("row")) {
			// Row text includes the text of nested child elements, since only row tags reset the
			// buffer.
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
