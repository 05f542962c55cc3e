/*
 * Turns an XML string into a list of rows, one ContentValues per row element, where each child
 * element becomes a column named by its lower-cased local name and holding its text. isInRowScope
 * gates both text capture and column storing, so elements outside a row add nothing.
 */
package com.eldatec.smart.webservice.parser;

import android.content.ContentValues;
import android.util.Log;
import android.util.Xml;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DataTableParser extends DefaultHandler {

	public static final String TDATALIST_NAME = "row";

	private StringBuilder sb = null;
	public ArrayList<ContentValues> dataTable;

	/**
	 * True from a row's start tag to its end tag; characters and endElement check it.
	 */
	private boolean isInRowScope = false;
	private boolean isSchemaPut = false;

	private ContentValues row = null;

	public DataTableParser() {
		dataTable = new ArrayList<ContentValues>();
	}

	public ArrayList<ContentValues> parse(String xmlSource) {
		try {
			Xml.parse(xmlSource, this);
		} catch (Exception e) {
			Log.e("DataTableParser", "Failed to parse data table", e);
			// Cleared on failure, so callers get either all rows or an empty list.
			dataTable.clear();
		}
		return dataTable;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		sb = new StringBuilder("");
		// Matching ignores case, so <ROW> also starts a row.
		if (localName.equalsIgnoreCase(TDATALIST_NAME)) {
			isInRowScope = true;
			row = new ContentValues();
		}
		if ((isInRowScope && !localName.equalsIgnoreCase(TDATALIST_NAME))) {
			if (sb.length() > 0) {
				sb.delete(0, sb.length() - 1);
			}
		}

		if (isInRowScope && !isSchemaPut) {
			if (!localName.equalsIgnoreCase(TDATALIST_NAME)) {

			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (isInRowScope && !localName.equalsIgnoreCase(TDATALIST_NAME)) {
			// Values stay raw and untrimmed; a repeated child name overwrites, so
			// <row><Name>A</Name><name>B</name></row> gives {name=B}.
			row.put(localName.toLowerCase(), sb.toString());
		}

		// A null buffer makes characters drop text between a child's end tag and the next start
		// tag.
		sb = null;

		if (localName.equalsIgnoreCase(TDATALIST_NAME)) {
			// Added after its children are stored, so a row with no children adds an empty
			// ContentValues.
			dataTable.add(row);
			isInRowScope = false;
			isSchemaPut = true;
		}
	}

	@Override
	public void characters(char ch[], int start, int length) {
		if (isInRowScope) {
			String strTagValue = new String(ch, start, length);
			if (null != sb) {
				sb.append(strTagValue);
			}
		}
	}
}
