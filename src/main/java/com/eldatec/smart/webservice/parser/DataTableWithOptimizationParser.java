/*
 * Streams a data list XML file from disk and writes its rows to the database in batches instead of
 * keeping them all in memory. Each TDatalist element becomes one ContentValues of trimmed,
 * lower-cased child names and trimmed text. After every row, endElement calls
 * checkToPopulateDataTable, which flushes once 30 rows are buffered, and endDocument forces out
 * the rest. Every batch is written under the dataListID given to the constructor.
 */
package com.eldatec.smart.webservice.parser;

import android.content.ContentValues;

import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/*This class does the same function as DataTableParser with the addition of direct population of the data onto
* Plexice database
* */

public class DataTableWithOptimizationParser extends DefaultHandler {

	/**
	 * Row element name, matched case-insensitively; rows here are TDatalist elements rather than
	 * row.
	 */
	public static final String TDATALIST_NAME = "TDatalist";

	private StringBuilder sb = null;
	public ArrayList<ContentValues> dataTable;

	private boolean isInRowScope = false;
	private boolean isSchemaPut = false;

	private ContentValues row = null;

	private boolean isMasterQuestions = false;

	private PlexiceDBHelper pdbh;

	private String dataListID;

	public DataTableWithOptimizationParser(PlexiceDBHelper pdbh, String dataListID) {
		dataTable = new ArrayList<ContentValues>();
		this.pdbh = pdbh;
		this.dataListID = dataListID;
	}

	public ArrayList<ContentValues> parse(String fileName) {
		InputStream inStream = null;
		try {
			SAXParserFactory mySAXParserFactory = SAXParserFactory.newInstance();
			SAXParser mySAXParser = mySAXParserFactory.newSAXParser();
			XMLReader myXMLReader = mySAXParser.getXMLReader();
			myXMLReader.setContentHandler(this);

			// The argument is a file name resolved through Define.getDLFilePath, not XML text.
			File file = new File(Define.getDLFilePath(fileName));
			inStream = new FileInputStream(file);
			InputSource inSource = new InputSource(inStream);
			myXMLReader.parse(inSource);

		} catch (Exception e) {
		} finally {
			// The stream is closed whether or not parsing succeeded; a failure while closing is
			// ignored.
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException ignored) {
				}
			}
		}
		// After a full parse, endDocument has already flushed and replaced the buffer, so this
		// list is empty; after a failure it holds the rows buffered since the last flush, which
		// were never written.
		return dataTable;
	}

	@Override
	public void endDocument() throws SAXException {
		checkToPopulateDataTable(true);
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		sb = new StringBuilder("");

		if (localName.equalsIgnoreCase(TDATALIST_NAME)) {
			isInRowScope = true;
			row = new ContentValues();
		}
		if ((isInRowScope && !localName.equalsIgnoreCase(TDATALIST_NAME))) {
			if (sb.length() > 0) {
				sb.delete(0, sb.length() - 1);
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		if (isInRowScope && !localName.equalsIgnoreCase(TDATALIST_NAME)) {
			// Both name and text are trimmed, so <Code> A1 </Code> becomes code=A1.
			row.put(localName.toLowerCase().trim(), sb.toString().trim());
		}

		sb = null;

		if (localName.equalsIgnoreCase(TDATALIST_NAME)) {
			dataTable.add(row);
			isInRowScope = false;
			isSchemaPut = true;
			// Checked after every row, so the buffer never holds more than 30 rows.
			checkToPopulateDataTable(false);
		}
	}

	// Writes the buffered rows to the database in batches of 30, or all remaining rows when forced
	private void checkToPopulateDataTable(Boolean forcePopulate) {
		// With 65 rows, flushes happen at rows 30 and 60, then endDocument writes the last 5; a
		// forced flush calls populateDLTable even when the buffer is empty.
		if (dataTable.size() >= 30 || forcePopulate){
			pdbh.populateDLTable(dataTable, dataListID);
			// A new list is made rather than clearing the old one, so the list passed to
			// populateDLTable is not altered here afterwards.
			dataTable = new ArrayList<ContentValues>();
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


	@Override
	public void startDocument() throws SAXException {
	}
}
