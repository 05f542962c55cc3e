/*
 * Parses the authentication response XML into an AuthInfo and saves some returned switches as rows
 * of the TSettings table. startDocument empties the pending settings list, every start tag resets
 * the text buffer, and each matched end tag copies its text into an AuthInfo field, appends a
 * settingName/settingValue row, or both in the case of APIURL. Only endDocument writes those rows
 * to the database, so nothing is stored until the whole document has been read.
 */
package com.eldatec.smart.webservice.parser;

import android.content.ContentValues;
import android.util.Log;
import android.util.Xml;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.webservice.data.AuthInfo;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AuthenticationParser extends DefaultHandler {

	private StringBuilder sb = null;
	/**
	 * Pending TSettings rows, filled by endElement and written only in endDocument.
	 */
	private ArrayList<ContentValues> settingValues = new ArrayList<ContentValues>();
	public AuthInfo authInfo;

	public AuthenticationParser() {
		authInfo = new AuthInfo();
	}

	/**
	 * Exceptions are logged; the partly filled authInfo is returned, and settings are written
	 * only if endDocument was reached.
	 */
	public AuthInfo parse(String xmlSource) {
		try {
			Xml.parse(xmlSource, this);
		} catch (Exception e) {
			Log.e("AuthenticationParser", "Failed to parse authentication", e);
		}
		return authInfo;
	}

	@Override
	public void startDocument() throws SAXException {
		// Cleared so that rows left from an earlier parse with this instance are not written
		// again.
		settingValues.clear();
	}

	@Override
	public void endDocument() throws SAXException {
		// The database helper comes from the AppData singleton, so it must be set up before parse;
		// an exception thrown here is caught and logged by parse.
		PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;
		ArrayList<String> keyList = new ArrayList<String>();
		// Each row is passed with settingName as its key column and written in document order.
		keyList.add("settingName");
		for (ContentValues cv : settingValues) {
			pdbh.insertOrUpdate("TSettings", cv, keyList);
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// Every element gets a fresh buffer, so each leaf element's value is only its own text.
		sb = new StringBuilder("");
	}

  @Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Matching is case-insensitive on the local name; an absent element leaves its field null,
		// and a repeated one keeps the last text. Values stay raw, so ISDEVICELOCKED text "0"
		// stays the string "0".
		if (localName.equalsIgnoreCase("USERACCOUNTID")) {
			authInfo.USERACCOUNTID = sb.toString();
		}
		if (localName.equalsIgnoreCase("DATABASENAME")) {
			authInfo.DATABASENAME = sb.toString();
		}
		if (localName.equalsIgnoreCase("NEWSYNCDATE")) {
			authInfo.NEWSYNCDATE = sb.toString();
		}
		if (localName.equalsIgnoreCase("TRANSACTIONID")) {
			authInfo.TRANSACTIONID = sb.toString();
		}
		if (localName.equalsIgnoreCase("WSURL")) {
			authInfo.WSURL = sb.toString();
		}
		if (localName.equalsIgnoreCase("SYNCTIMEINMINUTES")) {
			authInfo.SYNCTIMEINMINUTES = sb.toString();
		}
		if (localName.equalsIgnoreCase("ISDEVICELOCKED")) {
			authInfo.ISDEVICELOCKED = sb.toString();
		}
		if (localName.equalsIgnoreCase("DEVICEIDENTIFIER")) {
			authInfo.DEVICEIDENTIFIER = sb.toString();
		}
		if (localName.equalsIgnoreCase("PASSWORDEXPIRED")) {
			authInfo.PASSWORDEXPIRED = sb.toString();
		}
        if (localName.equalsIgnoreCase("PASSWORDCOMPLEXITY")) {
            authInfo.PASSWORDCOMPLEXITY = sb.toString();
        }
        if (localName.equalsIgnoreCase("PASSWORDREGEX")) {
            authInfo.PASSWORDREGEX = sb.toString();
        }

		// Flag settings share one pattern: the element maps to a fixed settingName, with
		// settingValue 1 for exactly "1" and 0 for anything else, including empty text or "true".
		if (localName.equalsIgnoreCase("BEACONTRACKING")){
			String val = sb.toString();
			ContentValues cv = new ContentValues();
			cv.put("settingName", "BeaconTracking");
			if (val.equals("1")){
				cv.put("settingValue", 1);
			}else{
				cv.put("settingValue", 0);
			}
			settingValues.add(cv);
		}
		// APIURL is both kept on AuthInfo and queued as a settings row.
		if (localName.equalsIgnoreCase("APIURL")){
		    authInfo.APIURL = sb.toString();
            ContentValues cv = new ContentValues();
            cv.put("settingName", "ApiUrl");
            // For empty text the row carries only settingName and no settingValue, so
            // <APIURL></APIURL> gives {settingName=ApiUrl}.
            if (!StringUtil.isNullorEmpty(authInfo.APIURL)){
                cv.put("settingValue", authInfo.APIURL);
            }
            settingValues.add(cv);
        }
		if (localName.equalsIgnoreCase("GPSTRACKINGONSAVEBATCH")){
			String val = sb.toString();
			ContentValues cv = new ContentValues();
			cv.put("settingName", "GpsTrackingOnSaveBatch");
			if (val.equals("1")){
				cv.put("settingValue", 1);
			}else{
				cv.put("settingValue", 0);
			}
			settingValues.add(cv);
		}
		if (localName.equalsIgnoreCase("GPSTRACKINGONSYNC")){
			String val = sb.toString();
			ContentValues cv = new ContentValues();
			cv.put("settingName", "GpsTrackingOnSync");
			if (val.equals("1")){
				cv.put("settingValue", 1);
			}else{
				cv.put("settingValue", 0);
			}
			settingValues.add(cv);
		}
		// Here the element name and settingName are identical; other flags are stored under
		// different casing, such as GPSTRACKINGONSYNC becoming GpsTrackingOnSync.
		if (localName.equalsIgnoreCase("AutoTimeZone")){
			String val = sb.toString();
			ContentValues cv = new ContentValues();
			cv.put("settingName", "AutoTimeZone");
			if (val.equals("1")){
				cv.put("settingValue", 1);
			}else{
				cv.put("settingValue", 0);
			}
			settingValues.add(cv);
		}
        if (localName.equalsIgnoreCase("DateAndTime")){
            String val = sb.toString();
            ContentValues cv = new ContentValues();
            cv.put("settingName", "DateAndTime");
            if (val.equals("1")){
                cv.put("settingValue", 1);
            }else{
                cv.put("settingValue", 0);
            }
            settingValues.add(cv);
        }
	}

	@Override
	public void characters(char ch[], int start, int length) {
		// One element's text can arrive in several chunks, so chunks are appended rather than
		// assigned.
		String strTagValue = new String(ch, start, length);
		sb.append(strTagValue);
	}

}
