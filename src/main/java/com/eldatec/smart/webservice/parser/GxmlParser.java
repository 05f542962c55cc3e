/*
 * Reads attributes from a GXML string into a GxmlInfo: the ProjectID attribute of Data elements
 * and the image names in the Fimage attribute of AnswerHeader elements. All work happens in
 * startElement from attribute values; element text plays no part in the result.
 */
package com.eldatec.smart.webservice.parser;

import android.util.Xml;

import com.eldatec.smart.ui.baseform.FormDataHelper;
import com.eldatec.smart.webservice.data.GxmlInfo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class GxmlParser extends DefaultHandler {

	private StringBuilder sb = null;
	public GxmlInfo gxmlInfo;
	
	public GxmlParser() {
		gxmlInfo = new GxmlInfo();
	}

	public GxmlInfo parse(String xmlSource) {
		try {
			Xml.parse(xmlSource, this);
		} catch (Exception e) {
			// Failures go to FormDataHelper.setError, and the partly filled gxmlInfo is still
			// returned.
			FormDataHelper.setError(e, "Error Parsing GXML Info");
		}
		return gxmlInfo;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (localName.equalsIgnoreCase("Data")) {
			for (int i = 0; i < attributes.getLength(); i++) {
				// Compared by qualified name, ignoring case; if several Data elements carry
				// ProjectID, the last one wins.
				if (attributes.getQName(i).equalsIgnoreCase("ProjectID")) {
					gxmlInfo.projectID = attributes.getValue(i);
				}
			}
		}

		if (localName.equalsIgnoreCase("AnswerHeader")) {
			for (int i = 0; i < attributes.getLength(); i++) {
				if (attributes.getQName(i).equalsIgnoreCase("Fimage")) {
					// "0" and empty mean no image and are skipped; other values are added in
					// document order with duplicates kept, so Fimage="a.jpg" adds a.jpg.
					if (!attributes.getValue(i).equals("0")
							&& !attributes.getValue(i).equals("")) {
						gxmlInfo.imagesName.add(attributes.getValue(i));
					}
				}
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equalsIgnoreCase("Data")) {

		}

		if (localName.equalsIgnoreCase("AnswerHeader")) {

		}

	}

	@Override
	public void characters(char ch[], int start, int length)
			throws SAXException {
		String strTagValue = new String(ch, start, length);
		if (null != sb) {
			sb.append(strTagValue);
		}
	}
}
