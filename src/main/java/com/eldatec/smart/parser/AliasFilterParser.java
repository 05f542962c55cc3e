/*
 * Parses an alias-filter XML stream with SAX into a list of DatalistObject entries, one for each
 * DLFilterRule element. parseAliasFilterXML sets up a reader, turns off external entities where
 * the reader supports it, and passes the stream to the inner handler; the handler's list is then
 * stored for getDataListObjects. The handler fills each object from the rule's DatalistID
 * attribute, its DLField text, and the value of the alias whose description matches the UserAlias
 * text, found through a ResourceManager built with the outer Context. Until a parse succeeds, the
 * list is null.
 */
package com.eldatec.smart.parser;

import android.content.Context;

import com.eldatec.smart.data.ResourceManager;
import com.eldatec.smart.entity.DatalistObject;
import com.eldatec.smart.sync.models.Alias;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class AliasFilterParser {

	/**
	 * Holds the result of the last successful parse; it is assigned only after parse returns
	 * normally, so a failed parse leaves the earlier list, or null, in place.
	 */
	private ArrayList<DatalistObject> dataListObjects;
	Context context;

	public AliasFilterParser(Context context) {
		this.context = context;
	}

	public ArrayList<DatalistObject> getDataListObjects() {
		return dataListObjects;
	}

	/**
	 * Configuration, SAX and I/O errors are all caught with no further action, so callers see a
	 * failure only as an unchanged getDataListObjects result.
	 */
	public void parseAliasFilterXML(InputSource _aliasFilterInputSource) {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();
			XMLReader reader = parser.getXMLReader();
			try {
				// With external general and parameter entities off, the parser does not pull in
				// outside content that the document names; readers that reject these features keep
				// their defaults.
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// Reader doesn't support these features; keep its defaults
			}
			AliasFilterDataHandler aliasFilterDataHandler = new AliasFilterDataHandler();
			reader.setContentHandler(aliasFilterDataHandler);
			reader.parse(_aliasFilterInputSource);
			dataListObjects = aliasFilterDataHandler.getData();
		} catch (ParserConfigurationException e) {



		} catch (SAXException e) {



		} catch (IOException e) {



		}
	}

	/**
	 * A non-static inner class, so its constructor can pass the outer context to ResourceManager.
	 */
	public class AliasFilterDataHandler extends DefaultHandler {

		private ArrayList<DatalistObject> dataListObjects;
		private DatalistObject datalistObject;
		/**
		 * Collects character data across several characters callbacks; endElement clears it after
		 * every end tag.
		 */
		private StringBuilder builder;
		ResourceManager resourceManager;
		public static final String DLFilterRule_TAG = "DLFilterRule";
		public static final String DLField_TAG = "DLField";
		public static final String UserAlias_TAG = "UserAlias";

		public ArrayList<DatalistObject> getData() {
			return dataListObjects;
		}

		public AliasFilterDataHandler() {
			super();
			builder = new StringBuilder();
			dataListObjects = new ArrayList<DatalistObject>();
			resourceManager = new ResourceManager(context);
		}

		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			super.characters(ch, start, length);
			builder.append(ch, start, length);
		}

		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
		}



		@Override
		public void startElement(String uri, String localName, String qName,
								 Attributes attributes) throws SAXException {
			super.startElement(uri, localName, qName, attributes);
			//Start the element
			if (localName.equalsIgnoreCase(DLFilterRule_TAG)) {
				// A new object starts at each DLFilterRule; the DLField and UserAlias texts that
				// follow are written into it until the closing tag adds it to the list.
				datalistObject = new DatalistObject();
				String dataListID = attributes.getValue("DatalistID");
				datalistObject.setDataListId(dataListID);
			}
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			super.endElement(uri, localName, qName);
			if (localName.equalsIgnoreCase(DLField_TAG)) {
				datalistObject.setDlField(builder.toString().trim());
			} else if (localName.equalsIgnoreCase(UserAlias_TAG)) {
				// The alias list is fetched again for every UserAlias element, and the first alias
				// whose description equals the trimmed text, ignoring case, wins. For example,
				// text " Manager " matches the description "manager" and stores that alias's
				// value. With no match, the user alias stays unset.
				List<Alias> listAlias = resourceManager.getListAlias();
				Alias alias = null;
				for (int i = 0; i < listAlias.size(); i++) {
					if (listAlias.get(i).getAliasDescription().equalsIgnoreCase(builder.toString().trim())) {
						alias = listAlias.get(i);
						break;
					}
				}
				if (alias != null) {
					datalistObject.setUserAlias(alias.getAliasValue());
				}
			} else if (localName.equalsIgnoreCase(DLFilterRule_TAG)) {
				dataListObjects.add(datalistObject);
			}
			// Clearing here means each DLField or UserAlias sees only the text read since the
			// previous end tag, and trim removes the whitespace between tags.
			builder.setLength(0);
		}
	}
}
