/*
 * SAX handler that reads a version-check XML string into an AppVersion. Each start tag resets a
 * text buffer, characters fills it, and each end tag named ForceUpdate, DownloadUrl or
 * DaysRemaining, in any case, copies the buffer into the matching field; other end tags change
 * nothing.
 */
package com.eldatec.smart.webservice.parser;

import android.util.Log;
import android.util.Xml;

import com.eldatec.smart.webservice.data.AppVersion;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AppVersionParser extends DefaultHandler{
	private StringBuilder sb = null;
	public AppVersion appVersion;
	
	public AppVersionParser() {
		appVersion = new AppVersion();
	}
	
	/**
	 * Exceptions are logged; appVersion keeps its defaults or whatever was set before the
	 * error.
	 */
	public AppVersion parse(String xmlSource) {
		try {
			Xml.parse(xmlSource, this);
		} catch (Exception e) {
			Log.e("AppVersionParser", "Failed to parse app version", e);
		}
		return appVersion;	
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
		// Fresh buffer per element, so each leaf value holds only its own text.
		sb = new StringBuilder("");
	}
	
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equalsIgnoreCase("ForceUpdate")) {
			// True only for the exact text "1"; "true", " 1" or empty all give false.
			appVersion.ForceUpdate = (sb.toString()).equals("1");
		}
		if (localName.equalsIgnoreCase("DownloadUrl")) {
			appVersion.DownloadUrl = sb.toString();
		}
		if (localName.equalsIgnoreCase("DaysRemaining")) {
			// Empty or non-numeric text throws NumberFormatException, which ends parsing and is
			// logged by parse, leaving DaysRemaining at -1 or its earlier value; "7" gives 7.
			appVersion.DaysRemaining = Integer.parseInt(sb.toString());
		}
		
		// Runs on every end tag, not only the three matched ones.
		Log.d("AppVersionParser", "AppVersionParser : "+appVersion.ForceUpdate+" | "+appVersion.DownloadUrl+" | "+appVersion.DaysRemaining);
	}

	@Override
	public void characters(char ch[], int start, int length) {
		String strTagValue = new String(ch, start, length);
		sb.append(strTagValue);
	}

}
